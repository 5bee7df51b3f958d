/*
 * Turns battery-changed broadcasts into an icon on the given ImageView. The constructor only
 * builds the filter and receiver: monitor registers the receiver with the stored context, and
 * releaseMonitor unregisters it, so the two calls must pair up on the same instance. Each
 * broadcast picks one drawable from the charge status and a percentage level.
 */
package com.dalretra.android.tplayer.dmcj.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.ImageView;

public class BatteryStateMonitor {
	private Context context = null;
	private IntentFilter batteryLevelFilter;
	private BroadcastReceiver batteryLevelRcvr;

	ImageView ivBattery;

	public BatteryStateMonitor(Context context, ImageView ivBattery) {
		super();

		this.context = context;
		this.ivBattery = ivBattery;
		batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

		batteryLevelRcvr = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				StringBuilder stringBuilder = new StringBuilder();
				// Missing extras fall back to -1, which keeps level at -1 below, so that case
				// lands in the lowest image band.
				int rawlevel = intent.getIntExtra("level", -1);
				int scale = intent.getIntExtra("scale", -1);
				int status = intent.getIntExtra("status", -1);
				int health = intent.getIntExtra("health", -1);
				int level = -1;
				if (rawlevel >= 0 && scale > 0) {
					// Scales the raw reading to a 0-100 percentage of the reported maximum, so
					// rawlevel 45 with scale 50 gives 90. Integer division truncates, so 199 of
					// 200 gives 99, not 100.
					level = (rawlevel * 100) / scale;
				}

				// An overheating battery leaves the indicator unchanged
				if (BatteryManager.BATTERY_HEALTH_OVERHEAT != health) {

					switch (status) {
					case BatteryManager.BATTERY_STATUS_UNKNOWN:
						stringBuilder.append("no battery.");
						break;
					case BatteryManager.BATTERY_STATUS_CHARGING:

						// The charging bands are exactly 100, then at least 70, 50, 30 and 10,
						// then anything lower, including -1. For example, 65 falls into the
						// at-least-50 band.
						if (level == 100) {
							ivBattery.setImageResource(2130837667);
						} else if (level >= 70) {
							ivBattery.setImageResource(2130837666);
						} else if (level >= 50) {
							ivBattery.setImageResource(2130837665);
						} else if (level >= 30) {
							ivBattery.setImageResource(2130837664);
						} else if (level >= 10) {
							ivBattery.setImageResource(2130837663);
						} else {
							ivBattery.setImageResource(2130837662);
						}

						break;
					case BatteryManager.BATTERY_STATUS_DISCHARGING:
					case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
						int iLevel = level;
						if (iLevel == 0) {
							stringBuilder.append(" needs charging right away.");
						} else if (iLevel > 0 && iLevel <= 33) {
							stringBuilder
									.append(" is about ready to be recharged, battery level is low[")
									.append(iLevel).append("]");
						} else {
							stringBuilder.append("'s battery level is[").append(
									iLevel).append("]");
						}

						// Discharging and not-charging add an extra band at 5, and reuse for level
						// 100 the same image that the full status shows below.
						if (level == 100) {
							ivBattery.setImageResource(2130837657);
						} else if (level >= 70) {
							ivBattery.setImageResource(2130837661);
						} else if (level >= 50) {
							ivBattery.setImageResource(2130837660);
						} else if (level >= 30) {
							ivBattery.setImageResource(2130837659);
						} else if (level >= 10) {
							ivBattery.setImageResource(2130837658);
						} else if (level >= 5) {
							ivBattery.setImageResource(2130837656);
						} else {
							ivBattery.setImageResource(2130837655);
						}

						break;
					case BatteryManager.BATTERY_STATUS_FULL:

						ivBattery.setImageResource(2130837657);

						break;

					}

				}


			}
		};
	}

	/**
	 * Call this before releaseMonitor, since unregistering a receiver that was never registered
	 * throws IllegalArgumentException.
	 */
	public void monitor() {
		context.registerReceiver(batteryLevelRcvr, batteryLevelFilter);
	}

	public void releaseMonitor() {
		context.unregisterReceiver(batteryLevelRcvr);
	}
}
