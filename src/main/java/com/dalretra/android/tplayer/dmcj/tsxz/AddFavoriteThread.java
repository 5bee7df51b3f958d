/*
 * On a worker thread, calls CommunicateUtil.loadResult with the opus and channel ids, then hands
 * the ResultEntity back to the player through tmbHandler as an ADD_FAVORITE_THREAD message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.ResultEntity;

/**
 * 添加大咖
 * 
 */
class AddFavoriteThread extends Thread {
	final TMBPlayer activity;

	AddFavoriteThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("AddFavoriteThread: opusId="
				+ activity.dataManager.getOpusId() + "chanelId="
				+ activity.dataManager.getChannelId());
		ResultEntity result = CommunicateUtil.loadResult(
				activity.dataManager.getOpusId(), activity.dataManager.getChannelId());
		// The network call and the message send run on this thread; any UI work on the result is
		// left to tmbHandler's own thread.
		Message msg = new Message();
		msg.obj = result;
		msg.what = TMBPlayer.ADD_FAVORITE_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
