/*
 * Click handler that records the player position in pausePos and the wall-clock time in
 * startTimeTemp, then starts an AddMarkThread and disables the mark button.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class AddMarkClickListener implements View.OnClickListener {

	AddMarkClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(View arg0) {
		// With no player there is no position to record, so the tap is ignored.
		if (outer.player != null) {
			outer.pausePos = outer.player.getCurrentPosition();
			outer.startTimeTemp = System.currentTimeMillis();
			new AddMarkThread(outer).start();
			outer.btnMark.setEnabled(false);
		}
	}

}
