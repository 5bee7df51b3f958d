/*
 * Worker thread that passes one content id and its quality list to CommunicateUtil.sendCommand,
 * together with the channel, opus id and opus name from dataManager. It then sends tmbHandler an
 * empty CHOOSE_QUALITY_THREAD message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;
import android.os.RemoteException;

import com.brinevik.client.aidl.CommunicateUtil;

/**
 * 选择清晰度
 * 
 */
class ChooseQualityThread extends Thread {
	final TMBPlayer activity;
	/**
	 * Both values are fixed at construction, while the channel and opus fields are read from
	 * dataManager only when run executes.
	 */
	String contentId, qualityList;

	public ChooseQualityThread(TMBPlayer activity, String id, String qlist) {
		super();
		this.activity = activity;
		contentId = id;
		qualityList = qlist;
	}

	@Override
	public void run() {
		super.run();
		Tool.printLog("ChooseQualityThread:contentId=" + contentId
				+ " qualityList=" + qualityList);
		try {
			CommunicateUtil.sendCommand(activity.dataManager.getChannelId(),
					activity.dataManager.getOpusId(),
					activity.dataManager.getOpusName(), contentId,
					qualityList);
		} catch (RemoteException e) {
			// The failure is only logged; the message that follows does not say whether the
			// command succeeded.
			e.printStackTrace();
		}

		// Message 13 is sent even when sendCommand throws RemoteException, so the handler also
		// runs after a failure.
		Message msg = new Message();
		msg.what = TMBPlayer.CHOOSE_QUALITY_THREAD;
		activity.tmbHandler.sendMessage(msg);
	}
}
