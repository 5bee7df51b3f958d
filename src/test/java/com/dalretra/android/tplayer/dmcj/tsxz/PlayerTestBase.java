package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinevik.tibet.service.AidlAnimationService;
import com.brinevik.tibet.service.HostLauncher;
import com.dalretra.android.tplayer.dmcj.util.DataManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the player the way the host does: the host's service stand-in bound, Wi-Fi connected,
 * CallPlayer started with the host's extras, the surface created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {

	protected AidlAnimationService host;

	@Before
	public void bindHost() throws Exception {
		// One playback session a test: DataManager is a process-wide singleton.
		Field manager = DataManager.class.getDeclaredField("manager");
		manager.setAccessible(true);
		manager.set(null, null);
		host = HostLauncher.bindHost();
		HostLauncher.setWifi(true);
	}

	protected static Bundle extras(int index) {
		return AidlAnimationService.playerExtras(index);
	}

	/** Starts the player through CallPlayer and lets it buffer and play for about a second. */
	protected TMBPlayer start(Bundle extras) {
		TMBPlayer player = HostLauncher.openPlayer(HostLauncher.startCallPlayer(extras));
		run(1500);
		return player;
	}

	protected static void run(long ms) {
		HostLauncher.run(ms);
	}

	protected static String text(TMBPlayer player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A finger lifted off the view, which is what the player's touch listeners act on. */
	protected static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		run(0);
	}

	protected boolean hostGot(String call) {
		for (String c : host.calls()) {
			if (c.startsWith(call)) return true;
		}
		return false;
	}
}
