/*
 * Immutable Parcelable describing one recommended work, written as the channel id followed by
 * three strings.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recommended work: its channel, id, name and cover image.
 */
public class OpusEntity implements Parcelable {

    /**
     * OpusEntityCreator has to read channelId, opusId, opusName and imageUrl in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<OpusEntity> CREATOR = new OpusEntityCreator();

    private final int channelId;
    private final String opusId;
    private final String opusName;
    private final String imageUrl;

    public OpusEntity(int channelId, String opusId, String opusName, String imageUrl) {
        this.channelId = channelId;
        this.opusId = opusId;
        this.opusName = opusName;
        this.imageUrl = imageUrl;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getOpusId() {
        return opusId;
    }

    public String getOpusName() {
        return opusName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first, then the strings. writeString accepts null, so any of the three may
        // be absent.
        dest.writeInt(channelId);
        dest.writeString(opusId);
        dest.writeString(opusName);
        dest.writeString(imageUrl);
    }
}
