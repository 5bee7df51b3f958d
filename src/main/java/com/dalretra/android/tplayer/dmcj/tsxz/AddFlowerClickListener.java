/*
 * Click handler that starts an AddFlowerThread for the shared TMBPlayer and then disables the
 * flower button, which blocks further taps on it.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class AddFlowerClickListener implements View.OnClickListener {

	AddFlowerClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onClick(View arg0) {
		new AddFlowerThread(outer).start();
		outer.btnAddFlower.setEnabled(false);
	}
}
