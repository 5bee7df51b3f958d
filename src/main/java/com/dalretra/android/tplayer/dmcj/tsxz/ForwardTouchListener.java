/*
 * Drives the fast-forward button: it swaps the pressed and released images, and on release jumps
 * playback forward by the activity's offset.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.MotionEvent;
import android.view.View;

class ForwardTouchListener implements View.OnTouchListener {
	final TMBPlayer activity;

	ForwardTouchListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean bQuit = false;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:// 点击状态。默认
			v.setBackgroundResource(R.drawable.src_tmbplayer_forward_on);
			break;
		case MotionEvent.ACTION_UP:// 松手状态。默认
			v.setBackgroundResource(R.drawable.src_tmbplayer_forward_off);
			// Seeking happens only while playing or buffering; in any other state the release just
			// restores the image.
			if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING
					|| activity.playState == TMBPlayer.PLAY_STATE_BUFFERING) {
				// The target is the live position plus offset, e.g. 60000 + 15000 = 75000, stored
				// in seekvalue before seekTo.
				activity.seekvalue = activity.player.getCurrentPosition() + activity.offset;
				activity.seekTo(activity.seekvalue);
			}
			break;
		default:
			break;
		}
		bQuit = true;
		return bQuit;
	}

}
