/*
 * Drives the exit button: the pressed image shows on touch down, the released image shows on touch
 * up, and the release opens an ExitDialog over the player.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.dalretra.android.tplayer.dmcj.widget.ExitDialog;

class ExitTouchListener implements View.OnTouchListener {
	final TMBPlayer activity;

	ExitTouchListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundResource(R.drawable.src_tmbplayer_exit_on_0);
			break;
		case MotionEvent.ACTION_UP:
			v.setBackgroundResource(R.drawable.src_tmbplayer_exit_off_0);
			// The dialog opens on any ACTION_UP, even one lifted outside the button.
			Dialog dialog = new ExitDialog(activity, 1);
			dialog.show();
			break;

		default:
			break;
		}
		// Every event is consumed, so no click listener on this view will fire.
		return true;
	}

}
