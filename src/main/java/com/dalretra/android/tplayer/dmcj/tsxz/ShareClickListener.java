/*
 * Builds a share message for the current opus and passes it, along with a file URL for the opus's
 * local copy, to DmcjUtil.share.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;

class ShareClickListener implements View.OnClickListener {
	final TMBPlayer activity;

	ShareClickListener(TMBPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = "file://" + activity.dataManager.getOpusLocalUrl();
		String msg = StringResName.getString("share_message");

		// Only a non-null, non-empty wap URL replaces the default share_message text with
		// share_share_msg, the opus name, a closing title mark, the wap URL and a fixed
		// recommendation sentence.
		if (null != activity.dataManager.getOpusWapUrl()
				&& !activity.dataManager.getOpusWapUrl().equals("")) {
			msg = activity.getResources().getString(R.string.share_share_msg)
					+ activity.dataManager.getOpusName() + "》"
					+ activity.dataManager.getOpusWapUrl()
					+ "。推荐你也安装天上西藏客户端：http://wap.client.example/u.do?id=YWZ";
		}
		DmcjUtil.share(activity, msg, url);
	}

}
