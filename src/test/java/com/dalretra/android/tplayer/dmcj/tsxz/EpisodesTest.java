/*
 * Robolectric tests of the episode list: paging through the host's list ten at a time, and what
 * picking an episode leads to. That outcome depends on whether the host clears the episode to play
 * and on whether a quality is remembered.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ListView;

import org.junit.Test;

public class EpisodesTest extends PlayerTestBase {

	private static ListView episodes(TMBPlayer player) {
		return player.findViewById(R.id.list_sessions);
	}

	/**
	 * Twelve episodes make two pages, with two on the second. Next is disabled on the last page,
	 * and a further click keeps 2/2.
	 */
	@Test
	public void pagesOfTenFromTheHost() {
		TMBPlayer player = start(extras(1));
		assertEquals("1/2页", text(player, R.id.tv_pageInfo));
		assertEquals(10, episodes(player).getAdapter().getCount());
		player.findViewById(R.id.btn_nextPage).performClick();
		run(200);
		assertEquals("2/2页", text(player, R.id.tv_pageInfo));
		assertEquals(2, episodes(player).getAdapter().getCount());
		assertFalse(player.findViewById(R.id.btn_nextPage).isEnabled());
		player.findViewById(R.id.btn_nextPage).performClick();
		run(200);
		assertEquals("2/2页", text(player, R.id.tv_pageInfo));
		player.findViewById(R.id.btn_prePage).performClick();
		run(200);
		assertEquals("1/2页", text(player, R.id.tv_pageInfo));

		// The page list labels row 1 as 11-12, and picking that row fetches page 2, at a size of
		// 10, from the host.
		ListView pages = player.findViewById(R.id.list_pages);
		assertEquals("11-12", pages.getAdapter().getItem(1));
		pages.performItemClick(null, 1, 1);
		run(200);
		assertEquals("2/2页", text(player, R.id.tv_pageInfo));
		assertTrue(hostGot("queryListPage[1, xz001, 2, 10]"));
	}

	/**
	 * With canPlay set, list position 4 loads the fifth episode and plays it in place, and the
	 * activity does not finish.
	 */
	@Test
	public void pickedEpisodePlaysInPlaceWhenTheHostClearsIt() {
		host.setCanPlay(true);
		TMBPlayer player = start(extras(1));
		episodes(player).performItemClick(null, 4, 4);
		run(1500);
		assertTrue(hostGot("queryAnimationContent[1, xz001, c05, 1, 1]"));
		assertEquals("第5集", text(player, R.id.tv_title));
		assertTrue(player.playUrl.endsWith("c05_1.mp4"));
		assertTrue(player.player.isPlaying());
		assertFalse(player.isFinishing());

		// Without a play address at the remembered quality the list stays usable.
		Bundle hd = extras(1);
		hd.putInt("quality", 2);
		player = start(hd);
		episodes(player).performItemClick(null, 2, 2);
		run(1500);
		assertTrue(hostGot("queryAnimationContent[1, xz001, c03, 2, 1]"));
		assertEquals("无效的播放地址", text(player, R.id.tv_playInfo));
		assertTrue(episodes(player).isClickable());
	}

	/**
	 * Without canPlay, the content result exits the player and the host gets a state call. With
	 * isRemember false, the click itself exits and the host gets a command instead.
	 */
	@Test
	public void pickedEpisodeGoesToTheHostWhenNotClearedOrWithoutARememberedQuality() {
		TMBPlayer player = start(extras(1));
		episodes(player).performItemClick(null, 2, 2);
		run(500);
		assertTrue(player.isFinishing());
		assertTrue(hostGot("sendAnimationState[true, 12, 1, xz001, 雪域童话, c03, 1]"));

		Bundle forgetful = extras(1);
		forgetful.putBoolean("isRemember", false);
		player = start(forgetful);
		episodes(player).performItemClick(null, 2, 2);
		run(500);
		assertTrue(player.isFinishing());
		assertTrue(hostGot("sendCommand[1, xz001, 雪域童话, c03, 01]"));
	}
}
