/*
 * Calls CommunicateUtil.getResultByName on a worker thread with the opus id and channel id, then
 * posts the returned ResultEntity to tmbHandler as an ADD_FLOWER_THREAD message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.ResultEntity;

/**
 * 增加送花
 * 
 */
class AddFlowerThread extends Thread {
	final TMBPlayer activity;

	AddFlowerThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("addFlower: opusId="
				+ activity.dataManager.getOpusId() + " channelId:"
				+ activity.dataManager.getChannelId());
		ResultEntity result = CommunicateUtil.getResultByName(
				activity.dataManager.getOpusId(),
				activity.dataManager.getChannelId());
		// The receiver tells this reply apart by what; the ResultEntity rides in obj unchanged.
		Message msg = new Message();
		msg.obj = result;
		msg.what = TMBPlayer.ADD_FLOWER_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
