/*
 * Click handler that starts an AddFavoriteThread for the shared TMBPlayer and then disables the
 * favorite button, which blocks further taps on it.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class AddFavoriteClickListener implements View.OnClickListener {

	AddFavoriteClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(View arg0) {
		new AddFavoriteThread(outer).start();
		outer.btnFavorite.setEnabled(false);
	}
}
