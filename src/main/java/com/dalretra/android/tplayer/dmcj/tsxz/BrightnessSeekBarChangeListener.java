/*
 * Slider listener that passes each progress value of 10 or more to TMBPlayer.setBrightness for the
 * owning player; touch start and stop do nothing.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.widget.SeekBar;

class BrightnessSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

	final TMBPlayer outer;

	BrightnessSeekBarChangeListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
		int curBrightness = progress;
		// Values below 10 are ignored, so the slider never sets brightness under 10.
		if (curBrightness >= 10) {
			// This runs for drags and for changes made in code alike, because fromUser is never
			// checked.
			TMBPlayer.setBrightness(outer, curBrightness);
		}
	}

	public void onStartTrackingTouch(SeekBar arg0) {
	}

	public void onStopTrackingTouch(SeekBar arg0) {
	}
}
