/*
 * Fetches the recommendation list for the current channel on a separate thread, then posts it to
 * the dialog's exitHandler as RECOMMENDS_THREAD, even when it is null.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.os.Message;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.OpusEntity;
import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;

import java.util.List;

class GetRecommendsThread extends Thread{
	final ExitDialog dialog;
	
	GetRecommendsThread(final ExitDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void run() {
		super.run();
		Tool.printLog("GetRecommendsThread - channelId Test - channelId="+dialog.dataManager.getChannelId());
		
		// This call blocks, which is why it runs off the dialog's thread.
		List<OpusEntity> opusList =CommunicateUtil
				.getList(dialog.dataManager.getChannelId());
		
		Message msg=new Message();
		msg.obj = opusList;
		msg.what=TMBPlayer.RECOMMENDS_THREAD;
		dialog.exitHandler.sendMessage(msg);
	}
}
