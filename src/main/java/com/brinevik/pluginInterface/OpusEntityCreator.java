/*
 * Rebuilds OpusEntity objects from a Parcel by reading one int and then three strings, in that
 * order, which must match how the entity was written; newArray returns an array of the given
 * length filled with nulls.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

class OpusEntityCreator implements Parcelable.Creator<OpusEntity> {

    public OpusEntity createOpus(Parcel _data){
        return new OpusEntity(_data.readInt(), _data.readString(), _data.readString(), _data.readString());
    }

    public OpusEntity[] newOpusArray(int length){
        return new OpusEntity[length];
    }

    @Override
    public OpusEntity createFromParcel(Parcel _data){
        return createOpus(_data);
    }

    @Override
    public OpusEntity[] newArray(int length){
        return newOpusArray(length);
    }
}
