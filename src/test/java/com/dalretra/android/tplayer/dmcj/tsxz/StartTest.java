/*
 * Checks CallPlayer, the activity the host starts first. It turns the host's extras into an intent
 * for TMBPlayer with a resolved playUrl and then finishes. The url extra may be a direct address,
 * inline SMIL text or an HTTP address of a SMIL document, which is served by a local server here.
 * Each case must yield the video's src as playUrl. A back key instead finishes CallPlayer and
 * leaves exactly one unbound service connection.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brinevik.tibet.service.AidlAnimationService;
import com.brinevik.tibet.service.HostLauncher;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends PlayerTestBase {

	@Test
	public void hostStartOpensPlayerWithExtrasAndPlayUrl() throws Exception {
		// The next started activity must be TMBPlayer, carrying the host's play URL and content
		// id, and CallPlayer must finish itself.
		CallPlayer callPlayer = HostLauncher.startCallPlayer(extras(1));
		Intent started = shadowOf(callPlayer).getNextStartedActivity();
		assertEquals(TMBPlayer.class.getName(), started.getComponent().getClassName());
		assertEquals(AidlAnimationService.playUrl(1, 1), started.getStringExtra("playUrl"));
		assertEquals("c01", started.getStringExtra("contentId"));
		assertTrue(callPlayer.isFinishing());

		String src = "http://127.0.0.1:8080/videos/c02_1.mp4";
		Bundle smil = extras(2);
		// Inline SMIL text in url is parsed, and the src of its video becomes playUrl.
		smil.putString("url", "<smil>\n  <head><meta name=\"base\" content=\"c02.smil\"/></head>\n  <body>\n    <seq>\n"
				+ "      <video src=\"" + src + "\"/>\n    </seq>\n  </body>\n</smil>");
		started = shadowOf(HostLauncher.startCallPlayer(smil)).getNextStartedActivity();
		assertEquals(src, started.getStringExtra("playUrl"));

		// A SMIL URL is fetched and its video played.
		final byte[] body = smil.getString("url").getBytes("UTF-8");
		// Serves the same SMIL text over HTTP on a free port, so the fetched document must give
		// the same src.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/c02.smil", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			smil.putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/c02.smil");
			started = shadowOf(HostLauncher.startCallPlayer(smil)).getNextStartedActivity();
			assertEquals(src, started.getStringExtra("playUrl"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void backReleasesTheBinding() {
		// Built directly so that the back key arrives before any player is started.
		CallPlayer callPlayer = Robolectric.buildActivity(CallPlayer.class, new Intent().putExtras(extras(1))).setup()
				.get();
		callPlayer.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(callPlayer.isFinishing());
		// Exactly one service connection is unbound, which is the host binding that CallPlayer
		// released.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}
}
