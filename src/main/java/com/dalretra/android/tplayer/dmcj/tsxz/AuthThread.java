/*
 * Worker thread that reports the playback state of one episode at one quality to the host. It then
 * posts AUTH_THREAD to the player's tmbHandler so the next step runs on the handler's thread.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;

// ////////////线程类
class AuthThread extends Thread {
	final TMBPlayer activity;
	String contentId;
	/**
	 * This initial value is always replaced by the constructor argument.
	 */
	int quality = 1;

	public AuthThread(TMBPlayer activity, String id, int qlt) {
		super();
		this.activity = activity;
		contentId = id;
		quality = qlt;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("AuthThread:contentId=" + contentId + " quality="
				+ quality);
		// sendAnimationState catches RemoteException itself, so the message below is sent even
		// when the host is not connected.
		CommunicateUtil.sendAnimationState(activity.dataManager.isOnlinePlayMode(),
				activity.dataManager.getCount(), activity.dataManager.getChannelId(),
				activity.dataManager.getOpusId(), activity.dataManager.getOpusName(),
				contentId, quality);

		// Message 11 carries no result. It only signals that sendAnimationState returned.
		Message msg = new Message();
		msg.what = TMBPlayer.AUTH_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
