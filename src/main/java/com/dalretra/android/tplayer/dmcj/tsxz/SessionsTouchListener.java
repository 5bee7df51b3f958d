/*
 * Touch handler on the session list that refreshes the shared lassTime stamp when a finger lifts.
 * It always returns false, so the list still handles its own scrolling and clicks.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class SessionsTouchListener implements View.OnTouchListener {

	final TMBPlayer outer;

	SessionsTouchListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public boolean onTouch(View arg0, MotionEvent event) {
		boolean rt = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			TMBPlayer.lassTime = SystemClock.elapsedRealtime();
			rt = false;
			break;
		}
		}
		return rt;
	}
}
