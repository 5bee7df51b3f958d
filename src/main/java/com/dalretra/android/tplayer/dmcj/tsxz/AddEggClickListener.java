/*
 * Click handler that starts an AddEggThread for the shared TMBPlayer and then disables the egg
 * button, which blocks further taps on it.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class AddEggClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	AddEggClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View arg0) {
		new AddEggThread(outer).start();
		outer.btnAddEgg.setEnabled(false);
	}
}
