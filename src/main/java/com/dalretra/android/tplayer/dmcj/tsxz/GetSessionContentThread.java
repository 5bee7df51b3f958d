/*
 * Worker thread that fetches an AnimationContentEntity for one content id and quality through
 * CommunicateUtil.getAnimationContent. It uses the channel, opus and view mode read from
 * dataManager and posts the entity to tmbHandler as GET_SESSION_CONTENT_THREAD. The next-session
 * menu starts it with the next content id and either the current or a remembered quality.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Bundle;
import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.AnimationContentEntity;

class GetSessionContentThread extends Thread {
	final TMBPlayer activity;
	String contentId;
	/**
	 * The default of 1 is always replaced by the constructor argument.
	 */
	int quality = 1;

	public GetSessionContentThread(TMBPlayer activity, String id, int qlt) {
		super();
		this.activity = activity;
		contentId = id;
		quality = qlt;
	}

	@Override
	public void run() {
		super.run();
		// This empty entity is discarded as soon as the fetch returns its own.
		AnimationContentEntity content = new AnimationContentEntity();
		Tool.printLog("Before getContentInfo:viewMode="
				+ activity.dataManager.getViewMode());
		content = CommunicateUtil.getAnimationContent(
				activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
				contentId, quality, activity.dataManager.getViewMode());

		Message msg = new Message();
		msg.what = TMBPlayer.GET_SESSION_CONTENT_THREAD;
		msg.obj = content;
		// contentId and quality travel in the bundle so the message 10 handler can match the
		// result to its request.
		Bundle b = new Bundle();
		b.putString("contentId", contentId);
		b.putInt("quality", quality);
		msg.setData(b);
		activity.tmbHandler.sendMessage(msg);
	}
}
