/*
 * Background service that keeps DataManager's network fields current. onCreate registers a
 * receiver for connectivity broadcasts and onDestroy removes it, so updates arrive only while the
 * service exists. onBind returns null, so it can be started but not bound.
 */
package com.dalretra.android.tplayer.dmcj.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.dalretra.android.tplayer.dmcj.loadgallery.Net;
import com.dalretra.android.tplayer.dmcj.util.DataManager;

/**
 * Runs while the player does and records each connectivity change in DataManager: whether a
 * network is active, and that the network has changed.
 */
public class ListenNetStateService extends Service {

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			DataManager dataManager = DataManager.getInstance();
			dataManager.setAcitiveNetwork(Net.isActiveNetwork(context));
			// CONNECTIVITY_ACTION is sticky, so registering delivers the last broadcast at once.
			// That replay refreshes the active flag but is not counted as a change.
			if (!isInitialStickyBroadcast()) {
				dataManager.setNetChanged(true);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		// Unregistered before super.onDestroy so the receiver does not outlive the service.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
