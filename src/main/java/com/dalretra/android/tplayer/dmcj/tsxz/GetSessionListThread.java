/*
 * Fetches one page of the current work's episode list from the host on a background thread, stores
 * it in the player's shared sessions field, and posts GET_SESSION_LIST_THREAD to tmbHandler with
 * mark in arg1. The player's sessionPage is not moved here: mark 1 fetches sessionPage-1 and mark
 * 2 fetches sessionPage+1. TMBHandler steps sessionPage only once a non-empty page arrives.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;

class GetSessionListThread extends Thread {
	final TMBPlayer activity;
	private int mark = 0;

	public GetSessionListThread(TMBPlayer activity) {
		super();
		this.activity = activity;
	}

	public GetSessionListThread(TMBPlayer activity, int type) {
		super();
		this.activity = activity;
		mark = type;
	}

	@Override
	public void run() {
		super.run();
		// Raised before the fetch; TMBHandler clears it when it handles the result.
		activity.bSessionGetting = true;
		Tool.printLog("GetSessionList:channelId:"
				+ activity.dataManager.getChannelId() + "  opusId:"
				+ activity.dataManager.getOpusId());

		if (1 == mark) {// 上一页

			activity.sessions = CommunicateUtil.getListPage(
					activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
					activity.sessionPage-1, activity.pagesize);

		} else if (2 == mark) {// 下一页
			activity.sessions = CommunicateUtil.getListPage(
					activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
					activity.sessionPage+1, activity.pagesize);

		} else {
			activity.sessions = CommunicateUtil.getListPage(
					activity.dataManager.getChannelId(), activity.dataManager.getOpusId(),
					activity.sessionPage, activity.pagesize);
		}
		Tool.printLog("sessions size:" + activity.sessions.size() + ";page:"
				+ activity.sessionPage + ";indexId:" + activity.dataManager.getIndexId());
		Message m = new Message();
		m.what = TMBPlayer.GET_SESSION_LIST_THREAD;
		m.arg1 = mark;
		activity.tmbHandler.sendMessage(m);
	}
}
