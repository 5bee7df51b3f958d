/*
 * Tap handler for the player area that acts on controlState. In state 0 it hides a visible
 * brightness layout, calls showControlPanel(1) and clears needHide. In state 1 it calls
 * showControlPanel(0).
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class PlayerAreaClickListener implements View.OnClickListener {

	PlayerAreaClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(View paramView) {
		Tool.printLog("Activity is onClick!");
		// Taps are ignored while buffering or after playback completes; controlState values other
		// than 0 and 1 also do nothing.
		if (outer.playState == TMBPlayer.PLAY_STATE_BUFFERING || outer.isComplete) {
		} else if (outer.controlState == 0) {
			if (outer.layout_brightness.getVisibility() == View.VISIBLE) {
				outer.layout_brightness.setVisibility(View.GONE);
			}
			outer.showControlPanel(1);
			outer.needHide(false);
		} else if (outer.controlState == 1) {
			outer.showControlPanel(0);
			// Auto-hide is re-armed only when playState is 1.
			if (outer.playState == TMBPlayer.PLAY_STATE_PLAYING)
				outer.needHide(true);
		}
	}
}
