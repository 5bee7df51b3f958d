/*
 * Exercises TMBPlayer's playback path under Robolectric: loading and buffering text, address
 * checks, waiting for a network, live streams, breakpoints, completion, engine errors, WAP
 * redirects and SMIL files. The tmpc.duration system property sets the duration the playback
 * engine reports, and it is cleared after each test. Breakpoints are read straight from the
 * player's preferences as programN entries of the form position#contentId. history_pause_total
 * holds their count.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.brinevik.tibet.service.AidlAnimationService;
import com.brinevik.tibet.service.HostLauncher;
import com.dalretra.android.tplayer.dmcj.widget.ExitDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class PlayTest extends PlayerTestBase {

	@After
	public void engineDefaults() {
		System.clearProperty("tmpc.duration");
	}

	private static SharedPreferences breakpoints() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("dalretra_tplayer_program_cache",
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns the resource id the logo drawable was created from, so that the normal and error
	 * logos can be told apart.
	 */
	private static int logo(TMBPlayer player) {
		return shadowOf(((ImageView) player.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playsTheHostsUrlWithLoadingBufferAndTime() {
		Bundle extras = extras(1);
		extras.putString("url", AidlAnimationService.playUrl(1, 1) + "?Msisdn=13912345678&playTitle=abc&lg=en");
		TMBPlayer player = HostLauncher.openPlayer(HostLauncher.startCallPlayer(extras));
		// At 100 ms the loading text shows, and by 400 ms buffering is at 50 %; after a further 2
		// s the title, duration and running time are shown.
		run(100);
		assertEquals("正在加载…", text(player, R.id.tv_playInfo));
		run(300);
		assertEquals("已缓冲50 %", text(player, R.id.tv_playInfo));
		run(2000);
		assertEquals("第1集", text(player, R.id.tv_title));
		assertEquals("02:00", text(player, R.id.tv_playDuration));
		assertNotEquals("00:00", text(player, R.id.tv_playTime));
		assertEquals(View.VISIBLE, player.findViewById(R.id.tv_playTime).getVisibility());
		// playTitle is removed from the play URL, while Msisdn is kept and also stored in the
		// static Msisdn field.
		assertEquals(AidlAnimationService.playUrl(1, 1) + "?Msisdn=13912345678&lg=en", player.playUrl);
		assertEquals("13912345678", TMBPlayer.Msisdn);
		assertTrue(player.isAddressable);
		player.onDestroy();
		// onDestroy must remove the pending time-update callback.
		assertFalse(player.tmbHandler.hasCallbacks(player.handle_TimeUpdate));
	}

	@Test
	public void shortAddressShowsInvalidAddressText() {
		Bundle extras = extras(1);
		// An address this short shows the invalid-address text, and no engine is created.
		extras.putString("url", "http://a/b");
		TMBPlayer player = start(extras);
		assertEquals("无效的播放地址", text(player, R.id.tv_playInfo));
		assertNull(player.player);
	}

	@Test
	public void opensOnlyOnAConnectedNetworkAndResolvesHostNames() {
		// With Wi-Fi off and no other network, the player creates no engine and keeps the loading
		// text.
		HostLauncher.setWifi(false);
		TMBPlayer player = start(extras(1));
		assertNull(player.player);
		assertEquals("正在加载…", text(player, R.id.tv_playInfo));
		// Destroyed while waiting for a network, it stops trying to open.
		player.onDestroy();
		run(1000);
		// A zero next-task time means that nothing is left scheduled, so the retry loop ended with
		// the activity.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(mobile).setExtraInfo("CMNET");
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		Bundle extras = extras(1);
		extras.putBoolean("isOnline", false);
		extras.putString("url", "http://localhost:8080/videos/c01_1.mp4");
		player = start(extras);
		assertNotNull(player.player);
		assertEquals("http://127.0.0.1:8080/videos/c01_1.mp4", player.playUrl);
	}

	@Test
	public void liveStreamShowsLiveAndRefusesSeeking() {
		// A reported duration of 0 with islive=true shows the live label, and a seek tap is
		// refused with a toast.
		System.setProperty("tmpc.duration", "0");
		Bundle extras = extras(1);
		extras.putString("url", AidlAnimationService.playUrl(1, 1) + "?islive=true");
		TMBPlayer player = start(extras);
		assertEquals("直播", text(player, R.id.tv_playDuration));
		tap(player.findViewById(R.id.btn_PlayForward));
		assertEquals("当前节目不支持此操作", toast());
	}

	@Test
	public void breakpointIsOfferedOnReopenAndCurrentStartsThereWithoutAsking() {
		TMBPlayer player = start(extras(1));
		run(3000);
		// Pausing after 3 s stores the position under program1 as position#contentId.
		tap(player.findViewById(R.id.btn_PlayPause));
		int kept = player.player.getCurrentPosition();
		assertEquals(kept + "#c01", breakpoints().getString("program1", null));

		player = start(extras(1));
		// Reopening the same episode asks whether to resume; the negative button resumes from the
		// stored position or later.
		assertEquals("是否从上次中断的位置继续播放？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		run(1000);
		assertTrue(player.player.getCurrentPosition() >= kept);

		// Reset so that the null check below sees only dialogs from this start.
		ShadowAlertDialog.reset();
		Bundle extras = extras(2);
		// A current extra of 30000 ms starts at 00:30 without asking.
		extras.putString("current", "30000");
		player = start(extras);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("00:30", text(player, R.id.tv_playTime));
	}

	@Test
	public void breakpointRecordsKeepTwentyThenStartOverAtTheFirst() {
		SharedPreferences.Editor editor = breakpoints().edit();
		// Prefills 19 records; starting with contentId old7 finds program7 and offers to resume.
		for (int i = 1; i <= 19; i++) {
			editor.putString("program" + i, (i * 1000) + "#old" + i);
		}
		editor.putInt("history_pause_total", 19).commit();
		Bundle known = extras(2);
		known.putString("contentId", "old7");
		start(known);
		assertEquals("是否从上次中断的位置继续播放？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Pausing c01 fills slot 20, and pausing c02 then wraps to program1 while the count stays
		// at 20.
		tap(start(extras(1)).findViewById(R.id.btn_PlayPause));
		assertTrue(breakpoints().getString("program20", "").endsWith("#c01"));
		assertEquals(20, breakpoints().getInt("history_pause_total", -1));
		tap(start(extras(2)).findViewById(R.id.btn_PlayPause));
		assertTrue(breakpoints().getString("program1", "").endsWith("#c02"));
		assertEquals(20, breakpoints().getInt("history_pause_total", -1));
	}

	@Test
	public void completionClearsBreakpointAndOffersReplayAndNext() {
		// A 4000 ms duration lets playback finish within the 5 s run below.
		System.setProperty("tmpc.duration", "4000");
		TMBPlayer player = start(extras(1));
		tap(player.findViewById(R.id.btn_PlayPause));
		assertNotNull(breakpoints().getString("program1", null));
		// Adds a second record and sets the count to 2; after completion, program1 is removed but
		// the count stays 2.
		breakpoints().edit().putString("program2", "1000#c09").putInt("history_pause_total", 2).commit();
		player = start(extras(1));
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		run(5000);
		assertNull(breakpoints().getString("program1", null));
		assertEquals(2, breakpoints().getInt("history_pause_total", -1));
		assertEquals("播放完毕", text(player, R.id.tv_playInfo));
		// Completion opens the exit dialog with the replay and next rows shown and the comment row
		// hidden.
		ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.replay_layout).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.next_layout).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.comment_layout).getVisibility());

		Bundle marked = extras(3);
		marked.putString("current", "2000");
		start(marked);
		run(3000);
		assertEquals(2, breakpoints().getInt("history_pause_total", -1));
		// Episode 9 is offered a resume, matching the c09 record written into program2 above.
		start(extras(9));
		assertEquals("是否从上次中断的位置继续播放？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void engineErrorsShowTheirTextAndErrorLogo() {
		Bundle extras = extras(1);
		// A missing local file shows its own text and switches the logo to the error drawable.
		extras.putString("url", "file:///nonexistent/tibet/c01.mp4");
		TMBPlayer player = start(extras);
		assertEquals("文件不存在", text(player, R.id.tv_playInfo));
		assertEquals(R.drawable.back_logo_error, logo(player));
		player = start(extras(1));
		// Each error code passed here shows its own message in the info text; code 10 appears only
		// as a toast.
		player.onError(player.player, 4, 0);
		assertEquals("网络错误", text(player, R.id.tv_playInfo));
		assertTrue(player.findViewById(R.id.tv_playInfo).isShown());
		player.onError(player.player, 0, 0);
		assertEquals("内存不足", text(player, R.id.tv_playInfo));
		player.onError(player.player, 10, 0);
		assertEquals("没有可用的内容", toast());
	}

	@Test
	public void redirectFetchesTheRealUrlPastAWapPage() throws Exception {
		final String real = AidlAnimationService.playUrl(3, 1);
		final AtomicInteger requests = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The first request gets a WML page, and the second gets the real address as plain text;
		// the player must make exactly two requests.
		server.createContext("/redirect", exchange -> {
			boolean wap = requests.incrementAndGet() == 1;
			byte[] body = (wap ? "<wml/>" : real).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", wap ? "text/vnd.wap.wml" : "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			Bundle extras = extras(1);
			extras.putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/redirect?Tmbrd=true");
			TMBPlayer player = start(extras);
			assertEquals(2, requests.get());
			assertEquals(real, player.playUrl);
			assertTrue(player.player.isPlaying());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void smilFileUrlPlaysItsFirstLine() throws Exception {
		// A temporary SMIL file whose first line is the play URL.
		File smil = File.createTempFile("episode", ".smil");
		smil.deleteOnExit();
		try (FileWriter out = new FileWriter(smil)) {
			out.write(AidlAnimationService.playUrl(4, 1) + "\n<smil/>\n");
		}
		Bundle extras = extras(4);
		extras.putString("playUrl", "file://" + smil.getAbsolutePath());
		// Built directly with a playUrl extra, so the surface callbacks are called by hand before
		// playback can start.
		TMBPlayer player = Robolectric.buildActivity(TMBPlayer.class, new Intent().putExtras(extras)).setup().get();
		assertEquals(AidlAnimationService.playUrl(4, 1), player.playUrl);
		SurfaceView surface = player.findViewById(R.id.surfaceView_Video);
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		run(1000);
		assertTrue(player.player.isPlaying());
		// Playing from the SMIL file must not query the host for a quality.
		assertFalse(hostGot("queryQuality"));
	}
}
