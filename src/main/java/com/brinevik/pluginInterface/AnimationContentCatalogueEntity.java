/*
 * Immutable value for one catalogue entry that crosses the binder as a Parcelable. writeToParcel
 * emits the two strings, the index, and the three flags as ints 1 or 0.
 * AnimationContentCatalogueEntityCreator reads them back in that order, so a field added on one
 * side must be added on the other at the same position. getQualityList turns a set of quality
 * flags into a string of ConstantValue codes.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalretra.android.tplayer.dmcj.util.ConstantValue;

/**
 * One episode of a page of the work's catalogue: its content id, name and index, and whether it
 * has the low, standard and high quality.
 */
public class AnimationContentCatalogueEntity implements Parcelable {

    public static final Parcelable.Creator<AnimationContentCatalogueEntity> CREATOR = new AnimationContentCatalogueEntityCreator();

    private final String contentId;
    private final String contentName;
    private final int indexId;
    private final boolean hasLow;
    private final boolean hasStandard;
    private final boolean hasHigh;

    public AnimationContentCatalogueEntity(String contentId, String contentName, int indexId, boolean hasLow,
            boolean hasStandard, boolean hasHigh) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.indexId = indexId;
        this.hasLow = hasLow;
        this.hasStandard = hasStandard;
        this.hasHigh = hasHigh;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public int getIndexId() {
        return indexId;
    }

    public boolean hasLow() {
        return hasLow;
    }

    public boolean hasStandard() {
        return hasStandard;
    }

    public boolean hasHigh() {
        return hasHigh;
    }

    /**
     * The quality list that DmcjUtil.parseQualityList reads: "0" low, "1" standard, "2" high.
     */
    public String getQualityList(boolean low, boolean standard, boolean high) {
        // Uses only its arguments, not this entry's own flags. Codes are joined in low, standard,
        // high order, and all false gives the empty string. With low false and standard and high
        // true, the result is STAND_DEFINITION followed by HIGH_DEFINITION.
        return (low ? ConstantValue.LOW_DEFINITION : "") + (standard ? ConstantValue.STAND_DEFINITION : "")
                + (high ? ConstantValue.HIGH_DEFINITION : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentName);
        dest.writeInt(indexId);
        // Booleans go as ints because the creator reads them with readInt and tests for non-zero.
        dest.writeInt(hasLow ? 1 : 0);
        dest.writeInt(hasStandard ? 1 : 0);
        dest.writeInt(hasHigh ? 1 : 0);
    }
}
