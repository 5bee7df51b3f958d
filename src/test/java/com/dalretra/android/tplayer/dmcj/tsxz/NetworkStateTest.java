/*
 * Checks the live status the player keeps while it runs: the download speed and battery icon on
 * screen, and the network-state service started with it. Speed readings come from
 * ShadowTrafficStats byte totals set between scheduler runs. Battery states come from
 * ACTION_BATTERY_CHANGED broadcasts. Connectivity comes from the launcher's Wi-Fi switch followed
 * by a CONNECTIVITY_ACTION broadcast. Results are read from the player's views and from the
 * DataManager singleton, which the base class resets before each test.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.widget.ImageView;

import com.brinevik.tibet.service.HostLauncher;
import com.dalretra.android.tplayer.dmcj.service.ListenNetStateService;
import com.dalretra.android.tplayer.dmcj.util.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

public class NetworkStateTest extends PlayerTestBase {

	/**
	 * The scale is fixed at 100, so level is a percentage; run(0) delivers the broadcast to the
	 * player's receiver.
	 */
	private static void battery(int status, int level) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
		run(0);
	}

	@Test
	public void speedWhileBufferingAndBatteryIcon() {
		ShadowTrafficStats.setTotalRxBytes(1000000);
		TMBPlayer player = start(extras(1));
		// 300 KB received over the 3 s run reads as 307200 / 3 / 1024 = 100 KB/s.
		ShadowTrafficStats.setTotalRxBytes(1000000 + 300 * 1024);
		run(3000);
		assertEquals("100KB/S", text(player, R.id.tv_network_speed));
		// Buffering again after a seek keeps one sampler: a steady 100 KB a second reads 100 each time.
		tap(player.findViewById(R.id.btn_PlayForward));
		int received = 1000000 + 300 * 1024;
		// 70 steps of 10 KB each 100 ms is a steady 100 KB/s for 7 s.
		for (int i = 0; i < 70; i++) {
			ShadowTrafficStats.setTotalRxBytes(received += 10 * 1024);
			run(100);
		}
		assertEquals("100KB/S", text(player, R.id.tv_network_speed));

		ImageView icon = player.findViewById(R.id.iv_battery);
		// Level 45 shows the 40 icon and level 7 the 10 icon; charging at 100 shows the
		// charge_anim5 icon.
		battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 45);
		assertEquals(R.drawable.stat_sys_battery_40, shadowOf(icon.getDrawable()).getCreatedFromResId());
		battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 7);
		assertEquals(R.drawable.stat_sys_battery_10, shadowOf(icon.getDrawable()).getCreatedFromResId());
		battery(BatteryManager.BATTERY_STATUS_CHARGING, 100);
		assertEquals(R.drawable.stat_sys_battery_charge_anim5, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void serviceRecordsConnectivityChangesWhileThePlayerRuns() {
		Application app = RuntimeEnvironment.getApplication();
		TMBPlayer player = start(extras(1));
		Intent started = null;
		// Finds the network-state service among the services the player started.
		for (Intent service : shadowOf(app).getAllStartedServices()) {
			if (service.getComponent().getClassName().equals(ListenNetStateService.class.getName())) started = service;
		}
		assertNotNull(started);
		// Robolectric records a started service without running it, so the service is created by
		// hand from the same intent.
		Robolectric.buildService(ListenNetStateService.class, started).create();
		assertTrue(DataManager.getInstance().isAcitiveNetwork());
		// Turning Wi-Fi off and broadcasting the change must clear isAcitiveNetwork and set
		// isNetChanged.
		HostLauncher.setWifi(false);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		run(0);
		assertFalse(DataManager.getInstance().isAcitiveNetwork());
		assertTrue(DataManager.getInstance().isNetChanged());

		// Destroying the player must stop the service it started.
		player.onDestroy();
		assertEquals(ListenNetStateService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
