/*
 * TimerTask that checks for inactivity. While needHide is set and playState is 1, it compares
 * elapsed realtime with the shared static lassTime, which the page and click listeners reset. Once
 * the player has gone untouched long enough, it posts SHOW_CONTROL_PANEL to tmbHandler.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;
import android.os.SystemClock;

import java.util.TimerTask;

/**
 * 隐藏控制条的定时任务
 * 
 */
class MyTask extends TimerTask {
	final TMBPlayer tmbPlayer;

	MyTask(TMBPlayer tmbplayer) {
		super();
		tmbPlayer = tmbplayer;
	}

	@Override
	public void run() {
		// TimerTask runs on the Timer's own thread, so the panel change goes through tmbHandler
		// rather than being done here.
		if (tmbPlayer.needHide && tmbPlayer.playState == TMBPlayer.PLAY_STATE_PLAYING) {
			TMBPlayer.currentTime = SystemClock.elapsedRealtime();
			// At least 5000 ms since lassTime; clearing needHide stops repeats until it is set
			// again.
			if (TMBPlayer.currentTime - TMBPlayer.lassTime > 4999L) {
				Message msg = new Message();
				msg.what = TMBPlayer.SHOW_CONTROL_PANEL;
				tmbPlayer.tmbHandler.sendMessage(msg);
				// Resetting lassTime restarts the 5000 ms window for the next time needHide is
				// set.
				TMBPlayer.lassTime = TMBPlayer.currentTime;
				tmbPlayer.needHide = false;
			}
		}
	}
}
