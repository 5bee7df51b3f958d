/*
 * Checks the player's helper classes directly: paging and time formatting, SMIL parsing, host-name
 * detection, play-URL query parsing, the AIDL entities the host service returns, layout inflation,
 * APN lookup, platform detection, resource-name lookup and bitmap scaling. Each test compares
 * helper results with worked values. Only the query-parsing and inflation tests build a TMBPlayer.
 * APN lookups go through the Carriers stub provider, which shares its row and the last update with
 * the test through static fields.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.brinevik.pluginInterface.AidlAnimation;
import com.brinevik.pluginInterface.AnimationContentCatalogueEntity;
import com.brinevik.pluginInterface.AnimationContentEntity;
import com.brinevik.pluginInterface.OpusEntity;
import com.brinevik.pluginInterface.ResultEntity;
import com.dalretra.android.tplayer.dmcj.loadgallery.ApnUtil;
import com.dalretra.android.tplayer.dmcj.smil.SmilParser;
import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;
import com.dalretra.android.tplayer.dmcj.util.PlatformVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HelpersTest extends PlayerTestBase {

	@Test
	public void pagesQualitiesAndTime() {
		// 21 items at 10 a page make two full pages plus one item, so 3; 20 items make exactly 2;
		// 0 items make 0 pages.
		assertEquals(3, DmcjUtil.getPageCount(21, 10));
		assertEquals(2, DmcjUtil.getPageCount(20, 10));
		assertEquals(0, DmcjUtil.getPageCount(0, 10));
		// A last page holding a single item is labelled "21" rather than "21-21"; with 25 items it
		// reads "21-25".
		assertEquals(Arrays.asList("1-10", "11-20", "21"), DmcjUtil.int2PageArray(21, 10));
		assertEquals(Arrays.asList("1-10", "11-20", "21-25"), DmcjUtil.int2PageArray(25, 10));
		assertTrue(DmcjUtil.int2PageArray(0, 10).isEmpty());
		// The characters '0' and '2' become keys mapped to their numeric values; the repeated '2'
		// still gives one key, and 'x' adds none, so the size is 2.
		HashMap qualities = DmcjUtil.parseQualityList("02x2");
		assertEquals(2, qualities.size());
		assertEquals(0, qualities.get("0"));
		assertEquals(2, qualities.get("2"));
		// 3725000 ms is 62 min 5 s, which reads as 02:05, so whole hours do not show; 59999 ms
		// truncates to 59 s.
		assertEquals("02:05", DmcjUtil.timeFormat(3725000));
		assertEquals("00:59", DmcjUtil.timeFormat(59999));
	}

	@Test
	public void smilGivesTheFirstVideoOfASeq() {
		// Only the first video of the seq is returned, and the second src is ignored.
		assertEquals("rtsp://127.0.0.1/a.3gp", SmilParser.getPlayUrlFromSmil(
				"<smil><head/><body><seq><video src=\"rtsp://127.0.0.1/a.3gp\"/><video src=\"b\"/></seq></body></smil>"));
		// When the seq starts with an audio element, the result is null even though a video
		// follows it.
		assertNull(SmilParser.getPlayUrlFromSmil(
				"<smil><body><seq><audio src=\"a.amr\"/><video src=\"b\"/></seq></body></smil>"));
		assertNull(SmilParser.getPlayUrlFromSmil("no smil"));
	}

	@Test
	public void hostNamesNeedDnsAndDottedAddressesDoNot() {
		// isNeedDNS also stores the host it parsed in static state, which getAddressName reads
		// back, so each getter call must follow its check.
		assertTrue(NetworkHandler.isNeedDNS("rtsp://media.example.com:554/live/a.sdp"));
		assertEquals("media.example.com", NetworkHandler.getAddressName());
		assertFalse(NetworkHandler.isNeedDNS("http://127.0.0.1:8080/videos/c01_1.mp4"));
		assertEquals("127.0.0.1", NetworkHandler.getAddressName());
	}

	@Test
	public void queryParsingMakesLiveAndMonitorStreamsNotSeekable() {
		String base = "http://127.0.0.1:8080/videos/c01_1.mp4";
		// Either islive=true or type=1 makes the stream not seekable.
		assertFalse(parsed(base + "?islive=true").isAddressable);
		assertFalse(parsed(base + "?type=1&lg=en").isAddressable);
		TMBPlayer plain = parsed(base + "?lg=en&playTitle=abc");
		assertTrue(plain.isAddressable);
		// playTitle is stripped from the play URL, while lg is kept.
		assertEquals(base + "?lg=en", plain.playUrl);
	}

	/**
	 * Builds TMBPlayer directly with a playUrl extra, which bypasses CallPlayer and runs no
	 * scheduler time.
	 */
	private TMBPlayer parsed(String url) {
		return Robolectric.buildActivity(TMBPlayer.class, new Intent().putExtras(extras(1)).putExtra("playUrl", url))
				.setup().get();
	}

	@Test
	public void entitiesCrossTheBinderIntact() throws Exception {
		// Wrapping the service's binder with asInterface sends every call below through the AIDL
		// stub, so the entities are marshalled as they would be between processes.
		AidlAnimation aidl = AidlAnimation.Stub.asInterface(host.onBind(null));
		// The second page of ten starts at the eleventh episode, and only two entries are
		// returned.
		List page = aidl.queryListPage(1, "xz001", 2, 10);
		assertEquals(2, page.size());
		AnimationContentCatalogueEntity eleven = (AnimationContentCatalogueEntity) page.get(0);
		assertEquals("c11", eleven.getContentId());
		assertEquals("第11集", eleven.getContentName());
		assertEquals(11, eleven.getIndexId());
		// With low, standard and high all set, the quality list is "012"; the second entry lacks
		// high, so it gives "01".
		assertEquals("012", eleven.getQualityList(eleven.hasLow(), eleven.hasStandard(), eleven.hasHigh()));
		AnimationContentCatalogueEntity twelve = (AnimationContentCatalogueEntity) page.get(1);
		assertEquals("01", twelve.getQualityList(twelve.hasLow(), twelve.hasStandard(), twelve.hasHigh()));

		// The play URL ends in c05_2, which matches the requested quality 2, and the next content
		// id is c06.
		AnimationContentEntity content = aidl.queryAnimationContent(1, "xz001", "c05", 2, 1);
		assertEquals(1, content.getStatus());
		assertEquals(0, content.getCanPlay());
		assertEquals("c05", content.getContentId());
		assertEquals("第5集", content.getContentName());
		assertEquals("c06", content.getNextContentId());
		assertEquals("01", content.getContent());
		assertEquals("http://127.0.0.1:8080/videos/c05_2.mp4", content.getPlayUrl());
		assertEquals(2, content.getQuality());
		assertEquals(1, content.getViewMode());
		assertEquals(5, content.getIndexId());
		assertEquals(1, content.getHasMultipleQuality());

		assertEquals("http://127.0.0.1:8080/videos/c03_0.mp4", aidl.queryQuality(1, "xz001", "c03", 0).getUrl());
		// c03 has a quality-0 address but none for quality 2, so the query returns null.
		assertNull(aidl.queryQuality(1, "xz001", "c03", 2));
		OpusEntity opus = (OpusEntity) aidl.queryList(1).get(2);
		assertEquals(1, opus.getChannelId());
		assertEquals("xz004", opus.getOpusId());
		assertEquals("布达拉宫的故事", opus.getOpusName());
		assertEquals("http://127.0.0.1:8080/images/xz004.png", opus.getImageUrl());
		// Sending a flower succeeds, and the next content query for c05 reports isFlower as 1.
		ResultEntity flower = aidl.queryResultByName("xz001", 1);
		assertTrue(flower.isSuccess());
		assertEquals("送花成功", flower.getMessage());
		assertEquals(1, aidl.queryAnimationContent(1, "xz001", "c05", 2, 1).getIsFlower());
		assertTrue(aidl.updateFlag(1, "xz001", "c05", true, 0));
	}

	@Test
	public void layoutsInflateInThePlayersContext() {
		TMBPlayer player = start(extras(1));
		int[] layouts = { R.layout.videodisplay, R.layout.menu_item_list, R.layout.sessions_item, R.layout.gallery_item,
				R.layout.listview_pop, R.layout.exit_dialog, R.layout.quality_dialog, R.layout.comment_dialog,
				R.layout.share_dialog };
		for (int layout : layouts) {
			assertTrue(LayoutInflater.from(player).inflate(layout, null) != null);
		}
		assertTrue(LayoutInflater.from(player).inflate(2130903046, null).findViewById(2131099710) instanceof ListView);
	}

	/**
	 * A stub telephony provider. Its query returns one row with an apn column when apn is set and
	 * an empty cursor otherwise, and update keeps the values it was given and reports one row
	 * changed.
	 */
	public static class Carriers extends ContentProvider {
		static String apn;
		static ContentValues updated;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "apn" });
			if (apn != null) cursor.addRow(new Object[] { apn });
			return cursor;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			updated = values;
			return 1;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void apnPlatformResourcesAndImages() {
		Context context = RuntimeEnvironment.getApplication();
		// Registered under the telephony authority, so ApnUtil's lookups reach this stub.
		Robolectric.setupContentProvider(Carriers.class, "telephony");
		Carriers.apn = null;
		// An empty cursor gives "nomatch"; "cmnet_hb" still maps to CMNET, so matching is not
		// exact equality, while "3gnet" matches neither type.
		assertEquals("nomatch", ApnUtil.getApnType(context));
		Carriers.apn = "cmnet_hb";
		assertEquals(ApnUtil.APNNET.CMNET, ApnUtil.getApnType(context));
		Carriers.apn = "cmwap";
		assertEquals(ApnUtil.APNNET.CMWAP, ApnUtil.getApnType(context));
		Carriers.apn = "3gnet";
		assertEquals("nomatch", ApnUtil.getApnType(context));
		// The selected key reaches the provider through update, stored under APN_ID.
		ApnUtil.setSelectedApnKey(context, "7");
		assertEquals("7", Carriers.updated.getAsString(ApnUtil.APN_ID));

		assertFalse(PlatformVersion.checkIsOMS());
		assertEquals("Androidunknown version", PlatformVersion.getInstance().getDeviceVersion());
		// A list holding the current model, upper-cased and padded with spaces, makes checkOMS
		// true, while a list without it makes it false.
		PlatformVersion.setOMSList(Arrays.asList("", " " + Build.MODEL.toUpperCase() + " "));
		assertTrue(PlatformVersion.checkOMS());
		PlatformVersion.setOMSList(Arrays.asList("OMS-PHONE"));
		assertFalse(PlatformVersion.checkOMS());

		// init must come before getIdByName; the path "res/Back_Logo.PNG" resolves to back_logo,
		// and a null name gives -1.
		GameActivity.init(context);
		assertEquals(R.drawable.back_logo, GameActivity.getIdByName("res/Back_Logo.PNG", "drawable"));
		assertEquals(-1, GameActivity.getIdByName(null, "drawable"));
		assertEquals("无效的播放地址", StringResName.getString(StringResName.STR_INVALID_ADDR));
		assertEquals(R.string.buffered_cn, StringResName.getStringID(StringResName.STR_BUFFERED));

		// Scaling 200×300 to width 100 with height 0 keeps the ratio: 300 × 100 / 200 = 150.
		Bitmap zoomed = Tool.zoomImageWithSameRate(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888), 100, 0);
		assertEquals(100, zoomed.getWidth());
		assertEquals(150, zoomed.getHeight());
	}
}
