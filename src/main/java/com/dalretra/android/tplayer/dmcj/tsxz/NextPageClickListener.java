/*
 * Click handler for the next-page button. It refreshes the shared lassTime stamp, then starts
 * GetSessionListThread with argument 2 if no fetch is running; while a fetch runs it shows a
 * please-wait message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.SystemClock;
import android.view.View;

class NextPageClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	NextPageClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View arg0) {
		TMBPlayer.lassTime = SystemClock.elapsedRealtime();
		if (!outer.bSessionGetting) {
			// Pages count from 1, so on the last page (sessionPage equal to pageCount) nothing is
			// fetched.
			if (outer.sessionPage > 0 && outer.sessionPage < outer.pageCount) {
				new GetSessionListThread(outer, 2).start();
			}
		} else {
			outer.showMsg("正在获取数据，请稍候...");
		}
	}
}
