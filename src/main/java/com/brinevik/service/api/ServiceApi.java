package com.brinevik.service.api;

import android.os.RemoteException;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.ResultEntity;

/**
 * Posts to the host through the animation service that CommunicateUtil bound.
 */
public class ServiceApi {

	/**
	 * Posts a comment on a work; null when the host cannot be reached.
	 */
	public static ResultEntity getResult(int channelId, String opusId, String comment) {
		try {
			return CommunicateUtil.aidl().queryResult(channelId, opusId, comment);
		} catch (RemoteException e) {
			return null;
		}
	}
}
