/*
 * Click handler that passes the volume button tap to TMBPlayer.volumeControl.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class VolumeClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	VolumeClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View paramView) {
		outer.volumeControl();
	}
}
