/*
 * Click handler for the previous-page button. It refreshes lassTime, then starts
 * GetSessionListThread with argument 1 if no fetch is running; while a fetch runs it shows a
 * please-wait message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.SystemClock;
import android.view.View;

class PrePageClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	PrePageClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View arg0) {
		TMBPlayer.lassTime = SystemClock.elapsedRealtime();
		if (!outer.bSessionGetting) {
			// On page 1 nothing is fetched, because there is no earlier page.
			if (outer.sessionPage > 1 && outer.sessionPage <= outer.pageCount) {
				new GetSessionListThread(outer, 1).start();
			}
		} else {
			outer.showMsg("正在获取数据，请稍候...");
		}
	}
}
