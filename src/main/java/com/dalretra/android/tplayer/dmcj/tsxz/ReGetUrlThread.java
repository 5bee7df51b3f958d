/*
 * Asks the host again, on a background thread, for the play URL of the current content at the
 * current quality. It then posts the resulting QualityEntity to tmbHandler as REGET_URL_THREAD,
 * whose handler checks it, treats null as failure and restarts playback.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.QualityEntity;

class ReGetUrlThread extends Thread {
	final TMBPlayer tmbPlayer;

	/* 重新获取URL */
	ReGetUrlThread(TMBPlayer tmbplayer) {
		super();
		tmbPlayer = tmbplayer;
	}

	@Override
	public void run() {
		super.run();
		QualityEntity qualityEntity = new QualityEntity();
		qualityEntity = CommunicateUtil.getQuality(tmbPlayer.dataManager
				.getChannelId(), tmbPlayer.dataManager.getOpusId(),
				tmbPlayer.dataManager.getContentId(), tmbPlayer.dataManager
						.getQuality());

		Message msg = new Message();
		msg.obj = qualityEntity;
		msg.what = TMBPlayer.REGET_URL_THREAD;
		tmbPlayer.tmbHandler.sendMessage(msg);
	}
}
