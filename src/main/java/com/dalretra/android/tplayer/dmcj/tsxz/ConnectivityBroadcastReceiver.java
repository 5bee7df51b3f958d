/*
 * Reacts to ANY_DATA_STATE broadcasts after connectForAndroid registers it. When the extras report
 * state CONNECTED for the handler's apnType, it marks the handler connected. CONNECTED for any
 * other APN re-runs connectForAndroid, which rescans connections and may pick or insert an APN
 * again.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityBroadcastReceiver extends BroadcastReceiver {

	final NetworkHandler networkHandler;
	
	ConnectivityBroadcastReceiver(NetworkHandler handler)
	{
		this.networkHandler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is only logged and ignored.
		if (!action
				.equals("android.intent.action.ANY_DATA_STATE")) {
			Tool.printLog("onReceived() called with "  + " and "
					+ intent);
			return;
		}

		String reason = intent.getStringExtra("state");
		String apn = intent.getStringExtra("apn");

		Tool.printLog("received state:" + reason + " apn:" + apn);
		// Both extras must be present; a broadcast missing either, or reporting another state,
		// changes nothing.
		if (apn != null && reason != null) {
			if (reason.equalsIgnoreCase("CONNECTED")) {
				// The comparison ignores case, so an apn extra of "CMNET" matches an apnType of
				// "cmnet".
				if (apn.equalsIgnoreCase(networkHandler.apnType))
				{
					networkHandler.isConnected = true;
				}else
				{
					networkHandler.connectForAndroid();
				}
			}
		}

	}
}
