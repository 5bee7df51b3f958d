/*
 * On a worker thread, passes the stored pausePos and a time value given by the caller to
 * CommunicateUtil.checkState, along with the channel, opus and content ids.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import com.brinevik.client.aidl.CommunicateUtil;

class AddMarkTimeThread extends Thread {
	final TMBPlayer activity;
	int time;

	public AddMarkTimeThread(TMBPlayer activity, int t) {
		super();
		this.activity = activity;
		time = t;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("AddMarkTimeThread:current=" + activity.pausePos
				+ " time:" + time);
		// The position is sent as a string but time as an int, unchanged from the constructor.
		CommunicateUtil.checkState(activity.dataManager.getChannelId(),
				activity.dataManager.getOpusId(), activity.dataManager.getContentId(),
				String.valueOf(activity.pausePos), time);
	}
}
