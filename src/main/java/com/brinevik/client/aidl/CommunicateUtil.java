/*
 * Binds the plug-in to the host's animation service and forwards each player request to the bound
 * AidlAnimation. All state is static and shared. setContext and setServiceClassName must come
 * first, since startService and bindService2 build their Intent from them. setListener should come
 * before bindService2 so the connection callback can report readiness. Once onServiceConnected
 * stores the interface, every query and report goes through aidl(); each wrapper except
 * sendCommand catches that method's RemoteException. unbindAndRelease undoes the binding and
 * clears the interface and the listener.
 */
package com.brinevik.client.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.brinevik.pluginInterface.AidlAnimation;
import com.brinevik.pluginInterface.AnimationContentEntity;
import com.brinevik.pluginInterface.QualityEntity;
import com.brinevik.pluginInterface.ResultEntity;

import java.util.List;

/**
 * The plug-in's line to the host's animation service. Each call goes to one method of the bound
 * AidlAnimation; without a connection, or when the host fails, a query gives null and a report
 * false.
 */
public class CommunicateUtil {

	/**
	 * Cleared by unbindAndRelease, so a later bind needs setListener to be called again.
	 */
	private static ActivityInitListener listener;
	private static Context context;
	private static String serviceClassName;
	/**
	 * Set only by onServiceConnected. It is null before connection, after a disconnect and after
	 * unbindAndRelease.
	 */
	private static AidlAnimation animation;
	/**
	 * Holds what bindService returned, so unbindService is only called for a binding the system
	 * accepted.
	 */
	private static boolean bound = false;

	private static final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface gives null for a null binder; in that case aidl() keeps throwing as if
			// unconnected.
			animation = AidlAnimation.Stub.asInterface(service);
			// The listener is told after animation is set, so its callback can already use the
			// wrappers.
			if (listener != null) {
				listener.activityinit();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// bound stays true here because the connection is still registered, so
			// unbindAndRelease will still unbind it.
			animation = null;
		}
	};

	public static void setListener(ActivityInitListener l) {
		listener = l;
	}

	public static void setContext(Context c) {
		context = c;
	}

	public static void setServiceClassName(String className) {
		serviceClassName = className;
	}

	/**
	 * An explicit intent for the named service class in this context's package. A null context
	 * makes this fail with NullPointerException.
	 */
	private static Intent serviceIntent() {
		return new Intent().setClassName(context, serviceClassName);
	}

	public static void startService() {
		context.startService(serviceIntent());
	}

	public static void bindService2() {
		// BIND_AUTO_CREATE creates the service if it is not running, so the binding does not
		// depend on startService.
		bound = context.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE);
	}

	public static void unbindAndRelease() {
		if (bound) {
			context.unbindService(connection);
			bound = false;
		}
		// Cleared even when no binding existed, so the wrappers fall back to null or false at
		// once.
		animation = null;
		listener = null;
	}

	/**
	 * The bound interface; a RemoteException while there is none.
	 */
	public static AidlAnimation aidl() throws RemoteException {
		// Throwing rather than returning null lets each wrapper handle both a missing connection
		// and a failed remote call in one catch.
		if (animation == null) {
			throw new RemoteException("animation service not connected");
		}
		return animation;
	}

	public static List getListPage(int channelId, String opusId, int page, int pageSize) {
		try {
			return aidl().queryListPage(channelId, opusId, page, pageSize);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static QualityEntity getQuality(int channelId, String opusId, String contentId, int quality) {
		try {
			return aidl().queryQuality(channelId, opusId, contentId, quality);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static AnimationContentEntity getAnimationContent(int channelId, String opusId, String contentId, int quality,
			int viewMode) {
		try {
			return aidl().queryAnimationContent(channelId, opusId, contentId, quality, viewMode);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static void sendAnimationState(boolean isOnline, int count, int channelId, String opusId, String opusName,
			String contentId, int quality) {
		try {
			aidl().sendAnimationState(isOnline, count, channelId, opusId, opusName, contentId, quality);
		} catch (RemoteException e) {
			// Reports return nothing, so a failure is only printed and the caller cannot tell it
			// happened.
			e.printStackTrace();
		}
	}

	/** Flower. */
	public static ResultEntity getResultByName(String opusId, int channelId) {
		try {
			return aidl().queryResultByName(opusId, channelId);
		} catch (RemoteException e) {
			return null;
		}
	}

	/** Egg. */
	public static ResultEntity fetchResult(String opusId, int channelId) {
		try {
			return aidl().fetchResult(opusId, channelId);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static boolean updateStateDetail(int channelId, String opusId, String contentId, String pos, String duration,
			boolean isOnline, int quality) {
		try {
			return aidl().updateStateDetail(channelId, opusId, contentId, pos, duration, isOnline, quality);
		} catch (RemoteException e) {
			return false;
		}
	}

	public static boolean updateFlag(int channelId, String opusId, String contentId, boolean success, int time) {
		try {
			return aidl().updateFlag(channelId, opusId, contentId, success, time);
		} catch (RemoteException e) {
			return false;
		}
	}

	/** Favourite. */
	public static ResultEntity loadResult(String opusId, int channelId) {
		try {
			return aidl().loadResult(opusId, channelId);
		} catch (RemoteException e) {
			return null;
		}
	}

	/** Mark. */
	public static ResultEntity getResultDetail(int channelId, String opusId, String contentId, String pos,
			String duration, int quality) {
		try {
			return aidl().queryResultDetail(channelId, opusId, contentId, pos, duration, quality);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static boolean checkState(int channelId, String opusId, String contentId, String pos, int playedTime) {
		try {
			return aidl().checkState(channelId, opusId, contentId, pos, playedTime);
		} catch (RemoteException e) {
			return false;
		}
	}

	public static void sendDetailedCommand(int channelId, String opusId, String opusName, String opusUrl,
			String contentId, String contentName, int quality, int indexId, int mode, int sumCount) {
		try {
			aidl().sendDetailedCommand(channelId, opusId, opusName, opusUrl, contentId, contentName, quality, indexId,
					mode, sumCount);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/** Recommendations. */
	public static List getList(int channelId) {
		try {
			return aidl().queryList(channelId);
		} catch (RemoteException e) {
			return null;
		}
	}

	public static void notifyEvent(int channelId, String opusId, String opusName) {
		try {
			aidl().notifyEvent(channelId, opusId, opusName);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other wrappers, this lets RemoteException reach the caller, including when there
	 * is no connection.
	 */
	public static void sendCommand(int channelId, String opusId, String opusName, String contentId, String qualityList)
			throws RemoteException {
		aidl().sendCommand(channelId, opusId, opusName, contentId, qualityList);
	}
}
