/*
 * Shows progress now and re-posts the player's handle_TimeUpdate through tmbHandler, so it repeats
 * every second until removed.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

class Handle_TimeUpdate implements Runnable {
	final TMBPlayer activity;

	Handle_TimeUpdate(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.displayProgress();
		activity.tmbHandler.postDelayed(activity.handle_TimeUpdate, 1000L);
	}

}
