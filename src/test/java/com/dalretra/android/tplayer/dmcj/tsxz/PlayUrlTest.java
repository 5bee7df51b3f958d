package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayUrlTest {

	@Test
	public void shortAddressShowsInvalidAddressText() {
		Intent intent = new Intent().putExtra("playUrl", "http://a/b").putExtra("url", "http://a/b")
				.putExtra("networkMode", "cmnet").putExtra("viewMode", 1).putExtra("contentId", "c1");
		TMBPlayer player = Robolectric.buildActivity(TMBPlayer.class, intent).setup().get();
		assertEquals("无效的播放地址", ((TextView) player.findViewById(R.id.tv_playInfo)).getText().toString());
	}
}
