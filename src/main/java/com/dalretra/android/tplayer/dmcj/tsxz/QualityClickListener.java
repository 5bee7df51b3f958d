/*
 * Click handler that opens a QualityDialog built from dataManager's current quality and quality
 * list, and keeps the dialog in the player's qualityDialog field.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

import com.dalretra.android.tplayer.dmcj.widget.QualityDialog;

class QualityClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	QualityClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View arg0) {
		// While playState is 1 or 3, playback is paused and seeking disabled before the quality
		// dialog opens.
		if (outer.playState == TMBPlayer.PLAY_STATE_PLAYING || outer.playState == TMBPlayer.PLAY_STATE_BUFFERING) {
			Tool.printLog("btnQuality.setOnClickListener | pause");
			outer.handlePlayOrPause();
			// This listener never re-enables the progress bar, so it stays disabled after the
			// dialog opens.
			outer.playTimeProgress.setEnabled(false);
		}
		// Each click builds a new dialog and replaces any earlier reference.
		outer.qualityDialog = new QualityDialog(outer,
				outer.dataManager.getQuality(), outer.dataManager
						.getQualityList());
		outer.qualityDialog.show();
	}
}
