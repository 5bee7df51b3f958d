package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.MotionEvent;
import android.view.View;

class RewindTouchListener implements View.OnTouchListener {
	final TMBPlayer activity;

	RewindTouchListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean bQuit = false;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:// 点击状态。默认
			v.setBackgroundResource(R.drawable.src_tmbplayer_rewind_on);
			break;
		case MotionEvent.ACTION_UP:// 松手状态。默认
			v.setBackgroundResource(R.drawable.src_tmbplayer_rewind_off);
			if (activity.playState == TMBPlayer.PLAY_STATE_PLAYING
					|| activity.playState == TMBPlayer.PLAY_STATE_BUFFERING) {
				// Steps back by offset, only while playing or buffering. No lower bound is
				// applied, so near the start the value can go negative.
				activity.seekvalue = activity.player.getCurrentPosition() - activity.offset;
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
