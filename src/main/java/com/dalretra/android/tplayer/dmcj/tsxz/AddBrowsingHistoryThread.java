/*
 * Sends the current play position and duration of the opened content to
 * CommunicateUtil.updateStateDetail on a worker thread, together with its channel, opus and
 * content ids, the online play flag and the quality.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import com.brinevik.client.aidl.CommunicateUtil;

class AddBrowsingHistoryThread extends Thread {
	final TMBPlayer activity;

	AddBrowsingHistoryThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		// Reads the live position only while a player exists; otherwise whatever pausePos already
		// holds is sent.
		if (activity.player != null) {
			activity.pausePos = activity.player.getCurrentPosition();
		}

		// A position of 0 is reported as the full duration: with duration 300000 and pausePos 0,
		// the value sent is 300000.
		if (activity.pausePos == 0)
			activity.pausePos = activity.durationtime;

		Tool.printLog("AddBrowsingHistory:contentId="
				+ activity.dataManager.getContentId() + " pausePos=" + activity.pausePos
				+ " duration=" + activity.durationtime);
		CommunicateUtil.updateStateDetail(activity.dataManager.getChannelId(),
				activity.dataManager.getOpusId(), activity.dataManager.getContentId(),
				String.valueOf(activity.pausePos), String.valueOf(activity.durationtime),
				activity.dataManager.isOnlinePlayMode(), activity.dataManager.getQuality());
	}

}
