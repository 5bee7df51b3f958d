/*
 * Vertical seek bar handler that applies each progress change as the music-stream volume. It keeps
 * isMute and the volume icon in step with a zero or non-zero level, and refreshes lassTime on
 * every change and when dragging stops.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.media.AudioManager;
import android.os.SystemClock;

import com.dalretra.android.tplayer.dmcj.widget.VerticalSeekBar;

class VolumeSeekBarChangeListener implements VerticalSeekBar.OnSeekBarChangeListener {

	final TMBPlayer outer;

	VolumeSeekBarChangeListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onProgressChanged(VerticalSeekBar arg0, int paramInt,
			boolean paramBoolean) {
		// Progress is used directly as the stream volume index, so the bar's range should match
		// the music stream's range.
		outer.audioVolume = paramInt;
		// Flag 0 sets the volume without showing the system volume UI or playing a sound.
		outer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				outer.audioVolume, 0);
		if (outer.audioVolume == 0) {
			outer.isMute = true;
			outer.btnVolume.setBackgroundResource(R.drawable.btn_volume_mute);
		} else {
			outer.btnVolume
					.setBackgroundResource(R.drawable.btn_volume_nomal_bg);
			outer.isMute = false;
		}
		// Moving the bar while controlState is 1 calls showControlPanel(0) and needHide(true).
		if (outer.controlState == 1) {
			outer.showControlPanel(0);
			outer.needHide(true);
		}
		TMBPlayer.lassTime = SystemClock.elapsedRealtime();
	}

	public void onStartTrackingTouch(VerticalSeekBar arg0) {
	}

	public void onStopTrackingTouch(VerticalSeekBar arg0) {
		TMBPlayer.lassTime = SystemClock.elapsedRealtime();
	}
}
