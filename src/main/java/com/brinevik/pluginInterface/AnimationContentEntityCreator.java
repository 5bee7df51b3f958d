/*
 * Rebuilds AnimationContentEntity on the receiving side of the binder by creating an empty entity
 * and filling it through its setters.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AnimationContentEntity, reading its fields in the order writeToParcel wrote them.
 */
class AnimationContentEntityCreator implements Parcelable.Creator<AnimationContentEntity> {

    @Override
    public AnimationContentEntity createFromParcel(Parcel _data){
        AnimationContentEntity entity = new AnimationContentEntity();
        // Each read consumes the next value, so this sequence must equal writeToParcel's: two
        // ints, five strings, seven ints. A missing or extra read shifts every later field.
        entity.setStatus(_data.readInt());
        entity.setCanPlay(_data.readInt());
        entity.setContentId(_data.readString());
        entity.setContentName(_data.readString());
        entity.setNextContentId(_data.readString());
        entity.setContent(_data.readString());
        entity.setPlayUrl(_data.readString());
        entity.setQuality(_data.readInt());
        entity.setViewMode(_data.readInt());
        entity.setIndexId(_data.readInt());
        entity.setHasMultipleQuality(_data.readInt());
        entity.setIsFlower(_data.readInt());
        entity.setIsEgg(_data.readInt());
        entity.setIsClt(_data.readInt());
        return entity;
    }

    @Override
    public AnimationContentEntity[] newArray(int length){
        return new AnimationContentEntity[length];
    }
}
