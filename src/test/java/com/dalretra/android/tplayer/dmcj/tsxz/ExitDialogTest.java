/*
 * Drives the player's exit dialog from a back key press and checks each of its actions against the
 * host's call log, the latest toast or the next started activity. Each test starts the player with
 * the base class's extras, opens the dialog with backDialog, clicks one of its views and then
 * checks the result. The recommendation test also runs a local HTTP server for the gallery images
 * and passes its address in the host.imageBase system property. It clears that property and stops
 * the server in a finally block.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.dalretra.android.tplayer.dmcj.loadgallery.Net;
import com.dalretra.android.tplayer.dmcj.widget.CommentDialog;
import com.dalretra.android.tplayer.dmcj.widget.ExitDialog;
import com.dalretra.android.tplayer.dmcj.widget.ShareDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitDialogTest extends PlayerTestBase {

	/**
	 * Sends a back key down, then runs the scheduler for 200 ms so the dialog is showing before
	 * the latest dialog is read. The cast assumes that a back press during playback opens an
	 * ExitDialog.
	 */
	private ExitDialog backDialog(TMBPlayer player) {
		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(200);
		return (ExitDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void exitCancelFavouriteAndDownload() {
		TMBPlayer player = start(extras(1));
		ExitDialog dialog = backDialog(player);
		// When the dialog opens during playback, the favourite row is shown and the replay row is
		// hidden; the completion test in PlayTest expects the replay row to be visible instead.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.favorite_layout).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.replay_layout).getVisibility());
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel only closes the dialog and leaves the player running.
		assertFalse(player.isFinishing());

		// A new dialog is opened because cancel closed the first one; the favourite and download
		// clicks are then both made on this one dialog.
		dialog = backDialog(player);
		dialog.findViewById(R.id.collent_exit).performClick();
		// Runs the pending main-looper tasks before the toast is read.
		run(0);
		assertEquals("收藏成功", toast());
		dialog.findViewById(R.id.download_exit).performClick();
		// hostGot matches by prefix, and this string runs to the closing bracket, so the whole
		// argument list must match.
		assertTrue(hostGot("sendDetailedCommand[1, xz001, 雪域童话, http://127.0.0.1:8080/opus/xz001, c01, 第1集, 1, 1, 4, 12]"));

		backDialog(player).findViewById(R.id.exit).performClick();
		assertTrue(player.isFinishing());
		// finish only marks the activity as finishing, so onDestroy is called by hand to get the
		// updateStateDetail report.
		player.onDestroy();
		// The prefix stops after the content id, so whatever the report carries after it is not
		// checked.
		assertTrue(hostGot("updateStateDetail[1, xz001, c01, "));

		// A second start with episode 2 must report c02, which shows that the report follows the
		// episode that was playing.
		player = start(extras(2));
		backDialog(player).findViewById(R.id.exit).performClick();
		player.onDestroy();
		assertTrue(hostGot("updateStateDetail[1, xz001, c02, "));
	}

	@Test
	public void commentIsPostedToTheHostEmptyRefusedAndCappedAt140() throws Exception {
		TMBPlayer player = start(extras(1));
		backDialog(player).findViewById(R.id.comment_exit).performClick();
		CommentDialog comment = (CommentDialog) ShadowDialog.getLatestDialog();
		EditText input = comment.findViewById(R.id.ed_comment_input);
		// Submitting with an empty input must show a toast and must not send queryResult to the
		// host.
		comment.findViewById(R.id.bt_comment).performClick();
		assertEquals("评论内容不能为空", toast());
		assertFalse(hostGot("queryResult"));

		StringBuilder longText = new StringBuilder();
		// 141 characters are typed, but the field keeps 140, and the counter reads 0 left; with
		// two characters it reads 140 - 2 = 138 left.
		for (int i = 0; i < 141; i++) longText.append('藏');
		input.setText(longText);
		assertEquals(140, input.getText().length());
		assertEquals("还可以输入0个字", ((TextView) comment.findViewById(R.id.comment_caninputTxt)).getText().toString());
		input.setText("好看");
		assertEquals("还可以输入138个字", ((TextView) comment.findViewById(R.id.comment_caninputTxt)).getText().toString());
		comment.findViewById(R.id.bt_comment).performClick();
		// Polls for up to 40 × 50 ms, which is 2 s of real time, running the looper after each
		// sleep, and stops as soon as the comment dialog closes.
		for (int i = 0; i < 40 && comment.isShowing(); i++) {
			Thread.sleep(50);
			run(0);
		}
		assertTrue(hostGot("queryResult[1, xz001, 好看]"));
		assertEquals("评论发表成功", toast());
		assertFalse(comment.isShowing());
	}

	@Test
	public void shareSendsTheWapUrlAndNextEpisodePlays() {
		host.setCanPlay(true);
		TMBPlayer player = start(extras(1));
		backDialog(player).findViewById(R.id.share_exit).performClick();
		// The share button starts an ACTION_SEND intent whose text holds the title and the wap
		// address for the opus.
		Intent share = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("雪域童话》http://127.0.0.1:8080/wap/xz001"));

		backDialog(player).findViewById(R.id.next_exit).performClick();
		// Gives the next episode 1.5 s to load before its title and its c02 address are checked.
		run(1500);
		assertEquals("第2集", text(player, R.id.tv_title));
		assertTrue(player.playUrl.endsWith("c02_1.mp4"));
	}

	@Test
	public void recommendationsComeFromTheHostWithImagesFetchedOverHttp() throws Exception {
		// The app's own drawable PNG is used as the response body for every image that exists.
		final byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/zby_cartoon_photo_empty.png"));
		// Port 0 lets the system pick a free port, which is read back for the image base.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/images/", exchange -> {
			// Paths ending in none.png get a 404; a length of -1 sends no body.
			boolean missing = exchange.getRequestURI().getPath().endsWith("none.png");
			exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : image.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (!missing) out.write(image);
			}
		});
		server.start();
		System.setProperty("host.imageBase", "http://127.0.0.1:" + server.getAddress().getPort() + "/images/");
		try {
			TMBPlayer player = start(extras(1));
			// imagesCache is static, so it is cleared after start and before the dialog opens; the
			// count then reflects only this dialog's downloads.
			ExitDialog.imagesCache.clear();
			ExitDialog dialog = backDialog(player);
			// Waits for up to 60 rounds of a 50 ms sleep plus a 100 ms looper run, until three
			// images are cached.
			for (int i = 0; i < 60 && ExitDialog.imagesCache.size() < 3; i++) {
				Thread.sleep(50);
				run(100);
			}
			assertEquals(3, ExitDialog.imagesCache.size());
			// No null values means that all three downloads returned an image.
			assertFalse(ExitDialog.imagesCache.containsValue(null));
			assertTrue(hostGot("queryList[1]"));
			Gallery gallery = dialog.findViewById(R.id.gallery);
			assertEquals(3, gallery.getAdapter().getCount());
			// Position 1 is the second recommendation, xz003; clicking it notifies the host and
			// finishes the player.
			gallery.performItemClick(null, 1, 1);
			assertTrue(hostGot("notifyEvent[1, xz003, 格萨尔王]"));
			assertTrue(player.isFinishing());
			// A missing image downloads as nothing.
			assertNull(new Net().downloadResource(player, System.getProperty("host.imageBase") + "none.png"));
		} finally {
			System.clearProperty("host.imageBase");
			server.stop(0);
		}
	}

	@Test
	public void shareDialogSendsSmsOrMms() {
		TMBPlayer player = start(extras(1));
		// The share dialog is built and shown directly, without going through the exit dialog.
		ShareDialog share = new ShareDialog(player);
		share.show();
		share.findViewById(R.id.bt_share_sms).performClick();
		Intent sms = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS body wraps the title in 《》, while the MMS body below does not.
		assertEquals("我正在看《第1集》，观看地址：http://127.0.0.1:8080/wap/xz001", sms.getStringExtra("sms_body"));
		share.findViewById(R.id.bt_share_mms).performClick();
		Intent mms = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mms.getAction());
		// The MMS intent is aimed at the com.android.mms package rather than left to a chooser.
		assertEquals("com.android.mms", mms.getComponent().getPackageName());
		assertEquals("我正在看第1集，观看地址：http://127.0.0.1:8080/wap/xz001", mms.getStringExtra("sms_body"));
		share.findViewById(R.id.bt_share_cancel).performClick();
		assertFalse(share.isShowing());
	}
}
