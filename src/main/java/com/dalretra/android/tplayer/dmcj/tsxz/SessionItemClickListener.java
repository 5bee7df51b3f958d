/*
 * Item handler for the session list that loads the picked episode. It stores the catalogue entry
 * and its quality list on TMBPlayer and pauses active playback. Then it either exits the player
 * and starts ChooseQualityThread, or, when a quality is remembered, shows loading and starts
 * GetSessionContentThread with rememberQuality.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;
import android.widget.AdapterView;

import com.brinevik.pluginInterface.AnimationContentCatalogueEntity;

class SessionItemClickListener implements AdapterView.OnItemClickListener {

	final TMBPlayer outer;

	SessionItemClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onItemClick(AdapterView<? extends Object> arg0, View arg1,
			int arg2, long arg3) {
		// A position outside the current sessions list only shows an error message.
		if (outer.sessions.size() <= arg2) {
			outer.showMsg("数据异常，请重试");
			return;
		}
		outer.contentCatalogueEntity = (AnimationContentCatalogueEntity) outer.sessions
				.get(arg2);
		String contextIdTemp = outer.contentCatalogueEntity.getContentId();
		// The quality list is built from the entry's low, standard and high availability flags.
		outer.qualityListTemp = outer.contentCatalogueEntity.getQualityList(
				outer.contentCatalogueEntity.hasLow(),
				outer.contentCatalogueEntity.hasStandard(),
				outer.contentCatalogueEntity.hasHigh());
		Tool.printLog("qualityList:" + outer.qualityListTemp + "flow:"
				+ outer.contentCatalogueEntity.hasLow() + "clear:"
				+ outer.contentCatalogueEntity.hasStandard() + "hd:"
				+ outer.contentCatalogueEntity.hasHigh());
		int quality = outer.rememberQuality;
		// Playing or buffering content goes through handlePlayOrPause before a new session is
		// requested.
		if (outer.playState == TMBPlayer.PLAY_STATE_PLAYING || outer.playState == TMBPlayer.PLAY_STATE_BUFFERING) {
			outer.handlePlayOrPause();
		}
		if (!outer.dataManager.isRemember()) {
			Tool.printLog("ChooseQualityThread | lvSessions | exitPlayer(0) ");
			outer.exitPlayer();
			Tool.printLog("ChooseQualityThread | lvSessions | exitPlayer(1) ");
			new ChooseQualityThread(outer, contextIdTemp,
					outer.qualityListTemp).start();
			Tool.printLog("ChooseQualityThread | lvSessions | ChooseQualityThread(2) ");
		} else {
			outer.showLoading();
			outer.layout_sessions.bringToFront();
			outer.AddBrowsingHistoryAction();
			new GetSessionContentThread(outer, contextIdTemp, quality)
					.start();
			// The list is made unclickable while content loads, so further picks are ignored
			// during the fetch.
			outer.lvSessions.setClickable(false);
		}
	}
}
