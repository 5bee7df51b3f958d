/*
 * Touch handler for the full-screen toggle button. On press it shows a pressed image that matches
 * the current mode, and on release it switches TMBPlayer between full and small screen. While an
 * addressable stream is buffering, a press leaves the image unchanged and a release only shows the
 * not-allowed message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.MotionEvent;
import android.view.View;

class FullScreenTouchListener implements View.OnTouchListener {

	final TMBPlayer outer;

	FullScreenTouchListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			outer.needHide(false);
			// Buffering with isAddressable set blocks the toggle, so no pressed image is shown.
			if (outer.playState == TMBPlayer.PLAY_STATE_BUFFERING && outer.isAddressable) {
				// DO NOTHING
			} else {
				if (outer.isFull) {
					v.setBackgroundResource(R.drawable.small_screen_down);
				} else {
					v.setBackgroundResource(R.drawable.full_screen_down);
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (outer.playState == TMBPlayer.PLAY_STATE_BUFFERING && outer.isAddressable) {
				outer.showOperateNotAllowedOnBuffering();
			} else {
				// Without a player the release does nothing, and the button keeps its pressed
				// image.
				if (null != outer.player) {
					if (outer.isFull) {
						v.setBackgroundResource(R.drawable.full_screen_nomal);
						outer.onSetFullScreen(false);
					} else {
						v.setBackgroundResource(R.drawable.small_screen_nomal);
						outer.onSetFullScreen(true);
					}
					if (outer.controlState == 0) {
						outer.showControlPanel(1);
						outer.needHide(false);
					}
				}
			}
			break;
		}
		}
		// Returning true consumes each touch, including ACTION_DOWN, so this handler goes on to
		// receive the ACTION_UP that performs the switch.
		return true;
	}
}
