package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class TMBPlayer$16 implements View.OnClickListener {

	TMBPlayer$16(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(View arg0) {
		// The button is disabled so repeated taps don't start extra favorite threads.
		new TMBPlayer$AddFavoriteThread(outer).start();
		outer.btnFavorite.setEnabled(false);
	}
}
