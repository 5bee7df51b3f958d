/*
 * Declares the binder interface the plug-in calls on the host, and turns a service binder into it.
 * Stub.asInterface is the entry point: CommunicateUtil passes it the IBinder from
 * onServiceConnected and then calls these methods, each of which may throw RemoteException.
 * Arguments travel by position, so these parameter names need not match what callers pass. For
 * example, queryQuality receives channelId, opusId, contentId and quality in that order.
 */
package com.brinevik.pluginInterface;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The host's animation service as the plug-in sees it. Transaction codes are in
 * AidlAnimationProxy, which is the remote implementation.
 */
public interface AidlAnimation extends IInterface {

    /**
     * The key passed to queryLocalInterface. A binder registered under any other string is treated
     * as remote.
     */
    String DESCRIPTOR = "com.brinevik.pluginInterface.IAidlAnimation";

    List queryListPage(int listId, String requestJson, int page, int pageSize) throws RemoteException;

    QualityEntity queryQuality(int opusIndex, String catalogueName, String quality, int flag) throws RemoteException;

    AnimationContentEntity queryAnimationContent(int listId, String contentId, String requestJson, int page, int pageSize) throws RemoteException;

    void sendAnimationState(boolean isRunning, int numericalOrdering, int episode, String category, String animationState, String animationOpusName, int playBackPosition) throws RemoteException;

    ResultEntity queryResultByName(String opusUniqueId, int flag) throws RemoteException;

    ResultEntity fetchResult(String name, int type) throws RemoteException;

    boolean updateStateDetail(int numericalOrdering, String category, String animationState, String bussinessId, String extra, boolean isPlayCp, int flag) throws RemoteException;

    boolean updateFlag(int numericalOrdering, String category, String animationState, boolean isAutoClose, int flag) throws RemoteException;

    ResultEntity loadResult(String name, int type) throws RemoteException;

    ResultEntity queryResultDetail(int opusIndex, String opusName, String category, String param, String extra, int flag) throws RemoteException;

    boolean checkState(int numericalOrdering, String category, String animationState, String bussinessId, int flag) throws RemoteException;

    /**
     * Called from ServiceApi to post a comment; the third argument carries the comment text.
     */
    ResultEntity queryResult(int opusIndex, String opusUniqueId, String taskJson) throws RemoteException;

    void sendDetailedCommand(int opusIndex, String opusName, String category, String param, String file, String param1, int para2, int para3, int para4, int para5) throws RemoteException;

    List queryList(int flag) throws RemoteException;

    void notifyEvent(int eventIndex, String opusName, String eventName) throws RemoteException;

    void sendCommand(int opusIndex, String opusName, String commandName, String category, String param) throws RemoteException;

    abstract class Stub {

        /**
         * The service's own object when it lives in this process, otherwise a proxy that sends
         * each call through the binder.
         */
        public static AidlAnimation asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process, the service object itself is returned and calls run without
            // parcelling.
            if (local instanceof AidlAnimation) {
                return (AidlAnimation) local;
            }
            return new AidlAnimationProxy(binder);
        }
    }
}
