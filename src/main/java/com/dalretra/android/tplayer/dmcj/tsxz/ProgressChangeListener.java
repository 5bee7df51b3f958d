/*
 * Links the playback seek bar to the player. While the user drags, the time label follows the
 * thumb and display updates are held back. On release, the chosen point is seeked to at once, or,
 * when paused, saved in pauseSeekValue for the play button to apply later.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.widget.SeekBar;

import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
	final TMBPlayer activity;
	/**
	 * Holds the fromUser flag of the latest progress change, so onStopTrackingTouch seeks only
	 * when the last change came from the user.
	 */
	boolean userTouch = false;

	ProgressChangeListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Tool.printLog("onProgressChanged: " + String.valueOf(progress));
		userTouch = fromUser;
		if (userTouch) {
			// Maps the bar fraction to milliseconds: with duration 200000, progress 250 and max
			// 1000, the label shows 200000*250/1000 = 50000.
			int time = activity.player.getDuration() * progress
					/ activity.playTimeProgress.getMax();
			activity.tv_PlayTime.setText(DmcjUtil.timeFormat(time));
			Tool.printLog("onProgressChanged_onTouch: ");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		Tool.printLog("onStartTrackingTouch: "
				+ String.valueOf(seekBar.getProgress()));
		// Keeps the controls from auto-hiding while the thumb is held.
		activity.needHide(false); // 拖动中不予隐藏(delayHide)
		if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING) {
			// Only cleared during playback; onStopTrackingTouch sets it back under the same
			// condition.
			activity.displayProgressEnable = false;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		Tool.printLog("onStopTrackingTouch: " + String.valueOf(progress));
		if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING) {
			activity.displayProgressEnable = true;
		}
		// Program-driven progress updates leave userTouch false, so a release after one of them
		// seeks nowhere.
		if (userTouch) {
			activity.seekvalue = activity.player.getDuration() * progress
					/ activity.playTimeProgress.getMax();
			if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING
					|| activity.playState == TMBPlayer.PLAY_STATE_BUFFERING) {
				// Playing or buffering seeks at once; in a paused state the target is only
				// recorded, and any other state drops it.
				activity.seekTo(activity.seekvalue);
			} else if (activity.playState == TMBPlayer.PLAY_STATE_PAUSE) {
				activity.pauseSeekValue = activity.seekvalue;
				Tool.printLog("pauseSeekValue:" + activity.pauseSeekValue);
			}
		}
	}
}
