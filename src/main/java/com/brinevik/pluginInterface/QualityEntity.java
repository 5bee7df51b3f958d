/*
 * Parcelable that pairs a play URL with its quality, written as the URL and then the quality int.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The play URL of one quality of an episode.
 */
public class QualityEntity implements Parcelable {

    public static final Parcelable.Creator<QualityEntity> CREATOR = new QualityEntityCreator();

    private String url;
    private int quality;

    /**
     * Leaves url null and quality 0.
     */
    public QualityEntity() {
    }

    public QualityEntity(String url, int quality) {
        this.url = url;
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // QualityEntityCreator has to read the string before the int.
        dest.writeString(url);
        dest.writeInt(quality);
    }
}
