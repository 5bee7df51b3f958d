package com.dalretra.android.tplayer.dmcj.tsxz;

import android.content.DialogInterface;

import com.dalretra.android.player.TMPCPlayer.OperationException;

/**
 * Dialog handler that resumes playback at pausePos. An OperationException from start shows the
 * play error and goes no further.
 */
class ResumeClickListener implements DialogInterface.OnClickListener {
	final TMBPlayer activity;

	ResumeClickListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		activity.setResult(0);
		activity.pausePos += 0;
		try {
			// 重新从上次暂停的位置开始播放
			activity.player.start(activity.pausePos);
		} catch (OperationException e) {
			e.printStackTrace();
			activity.setInfo(StringResName.getString("play_error"));
			return;
		}
		activity.startTimeTemp = System.currentTimeMillis();

	}

}
