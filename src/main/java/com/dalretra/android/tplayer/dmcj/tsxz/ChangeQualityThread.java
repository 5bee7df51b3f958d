/*
 * Worker thread that fetches the QualityEntity for the current channel, opus and content at a
 * requested quality through CommunicateUtil.getQuality. It posts the result to the player's
 * tmbHandler as a CHANGE_QUALITY_THREAD message, so the reply is handled on that handler's thread.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.QualityEntity;

/**
 * 来回切换清晰度
 * 
 */
class ChangeQualityThread extends Thread {
	final TMBPlayer activity;
	int quality = 0;

	public ChangeQualityThread(TMBPlayer activity, int qlt) {
		super();
		this.activity = activity;
		quality = qlt;
	}

	@Override
	public void run() {
		super.run();
		QualityEntity qualityEntity = new QualityEntity();
		// The fetch runs on this worker thread; the only link back to the player is the message
		// sent to tmbHandler.
		qualityEntity = CommunicateUtil.getQuality(
				activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
				activity.dataManager.getContentId(), quality);
		Tool.printLog("ChangeQuality target quality=" + quality);

		Message msg = new Message();
		msg.obj = qualityEntity;
		// The requested quality travels in arg1 for the message 3 handler. The result replaces the
		// QualityEntity created above.
		msg.arg1 = quality;
		msg.what = TMBPlayer.CHANGE_QUALITY_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
