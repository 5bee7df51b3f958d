/*
 * Rebuilds ResultEntity objects from a Parcel by reading an int and then a string; the proxy calls
 * createFromParcel only after a nonzero marker, so there it never meets a null reply.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

class ResultEntityCreator implements Parcelable.Creator<ResultEntity> {

    public ResultEntity createResult(Parcel _data){
        return new ResultEntity(_data.readInt(), _data.readString());
    }

    public ResultEntity[] newResultArray(int length){
        return new ResultEntity[length];
    }

    @Override
    public ResultEntity createFromParcel(Parcel _data){
        return createResult(_data);
    }

    @Override
    public ResultEntity[] newArray(int length){
        return newResultArray(length);
    }
}
