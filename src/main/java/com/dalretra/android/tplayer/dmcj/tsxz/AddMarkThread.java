/*
 * Reports the current point of the content through CommunicateUtil.getResultDetail on a worker
 * thread and posts the ResultEntity to tmbHandler as ADD_MARK_THREAD. Unlike the browsing-history
 * thread, it never reads the player itself.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.ResultEntity;

/**
 * 打点
 * 
 */
class AddMarkThread extends Thread {
	final TMBPlayer activity;

	AddMarkThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("AddMarkThread: opusId="
				+ activity.dataManager.getOpusId() + " chanelId="
				+ activity.dataManager.getChannelId() + " contentId="
				+ activity.dataManager.getContentId() + " currentPosition="
				+ activity.pausePos + " durationtime" + activity.durationtime);
		// pausePos is used as it stands when run executes, so the caller must set it first;
		// position and duration go as decimal strings, in the order channel, opus, content,
		// position, duration, quality.
		ResultEntity result = CommunicateUtil.getResultDetail(
				activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
				activity.dataManager.getContentId(),
				String.valueOf(activity.pausePos), String.valueOf(activity.durationtime),
				activity.dataManager.getQuality());

		Message msg = new Message();
		msg.obj = result;
		msg.what = TMBPlayer.ADD_MARK_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
