/*
 * Debounces the player's netConnectedAndExit: each sleep call drops any pending message 0 and
 * schedules a fresh one after delayMillis.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Handler;
import android.os.Message;

class ChangeNetTypeHandler extends Handler {
	final TMBPlayer activity;

	ChangeNetTypeHandler(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.netConnectedAndExit();
	}

	public void sleep(long delayMillis) {
		this.removeMessages(0);
		sendMessageDelayed(obtainMessage(0), delayMillis);
	}
}
