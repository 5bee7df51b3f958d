/*
 * On a worker thread, calls CommunicateUtil.fetchResult with the opus and channel ids, then posts
 * the ResultEntity to the activity's tmbHandler as an ADD_EGG_THREAD message for the player to
 * handle.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.ResultEntity;

/**
 * 增加彩蛋
 * 
 */
class AddEggThread extends Thread {
	final TMBPlayer activity;

	AddEggThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("addEgg: opusId="
				+ activity.dataManager.getOpusId() + " channelId:"
				+ activity.dataManager.getChannelId());
		ResultEntity result = CommunicateUtil.fetchResult(
				activity.dataManager.getOpusId(), activity.dataManager.getChannelId());
		// The result, which may be whatever fetchResult returns, travels as msg.obj; the handler
		// tells this reply apart from other replies by msg.what.
		Message msg = new Message();
		msg.obj = result;
		msg.what = TMBPlayer.ADD_EGG_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
