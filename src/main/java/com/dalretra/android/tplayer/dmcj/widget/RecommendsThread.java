/*
 * Sends notifyEvent for the given work on the current channel from a background thread; contentId
 * is used only in the log line.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import com.brinevik.client.aidl.CommunicateUtil;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;

class RecommendsThread extends Thread{
	String opusName;
	String opusId;
	int contentId;
	final ExitDialog dialog;
	public  RecommendsThread(final ExitDialog dialog,int contentId,String opusId,String opusName){
		this.dialog=dialog;
		this.contentId=contentId;
		this.opusId=opusId;
		this.opusName=opusName;
	}
	
	@Override
	public void run() {
		super.run();
		Tool.printLog("RecommendsThread  :  contentId="+contentId
				+" opusId="+opusId+"  opusName="+opusName);
		CommunicateUtil.notifyEvent(
				dialog.dataManager.getChannelId(),
				opusId, opusName);
	} 
}
