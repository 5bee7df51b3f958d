/*
 * Debounces netConnectedAndOpen: sleep drops any pending message 0 and schedules one after
 * delayMillis. handleMessage logs any exception the open throws rather than letting it reach the
 * looper.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Handler;
import android.os.Message;

/**
 * 延迟执行联网并打开播放的Handler
 * 
 */
class StartPlayHandler extends Handler {
	final TMBPlayer tmbPlayer;

	StartPlayHandler(TMBPlayer tmbplayer) {
		super();
		tmbPlayer = tmbplayer;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			tmbPlayer.netConnectedAndOpen();
		} catch (Exception e) {
			Tool.printErrorLog(e.toString());
		}
	}

	/**
	 * 延迟执行网络操作
	 * 
	 * @param delayMillis
	 *            延迟时间，单位毫秒
	 */
	public void sleep(long delayMillis) {
		this.removeMessages(0);
		sendMessageDelayed(obtainMessage(0), delayMillis);
	}
}
