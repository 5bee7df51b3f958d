/*
 * Client-side Binder proxy: each method writes an interface token and its arguments into a pooled
 * Parcel, sends it through the wrapped IBinder under a fixed transaction code, and then unpacks
 * the reply. Each call is synchronous, so it blocks until the remote side answers. Any exception
 * the remote side recorded is rethrown through readException before any result is read.
 * Single-object replies start with an int marker, where zero means null, and list replies are
 * rebuilt with the entity creators. Both parcels are recycled in a finally block, so they go back
 * to the pool whether the call returns or throws.
 */
package com.brinevik.pluginInterface;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class AidlAnimationProxy implements AidlAnimation {

    /**
     * Remote endpoint that every call goes through; it is set only in the constructor, and a null
     * binder would make every method fail with a NullPointerException at transact.
     */
    private IBinder iBinder;

    AidlAnimationProxy(IBinder binder){
        iBinder = binder;
    }

    /**
     * Writes listId, requestJson, page and pageSize in that order under code 1; a Parcel carries
     * positions, not field names, so the receiver must read the values in exactly this order or
     * every later value shifts.
     */
    @Override
    public List queryListPage(int listId, String requestJson, int page, int pageSize) throws RemoteException
    {
        // Parcel.obtain takes parcels from a shared pool; both are recycled in the finally block,
        // so neither may be kept or read after the method returns.
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            // The token goes first so that a receiver which enforces the interface can reject a
            // call meant for a different service before reading any argument.
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(listId);
            _data.writeString(requestJson);
            _data.writeInt(page);
            _data.writeInt(pageSize);

            // Flag 0 leaves FLAG_ONEWAY unset, so transact is two-way and blocks until the remote
            // side has filled the reply parcel.
            iBinder.transact(1, _data, _result, 0);
            // Rethrows an exception the remote method wrote into the reply; it must come before
            // reading any result, because the reply begins with that exception header.
            _result.readException();

            // Rebuilds the list element by element with the catalogue entity creator; a stored
            // length of -1 yields null rather than an empty list, so callers must handle both.
            return _result.createTypedArrayList(AnimationContentCatalogueEntity.CREATOR);
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Same layout as queryListPage, with contentId inserted after listId, and sent under code 3.
     */
    @Override
    public AnimationContentEntity queryAnimationContent(int listId, String contentId, String requestJson, int page, int pageSize) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(listId);
            _data.writeString(contentId);
            _data.writeString(requestJson);
            _data.writeInt(page);
            _data.writeInt(pageSize);

            iBinder.transact(3, _data, _result, 0);
            _result.readException();

            AnimationContentEntity results = null;
            // Reply marker: 0 means the remote method returned null, so null is returned here; any
            // other value means the entity's fields follow and are read by its creator.
            if(0 != _result.readInt()){
                results = AnimationContentEntity.CREATOR.createFromParcel(_result);
            }

            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends name and then type under code 6; the reply uses the same null marker as
     * queryAnimationContent.
     */
    @Override
    public ResultEntity fetchResult(String name, int type) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeString(name);
            _data.writeInt(type);


            iBinder.transact(6, _data, _result, 0);
            _result.readException();

            ResultEntity results = null;
            if(0 != _result.readInt()){
                results = ResultEntity.CREATOR.createFromParcel(_result);
            }

            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Same arguments and reply format as fetchResult, but under code 9, so the receiver can tell
     * the two apart only by the code.
     */
    @Override
    public ResultEntity loadResult(String name, int type) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeString(name);
            _data.writeInt(type);


            iBinder.transact(9, _data, _result, 0);
            _result.readException();
            ResultEntity results = null;
            if(0 != _result.readInt()){
                results = ResultEntity.CREATOR.createFromParcel(_result);
            }
            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends opusIndex, opusUniqueId and taskJson under code 12; the reply is decoded like
     * fetchResult's.
     */
    @Override
    public ResultEntity queryResult(int opusIndex, String opusUniqueId, String taskJson) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(opusIndex);
            _data.writeString(opusUniqueId);
            _data.writeString(taskJson);


            iBinder.transact(12, _data, _result, 0);
            _result.readException();

            ResultEntity results = null;
            if(0 != _result.readInt()){
                results = ResultEntity.CREATOR.createFromParcel(_result);
            }

            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends opusUniqueId and then flag under code 5, with the same marker-then-entity reply.
     */
    @Override
    public ResultEntity queryResultByName(String opusUniqueId, int flag) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeString(opusUniqueId);
            _data.writeInt(flag);

            iBinder.transact(5, _data, _result, 0);
            _result.readException();
            ResultEntity results = null;
            if(0 != _result.readInt()){
                results = ResultEntity.CREATOR.createFromParcel(_result);
            }
            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * The argument order is int, string, string, int under code 2; a nonzero marker is followed by
     * the quality entity's fields rather than a result entity's.
     */
    @Override
    public QualityEntity queryQuality(int opusIndex, String catalogueName, String quality, int flag) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(opusIndex);
            _data.writeString(catalogueName);
            _data.writeString(quality);
            _data.writeInt(flag);


            iBinder.transact(2, _data, _result, 0);
            _result.readException();
            QualityEntity results = null;
            if(0 != _result.readInt()){
                results = QualityEntity.CREATOR.createFromParcel(_result);
            }

            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Returns nothing, yet it still waits for the reply and calls readException under code 15, so
     * a remote failure surfaces here as an exception.
     */
    @Override
    public void notifyEvent(int eventIndex, String opusName, String eventName) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{

            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(eventIndex);
            _data.writeString(opusName);
            _data.writeString(eventName);

            iBinder.transact(15, _data, _result, 0);
            _result.readException();
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends only flag under code 14 and rebuilds the reply with the opus entity creator, so it may
     * return null as queryListPage can.
     */
    @Override
    public List queryList(int flag) throws RemoteException{
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(flag);

            iBinder.transact(14, _data, _result, 0);
            _result.readException();

            return _result.createTypedArrayList(OpusEntity.CREATOR);
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends opusIndex followed by four strings under code 16; like notifyEvent, it blocks and
     * rethrows remote exceptions.
     */
    @Override
    public void sendCommand(int opusIndex, String opusName, String commandName, String category, String param ) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(opusIndex);
            _data.writeString(opusName);
            _data.writeString(commandName);
            _data.writeString(category);
            _data.writeString(param);

            iBinder.transact(16, _data, _result, 0);
            _result.readException();
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Ten values go out under code 13: opusIndex, then five strings from opusName to param1, then
     * the four ints para2 to para5; swapping any two of the same type would go unnoticed by the
     * receiver.
     */
    @Override
    public void sendDetailedCommand(int opusIndex,String opusName ,String category,String param,String file, String param1,int para2,int para3,int para4,int para5 ) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{

            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(opusIndex);
            _data.writeString(opusName);
            _data.writeString(category);
            _data.writeString(param);
            _data.writeString(file);
            _data.writeString(param1);
            _data.writeInt(para2);
            _data.writeInt(para3);
            _data.writeInt(para4);
            _data.writeInt(para5);

            iBinder.transact(13, _data, _result, 0);
            _result.readException();
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends an int, four strings and a final int under code 10, and decodes the reply with the
     * usual null marker.
     */
    @Override
    public ResultEntity queryResultDetail(int opusIndex, String opusName, String category, String param, String extra, int flag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{

            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(opusIndex);
            _data.writeString(opusName);
            _data.writeString(category);
            _data.writeString(param);
            _data.writeString(extra);
            _data.writeInt(flag);

            iBinder.transact(10, _data, _result, 0);
            _result.readException();
            ResultEntity results = null;
            if(0 != _result.readInt()){
                results = ResultEntity.CREATOR.createFromParcel(_result);
            }
            return results;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Booleans travel as ints: isRunning true is written as 1 and false as 0, ahead of the
     * remaining values, under code 4.
     */
    @Override
    public void sendAnimationState(boolean isRunning, int numericalOrdering, int episode, String category, String animationState, String animationOpusName, int playBackPosition ) throws RemoteException{

        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{

            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(isRunning?1:0);
            _data.writeInt(numericalOrdering);
            _data.writeInt(episode);
            _data.writeString(category);
            _data.writeString(animationState);
            _data.writeString(animationOpusName);
            _data.writeInt(playBackPosition);

            iBinder.transact(4, _data, _result, 0);
            _result.readException();
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Encodes isAutoClose as 1 or 0 between the strings and flag, under code 8.
     */
    @Override
    public boolean updateFlag(int numericalOrdering,String category,String animationState,boolean isAutoClose,int flag) throws RemoteException{
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(numericalOrdering);
            _data.writeString(category);
            _data.writeString(animationState);
            _data.writeInt(isAutoClose?1:0);
            _data.writeInt(flag);

            iBinder.transact(8, _data, _result, 0);
            _result.readException();
            // Any nonzero reply int counts as true: 1 or 2 give true, and only 0 gives false.
            return _result.readInt() != 0;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends numericalOrdering, three strings and flag under code 11, and reads the boolean reply
     * as in updateFlag.
     */
    @Override
    public boolean checkState(int numericalOrdering, String category, String animationState, String bussinessId,int flag) throws RemoteException{
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(numericalOrdering);
            _data.writeString(category);
            _data.writeString(animationState);
            _data.writeString(bussinessId);
            _data.writeInt(flag);
            iBinder.transact(11, _data, _result, 0);
            _result.readException();
            return _result.readInt() != 0;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends isPlayCp as 1 or 0 just before flag, under code 7, and returns true for any nonzero
     * reply int.
     */
    @Override
    public boolean updateStateDetail(int numericalOrdering,String category,String animationState,String bussinessId,String extra,boolean isPlayCp,int flag) throws RemoteException{
        Parcel _data = Parcel.obtain();
        Parcel _result = Parcel.obtain();

        try{
            _data.writeInterfaceToken("com.brinevik.pluginInterface.IAidlAnimation");
            _data.writeInt(numericalOrdering);
            _data.writeString(category);
            _data.writeString(animationState);
            _data.writeString(bussinessId);
            _data.writeString(extra);
            _data.writeInt(isPlayCp?1:0);
            _data.writeInt(flag);

            iBinder.transact(7, _data, _result, 0);
            _result.readException();
            return _result.readInt() != 0;
        }finally {
            _result.recycle();
            _data.recycle();
        }
    }

    /**
     * Returns the wrapped binder itself, not a new object, so identity comparisons against it
     * hold.
     */
    @Override
    public IBinder asBinder(){
        return iBinder;
    }
}
