/*
 * Item handler for the end-of-play menu, whose rows change meaning depending on whether
 * dataManager reports a next session. With a next session, rows 0 to 3 are share, load next
 * content, readyToPlay and exit. Without one, rows 0 to 2 are share, readyToPlay and exit. The
 * readyToPlay rows first fetch a fresh URL through ReGetUrlThread when the old one has timed out
 * online.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;
import android.widget.AdapterView;

class NextSessionItemClickListener implements AdapterView.OnItemClickListener {

	final TMBPlayer outer;

	NextSessionItemClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onItemClick(AdapterView<? extends Object> arg0, View arg1,
			int arg2, long arg3) {
		// The row id, not the position argument, selects the action.
		int pos = (int) arg3;
		if (outer.dataManager.isHaveNextSession()) {
			switch (pos) {
			case 0: {
				outer.popupWindow.dismiss();
				// The share text defaults to the share_message string. It is replaced by
				// share_message_text, the formatted title, share_message_url and the wap URL only
				// when that URL is non-null and non-empty.
				String strMessage = StringResName.getString("share_message");
				if (outer.dataManager.getOpusWapUrl() != null
						&& !outer.dataManager.getOpusWapUrl().equals("")) {
					String title = String.format(outer.getResources()
							.getString(R.string.share_message_title),
							outer.dataManager.getContentName());
					strMessage = outer.getResources().getString(
							R.string.share_message_text)
							+ title
							+ outer.getResources().getString(
									R.string.share_message_url)
							+ outer.dataManager.getOpusWapUrl();
				}
				outer.shareMessage(strMessage);
			}
				break;
			case 1:
				outer.popupWindow.dismiss();
				Tool.printLog("next Session:" + "newxtContextId="
						+ outer.dataManager.getNextContentId() + " quality="
						+ outer.dataManager.getQuality());
				// Loading is shown and the menu list disabled before the fetch starts, so the menu
				// stays inactive while the next content loads.
				outer.showLoading();
				outer.mNextSessionMenuList.setEnabled(false);
				outer.AddBrowsingHistoryAction();
				// Offline mode keeps dataManager's quality. Online mode uses rememberQuality when
				// a choice is remembered; otherwise it exits the player and passes the next
				// content's quality list to ChooseQualityThread.
				if (outer.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_OFFLINE) {
					new GetSessionContentThread(outer, outer.dataManager
							.getNextContentId(), outer.dataManager.getQuality())
							.start();
				} else {
					if (outer.dataManager.isRemember()) {
						outer.qualityListTemp = outer.dataManager.getNextContentQualityList();
						new GetSessionContentThread(outer, outer.dataManager
								.getNextContentId(), outer.rememberQuality).start();
					} else {
						outer.exitPlayer();
						new ChooseQualityThread(outer, outer.dataManager
								.getNextContentId(), outer.dataManager
								.getNextContentQualityList()).start();
					}
				}
				break;
			case 2:
				outer.popupWindow.dismiss();
				// Elapsed milliseconds since getUrlTime. A value over URL_TIMEOUT in online view
				// and online play mode refetches the URL instead of calling readyToPlay directly.
				long temptime = System.currentTimeMillis() - outer.getUrlTime;
				if (temptime > TMBPlayer.URL_TIMEOUT
						&& outer.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_ONLINE
						&& outer.dataManager.isOnlinePlayMode()) {
					Tool.printLog("url timeout:" + "temptime=" + temptime);
					new ReGetUrlThread(outer).start();
				} else {
					outer.readyToPlay();
				}
				break;
			case 3:
				// The player is destroyed before onTPlayerExit is called.
				outer.destroyPlayer();
				outer.onTPlayerExit();
				break;
			}
		} else {
			// Without a next session the rows shift down by one, so row 1 here matches row 2 above
			// and row 2 matches row 3.
			switch (pos) {
			case 0: {
				outer.popupWindow.dismiss();
				String strMessage = StringResName.getString("share_message");
				if (outer.dataManager.getOpusWapUrl() != null
						&& !outer.dataManager.getOpusWapUrl().equals("")) {
					String title = String.format(outer.getResources()
							.getString(R.string.share_message_title),
							outer.dataManager.getContentName());
					strMessage = outer.getResources().getString(
							R.string.share_message_text)
							+ title
							+ outer.getResources().getString(
									R.string.share_message_url)
							+ outer.dataManager.getOpusWapUrl();
				}
				outer.shareMessage(strMessage);
			}
				break;
			case 1:
				outer.popupWindow.dismiss();
				long temp_time = System.currentTimeMillis() - outer.getUrlTime;
				if (temp_time > TMBPlayer.URL_TIMEOUT
						&& outer.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_ONLINE
						&& outer.dataManager.isOnlinePlayMode()) {
					Tool.printLog("url timeout:" + "temptime=" + temp_time);
					new ReGetUrlThread(outer).start();
				} else {
					outer.readyToPlay();
				}
				break;
			case 2:
				outer.destroyPlayer();
				outer.onTPlayerExit();
			}
		}
	}
}
