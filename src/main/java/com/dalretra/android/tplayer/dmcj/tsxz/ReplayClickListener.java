/*
 * Handles a dialog button by showing the loading view, then asking the player to prepare playback
 * again and timing the new run.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.content.DialogInterface;

class ReplayClickListener implements DialogInterface.OnClickListener {

	ReplayClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(DialogInterface dialog, int which) {
		// Replays from position 0 and resets startTimeTemp.
		outer.showLoading();
		outer.pausePos = 0;
		outer.readyToPlay();
		outer.startTimeTemp = System.currentTimeMillis();
	}
}
