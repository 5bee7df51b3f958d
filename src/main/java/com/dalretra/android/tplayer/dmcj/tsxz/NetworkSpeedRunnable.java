/*
 * Self-rescheduling task that samples the device's total received bytes and shows the change since
 * the previous sample in tv_PlayNetworkSpeed. It then reposts outer.mRunnable on tmbHandler.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.net.TrafficStats;

class NetworkSpeedRunnable implements Runnable {

	final TMBPlayer outer;

	NetworkSpeedRunnable(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void run() {
		int val = 0;
		outer.mCurrentRX = TrafficStats.getTotalRxBytes();
		// The first run has no earlier sample, so it only stores a baseline.
		if (outer.firstCount) {
			outer.firstCount = false;
		} else {
			// Example: 250000 bytes since the last sample gives 250, shown as 250Kb/s.
			val = (int) (outer.mCurrentRX - outer.mOldStartRX) / 1000;
			outer.tv_PlayNetworkSpeed.setText(val + "Kb/s");
		}
		outer.mOldStartRX = outer.mCurrentRX;
		// A zero reading, which includes the first run, is reposted without any delay.
		if (val == 0) {
			outer.tmbHandler.post(outer.mRunnable);// 加入队列
		} else {
			outer.tmbHandler.postDelayed(outer.mRunnable, 1000);// 一秒钟刷新一次
		}
	}
}
