/*
 * Item handler for the page list. Picking a different page stores it and starts a
 * GetSessionListThread; picking the current page just hides the page list and shows the session
 * list.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;
import android.widget.AdapterView;

class PageItemClickListener implements AdapterView.OnItemClickListener {

	final TMBPlayer outer;

	PageItemClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onItemClick(AdapterView<? extends Object> arg0, View arg1,
			int arg2, long arg3) {
		// Positions count from 0 and pages from 1, so row 0 is page 1.
		if (outer.sessionPage != arg2 + 1) {
			outer.sessionPage = arg2 + 1;
			new GetSessionListThread(outer).start();
		} else {
			outer.lvPages.setVisibility(View.GONE);
			outer.lvSessions.setVisibility(View.VISIBLE);
		}
		outer.layout_sessions.bringToFront();
	}
}
