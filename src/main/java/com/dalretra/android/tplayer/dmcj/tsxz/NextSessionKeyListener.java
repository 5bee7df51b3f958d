/*
 * Key handler on the end-of-play menu that destroys the player and exits when Back is released. It
 * returns false, so the key event is never consumed here.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.KeyEvent;
import android.view.View;

class NextSessionKeyListener implements View.OnKeyListener {

	final TMBPlayer outer;

	NextSessionKeyListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			outer.destroyPlayer();
			outer.onTPlayerExit();
		}
		return false;
	}
}
