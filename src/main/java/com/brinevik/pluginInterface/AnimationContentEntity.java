/*
 * Mutable Parcelable that carries the host's answer about one episode to the player. The receiving
 * side builds it through AnimationContentEntityCreator, which sets each field from the parcel.
 * writeToParcel writes the same fields in the same sequence: two ints, five strings, then seven
 * ints. The two methods must stay aligned, since a parcel holds no field names and a shifted read
 * would put a string where an int is expected.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One episode as the host answers it: whether it may be played (status 1 found, canPlay 1 cleared),
 * its play URL and quality, the next episode and the quality list of that one (content), and the
 * user's flower, egg and favourite flags.
 */
public class AnimationContentEntity implements Parcelable {

    public static final Parcelable.Creator<AnimationContentEntity> CREATOR = new AnimationContentEntityCreator();

    /**
     * These are ints rather than booleans so they travel with writeInt. They default to 0 until
     * set, which is not the value 1 that marks the found and cleared cases.
     */
    private int status;
    private int canPlay;
    private String contentId;
    private String contentName;
    private String nextContentId;
    private String content;
    private String playUrl;
    /**
     * quality, viewMode and indexId are stored and parcelled as given; this class checks no range.
     */
    private int quality;
    private int viewMode;
    private int indexId;
    private int hasMultipleQuality;
    /**
     * isFlower, isEgg and isClt are ints as the host sends them. This class only stores and
     * parcels them.
     */
    private int isFlower;
    private int isEgg;
    private int isClt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCanPlay() {
        return canPlay;
    }

    public void setCanPlay(int canPlay) {
        this.canPlay = canPlay;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getNextContentId() {
        return nextContentId;
    }

    public void setNextContentId(String nextContentId) {
        this.nextContentId = nextContentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public int getHasMultipleQuality() {
        return hasMultipleQuality;
    }

    public void setHasMultipleQuality(int hasMultipleQuality) {
        this.hasMultipleQuality = hasMultipleQuality;
    }

    public int getIsFlower() {
        return isFlower;
    }

    public void setIsFlower(int isFlower) {
        this.isFlower = isFlower;
    }

    public int getIsEgg() {
        return isEgg;
    }

    public void setIsEgg(int isEgg) {
        this.isEgg = isEgg;
    }

    public int getIsClt() {
        return isClt;
    }

    public void setIsClt(int isClt) {
        this.isClt = isClt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: status, canPlay, the five strings contentId through playUrl, then the seven ints
        // quality through isClt. Reordering here without the creator corrupts every later field.
        dest.writeInt(status);
        dest.writeInt(canPlay);
        dest.writeString(contentId);
        dest.writeString(contentName);
        dest.writeString(nextContentId);
        dest.writeString(content);
        dest.writeString(playUrl);
        dest.writeInt(quality);
        dest.writeInt(viewMode);
        dest.writeInt(indexId);
        dest.writeInt(hasMultipleQuality);
        dest.writeInt(isFlower);
        dest.writeInt(isEgg);
        dest.writeInt(isClt);
    }
}
