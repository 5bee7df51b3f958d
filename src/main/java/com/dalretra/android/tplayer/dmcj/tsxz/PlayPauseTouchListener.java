/*
 * Runs the play/pause button as a state machine over the activity's playState. Touch down shows a
 * pressed image that fits the state. Release pauses, resumes, restarts or retries, depending on
 * the state, the view mode, network reachability and how old the play URL is.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dalretra.android.tplayer.dmcj.loadgallery.Net;

class PlayPauseTouchListener implements View.OnTouchListener {
	final TMBPlayer activity;

	PlayPauseTouchListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean bQuit = false;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:// 点击状态。默认
			// When content is playing but not addressable, or in states other than the ones listed
			// here, no pressed image is set.
			if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING && activity.isAddressable) {
				v.setBackgroundResource(R.drawable.src_tmbplayer_pause_on_0);
			} else if (activity.playState == TMBPlayer.PLAY_STATE_PAUSE
					|| activity.playState == TMBPlayer.PLAY_STATE_STOP) {
				v.setBackgroundResource(R.drawable.src_tmbplayer_play_on_0);
			}

			break;
		case MotionEvent.ACTION_UP:// 松手状态。默认
			Tool.printLog("temp :MotionEvent.ACTION_UP playState = "
					+ activity.playState);
			switch (activity.playState) {
			case TMBPlayer.PLAY_STATE_BUFFERING:
				// While buffering the press is refused with a notice, and playback is left alone.
				activity.showOperateNotAllowedOnBuffering();
				break;
			case TMBPlayer.PLAY_STATE_ERROR:
				// After an error, the press restarts loading from scratch through readyToPlay.
				activity.showLoading();
				activity.readyToPlay();
				break;
			case TMBPlayer.PLAY_STATE_STOP:
			case TMBPlayer.PLAY_STATE_PAUSE:
				// Outside offline mode, readyToPlay runs before the network check; if no network
				// is up, the flag is cleared, the play image is restored and false is returned, so
				// only this path leaves the event unconsumed.
				if (activity.dataManager.getViewMode() != TMBPlayer.VIEW_MODE_OFFLINE) {
					v.setBackgroundResource(R.drawable.src_tmbplayer_pause_off_0);
					activity.isPause = false;
					activity.readyToPlay();
					if (!Net.isActiveNetwork(activity)) {
						Toast.makeText(activity,
								R.string.src_tmbplayer_networkerror,
								Toast.LENGTH_LONG).show();
						activity.dataManager.setAcitiveNetwork(false);
						bQuit = false;
						v.setBackgroundResource(R.drawable.src_tmbplayer_play_off_0);
						return bQuit;
					} else {
						activity.dataManager.setAcitiveNetwork(true);
					}
				}
				v.setBackgroundResource(R.drawable.src_tmbplayer_pause_off_0);
				activity.isPause = false;
				// isStop marks a stopped session, which needs play() instead of a simple resume.
				if (activity.isStop) {
					Tool.printLog("btn_PlayPause | PLAY_STATE_STOP (0) | isStop");
					long temptime = System.currentTimeMillis()
							- activity.getUrlTime;
					// The URL age is the time since getUrlTime; only online view mode with online
					// play, and an age above URL_TIMEOUT, starts a ReGetUrlThread instead of
					// playing at once.
					if (temptime > TMBPlayer.URL_TIMEOUT
							&& activity.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_ONLINE
							&& activity.dataManager.isOnlinePlayMode()) {
						Tool.printLog("btn_PlayPause | PLAY_STATE_STOP (1) | timeout:temptime="
								+ temptime);
						new ReGetUrlThread(activity).start();
					} else {
						Tool.printLog("btn_PlayPause | PLAY_STATE_STOP (2) | readyToPlay");
						activity.play();
					}
				} else {
					// A seek made while paused is applied here: pauseSeekValue 50000 starts play
					// at 50000 and is then reset, so the next resume continues normally.
					if (activity.playState == TMBPlayer.PLAY_STATE_PAUSE) {
						if (activity.pauseSeekValue > 0) {
							Tool.printLog("pause and seek play to:"
									+ activity.pauseSeekValue);
							activity.startPlayAt(activity.pauseSeekValue);
							activity.pauseSeekValue = 0;
						} else {
							activity.continueToPlay();
						}
					} else {
						// A stop without isStop set goes back through readyToPlay.
						activity.readyToPlay();
					}
				}
				break;
			case TMBPlayer.PLAY_STATE_PLAYING:
				// Pausing is allowed only for addressable content; otherwise a not-supported
				// notice is shown and the state is kept.
				if (activity.isAddressable) {
					v.setBackgroundResource(R.drawable.src_tmbplayer_play_off_0);
					activity.isPause = true;
					activity.onPlayerStop();
				} else {
					activity.showOperateNotSupported();
				}
				break;
			}
			break;
		default:
			break;
		}
		bQuit = true;

		return bQuit;
	}

}
