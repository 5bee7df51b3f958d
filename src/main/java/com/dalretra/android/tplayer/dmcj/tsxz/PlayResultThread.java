/*
 * Reports the play result to the host on a background thread through CommunicateUtil.updateFlag.
 * An online view reports flag true with time 0. An offline view with a nonzero launch time reports
 * flag false with the accumulated local open time. Any other case sends nothing.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import com.brinevik.client.aidl.CommunicateUtil;

/**
 * 提交播放结果
 * 
 */
class PlayResultThread extends Thread {
	final TMBPlayer tmbPlayer;

	PlayResultThread(TMBPlayer tmbplayer) {
		super();
		tmbPlayer = tmbplayer;
	}

	@Override
	public void run() {
		super.run();
		if (tmbPlayer.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_ONLINE) {
			Tool.printLog("PlayResultThread: contentId="
					+ tmbPlayer.dataManager.getContentId() + " isSucessPlay:"
					+ "true");
			CommunicateUtil.updateFlag(tmbPlayer.dataManager.getChannelId(),
					tmbPlayer.dataManager.getOpusId(), tmbPlayer.dataManager
							.getContentId(), true, 0);
		} else if (tmbPlayer.dataManager.getViewMode() == TMBPlayer.VIEW_MODE_OFFLINE
				&& tmbPlayer.dataManager.getLanuchTime() != 0) {
			// Adds the ms elapsed since startTimeTemp to openLocalTime.
			tmbPlayer.openLocalTime += (int) (System.currentTimeMillis() - tmbPlayer.startTimeTemp);
			// Above 1500 ms the time is replaced by 1500 minus a value from 0 to 199, giving
			// 1301..1500; for example, a random 0.5 gives 1400.
			if (tmbPlayer.openLocalTime > 1500) {
				double temp = Math.random();
				int value = (int) (temp * 200);
				tmbPlayer.openLocalTime = 1500 - value;
			}

			Tool.printLog("PlayResultThread: contentId="
					+ tmbPlayer.dataManager.getChannelId() + " openLocalTime:"
					+ tmbPlayer.openLocalTime);

			CommunicateUtil.updateFlag(tmbPlayer.dataManager.getChannelId(),
					tmbPlayer.dataManager.getOpusId(), tmbPlayer.dataManager
							.getContentId(), false, tmbPlayer.openLocalTime);
		}
	}
}
