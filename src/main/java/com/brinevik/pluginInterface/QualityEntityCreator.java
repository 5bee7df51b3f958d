/*
 * Rebuilds QualityEntity objects from a Parcel by reading a string and then an int, matching the
 * writer's order; both interface methods simply delegate to the named helper methods.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

class QualityEntityCreator implements Parcelable.Creator<QualityEntity> {

    public QualityEntity createQuality(Parcel _data){
        return new QualityEntity(_data.readString(), _data.readInt());
    }

    public QualityEntity[] newQualityArray(int length){
        return new QualityEntity[length];
    }

    @Override
    public QualityEntity createFromParcel(Parcel _data){
        return createQuality(_data);
    }

    @Override
    public QualityEntity[] newArray(int length){
        return newQualityArray(length);
    }
}
