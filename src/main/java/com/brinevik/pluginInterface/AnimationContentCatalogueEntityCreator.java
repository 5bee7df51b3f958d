/*
 * Lets the binder rebuild catalogue entries, and arrays of them, on the receiving side.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AnimationContentCatalogueEntity: two strings, the index, then the three quality flags
 * as ints.
 */
class AnimationContentCatalogueEntityCreator implements Parcelable.Creator<AnimationContentCatalogueEntity> {

    @Override
    public AnimationContentCatalogueEntity createFromParcel(Parcel _data){
        // Java evaluates arguments left to right, so the reads run contentId, contentName,
        // indexId, then low, standard, high. Any non-zero int counts as true.
        return new AnimationContentCatalogueEntity(_data.readString(), _data.readString(), _data.readInt(),
                _data.readInt() != 0, _data.readInt() != 0, _data.readInt() != 0);
    }

    @Override
    public AnimationContentCatalogueEntity[] newArray(int length){
        return new AnimationContentCatalogueEntity[length];
    }
}
