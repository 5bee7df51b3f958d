/*
 * Polls until the shared NetworkHandler reports a connection, for at most Max rounds spaced one
 * second apart. Each round asks the handler to start the mobile feature for its wanted type, then
 * walks every NetworkInfo, reading getApType and getInterfaceName by reflection. A connected WIFI
 * entry (when apnType is not cmwap) sets handler.isConnected and ends the thread. So does a
 * connected entry whose type equals handler.getApType(), after its interface name is stored in
 * connName and passed to a static setInterface on java.net.Socket. The receiver can also set
 * isConnected between rounds, which ends the loop at its next check.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.net.NetworkInfo;

import java.lang.reflect.Method;

class ConnectThread extends Thread {
	/**
	 * Rounds finished without a match; it is raised only after a round that did not return.
	 */
	int count = 0;
	/**
	 * With the one-second sleep after each round, 50 rounds give the handler roughly fifty seconds
	 * before the thread gives up.
	 */
	int Max = 50;
	final NetworkHandler networkHandler;

	ConnectThread(NetworkHandler handler)
	{
		this.networkHandler = handler;
	}
	
	@Override
	public void run() {
		while (!networkHandler.isConnected) {
			if (count >= Max) {
				Tool.printLog("------------------->Stop connect network!!");
				break;
			}

			// Called again on every round, so the feature request is repeated until some entry
			// reports connected.
			networkHandler.startNetwork(networkHandler.getApType());

			NetworkInfo[] connections = networkHandler.connectivity.getAllNetworkInfo();
			try {
				NetworkInfo info = null;
				// If the platform lacks either reflected method, getMethod throws, the catch below
				// swallows it, and the round counts as a failure.
				Class c = Class.forName("android.net.NetworkInfo");
				Method getApType = c.getMethod("getApType");
				Method getInterfaceName = c.getMethod("getInterfaceName");
				for (int i = 0; i < connections.length; i++) {
					info = connections[i];
					String curApType = (String) getApType.invoke(info);
					String interf = (String) getInterfaceName.invoke(info);

					networkHandler.printNetworkInfo(info);

					if (!networkHandler.apnType.equalsIgnoreCase("cmwap") 
							&& info.getTypeName().equalsIgnoreCase("WIFI")
							&& info.isConnected()) {
						networkHandler.isConnected = true;
						return;

					}
					// bind sockets to the matching interface
					else if (curApType.equals(networkHandler.getApType())
							&& info.isConnected()) {
						networkHandler.connName = (String) getInterfaceName.invoke(info);
						Class c1 = Class.forName("java.net.Socket");
						Method setInterface = c1.getMethod("setInterface",
								new Class[] { String.class });

						Tool.printLog("connName:" + networkHandler.connName);
						if (setInterface != null)
							setInterface.invoke(null,
									new Object[] { networkHandler.connName });
						networkHandler.isConnected = true;
						return;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			count++;
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
