/*
 * Click handler that opens or closes the session panel. Every click first stores a resume position
 * in pausePos. On opening, it shows the session list titled with the content name, fetches the
 * page that holds the current index if that is not already loaded, and marks the playing item.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class SessionsClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	SessionsClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View arg0) {
		// A finished play resumes from 0 instead of from the player's position.
		if (outer.isComplete) {
			outer.pausePos = 0;
		} else {
			outer.pausePos = outer.player.getCurrentPosition();
		}
		if (outer.layout_sessions.getVisibility() != View.VISIBLE) {
			outer.layout_sessions.setVisibility(View.VISIBLE);
			outer.layout_sessions.bringToFront();
			outer.lvSessions.setVisibility(View.VISIBLE);
			outer.lvPages.setVisibility(View.GONE);
			outer.tvPageTitle.setText(outer.dataManager.getContentName());
			// indexId counts from 1; with pagesize 10, indexId 25 gives (24/10)+1 = 3.
			int pageTemp = (outer.dataManager.getIndexId() - 1)
					/ outer.pagesize + 1;
			if (pageTemp != outer.sessionPage) {
				outer.sessionPage = pageTemp;
				new GetSessionListThread(outer).start();
			}
			outer.markPlayingItem(outer.dataManager.getIndexId());
		} else {
			outer.layout_sessions.setVisibility(View.GONE);
		}
	}
}
