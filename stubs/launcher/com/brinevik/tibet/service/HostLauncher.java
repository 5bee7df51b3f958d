// STAND-IN for the host's part of a start under Robolectric (see README).
package com.brinevik.tibet.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dalretra.android.tplayer.dmcj.tsxz.CallPlayer;
import com.dalretra.android.tplayer.dmcj.tsxz.R;
import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * STAND-IN for the host's part of a start, under Robolectric: it binds the host's animation
 * service stand-in for CallPlayer as the host app's process would, connects Wi-Fi as the device
 * would, starts CallPlayer with the host's extras, opens the player it starts, creates its
 * surface as a window system would and runs the main looper. The start() run prints what the
 * screen shows. Every extra can be set with -Dkey=value; not a test of the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostLauncher {

	/** Binds the host's service for CallPlayer and returns it, to set it and read its calls. */
	public static AidlAnimationService bindHost() {
		Application app = RuntimeEnvironment.getApplication();
		AidlAnimationService host = Robolectric.setupService(AidlAnimationService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app.getPackageName(), AidlAnimationService.class.getName()), host.onBind(null));
		return host;
	}

	public static void setWifi(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(connected ? wifi : null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
	}

	/** Starts CallPlayer as the host does and lets it connect. */
	public static CallPlayer startCallPlayer(Bundle extras) {
		// a device has a screen brightness setting, which the player's slider starts from
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 128);
		CallPlayer callPlayer = Robolectric.buildActivity(CallPlayer.class, new Intent().putExtras(extras)).setup().get();
		run(0);
		return callPlayer;
	}

	/** Opens the player that CallPlayer started and creates its surface. */
	public static TMBPlayer openPlayer(CallPlayer callPlayer) {
		Intent started = shadowOf(callPlayer).getNextStartedActivity();
		TMBPlayer player = Robolectric.buildActivity(TMBPlayer.class, started).setup().get();
		SurfaceView surface = player.findViewById(R.id.surfaceView_Video);
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		return player;
	}

	/** Runs the main looper for ms of its clock, giving the player's threads time to answer. */
	public static void run(long ms) {
		long step = 100;
		for (long t = 0; t <= ms; t += step) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t < ms ? step : 0));
		}
	}

	/** The host's extras for the episode -DcontentId (the first one), each of which a -D setting replaces. */
	static Bundle extras() {
		int index = AidlAnimationService.indexOf(System.getProperty("contentId", AidlAnimationService.contentId(1)));
		Bundle extras = AidlAnimationService.playerExtras(Math.max(index, 1));
		for (String key : extras.keySet()) {
			String value = System.getProperty(key);
			if (value == null) continue;
			Object old = extras.get(key);
			if (old instanceof Integer) extras.putInt(key, Integer.parseInt(value));
			else if (old instanceof Boolean) extras.putBoolean(key, Boolean.parseBoolean(value));
			else extras.putString(key, value);
		}
		return extras;
	}

	private static String text(TMBPlayer player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	@Test
	public void start() {
		AidlAnimationService host = bindHost();
		setWifi(true);
		TMBPlayer player = openPlayer(startCallPlayer(extras()));
		run(Long.getLong("runMillis", 5000));
		System.out.println("title:    " + text(player, R.id.tv_title));
		System.out.println("info:     " + text(player, R.id.tv_playInfo)
				+ (player.findViewById(R.id.tv_playInfo).getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		System.out.println("time:     " + text(player, R.id.tv_playTime) + " / " + text(player, R.id.tv_playDuration));
		String[] names = { "play/pause", "back", "forward", "seek bar", "full screen", "quality", "flower", "egg",
				"favourite", "mark", "episodes" };
		int[] ids = { R.id.btn_PlayPause, R.id.btn_PlayBackward, R.id.btn_PlayForward, R.id.sbTime, R.id.btn_Full,
				R.id.btn_grade, R.id.btn_livehall_addflower, R.id.btn_livehall_addegg, R.id.btn_livehall_favorite,
				R.id.btn_locationTime, R.id.btn_sessions };
		StringBuilder controls = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			View view = player.findViewById(ids[i]);
			controls.append(names[i]).append(view.isEnabled() && view.getVisibility() == View.VISIBLE ? "+ " : "- ");
		}
		System.out.println("controls: " + controls + "(+ enabled, - not)");
		System.out.println("host calls:");
		for (String call : host.calls()) {
			System.out.println("  " + call);
		}
	}
}
