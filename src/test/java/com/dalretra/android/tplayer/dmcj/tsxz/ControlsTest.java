/*
 * Robolectric tests that drive a started TMBPlayer through its on-screen controls. They check the
 * resulting position and play state, surface layout sizes, stream volume, window brightness,
 * dialogs, toasts and the calls recorded by the host. Every test starts its own player from the
 * base class's extras, clicks or taps views, lets time pass with run, and then asserts on the
 * outcome.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.dalretra.android.tplayer.dmcj.widget.QualityDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ControlsTest extends PlayerTestBase {

	/**
	 * Gives the resource id the view's current background was created from, so backgrounds can be
	 * compared with R.drawable ids.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Reads the layout-param width and height, which are the values the player's sizing code
	 * assigns, not a measured size.
	 */
	private static int[] surfaceSize(TMBPlayer player) {
		View surface = player.findViewById(R.id.surfaceView_Video);
		return new int[] { surface.getLayoutParams().width, surface.getLayoutParams().height };
	}

	/**
	 * Covers pause, resume, button seeks and time-bar seeks. A control tapped soon after a start
	 * or a seek gets the buffering toast instead of acting.
	 */
	@Test
	public void playPauseSeekAndRefusals() {
		TMBPlayer player = start(extras(1));
		View playPause = player.findViewById(R.id.btn_PlayPause);
		tap(playPause);
		assertFalse(player.player.isPlaying());
		assertEquals(TMBPlayer.PLAY_STATE_PAUSE, player.getPlayState());
		tap(playPause);
		run(100);
		tap(playPause);
		assertEquals("正在缓冲，请稍候", toast());
		run(1000);
		assertTrue(player.player.isPlaying());

		// Forward must move at least 10000 ms. Backward is refused straight after that seek, and
		// once allowed after 500 ms it must land within 1000 ms of the start, so both steps are
		// about the same size.
		int before = player.player.getCurrentPosition();
		tap(player.findViewById(R.id.btn_PlayForward));
		assertTrue(player.player.getCurrentPosition() >= before + 10000);
		tap(player.findViewById(R.id.btn_PlayBackward));
		assertEquals("正在缓冲，请稍候", toast());
		run(500);
		tap(player.findViewById(R.id.btn_PlayBackward));
		assertTrue(player.player.getCurrentPosition() < before + 1000);

		run(500);
		SeekBar seekBar = player.findViewById(R.id.sbTime);
		// setProgress alone does not fire onStopTrackingTouch, so it is called by hand. Progress
		// 50 must put playback at 60000 ms, give or take 100.
		seekBar.setProgress(50);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals(60000, player.player.getCurrentPosition(), 100);
		run(1500);
		assertTrue(text(player, R.id.tv_playTime).startsWith("01:0"));

		// Home and back: the player that onStop released is opened again at the kept position.
		player.onPause();
		player.onStop();
		player.onRestart();
		player.onStart();
		player.onResume();
		// After the lifecycle round trip, play has to be pressed again. A position above 61000
		// shows playback went on from near the 60000 ms seek point and not from 0.
		tap(playPause);
		run(1000);
		assertTrue(player.player.isPlaying());
		assertTrue(player.player.getCurrentPosition() > 61000);
	}

	/**
	 * On a 470 by 320 landscape screen the first size fills the height at 4:3: 320 * 4 / 3 =
	 * 426.67, kept as 426. Each Full tap flips between that size and 320 by 240.
	 */
	@Test
	@Config(qualifiers = "w470dp-h320dp-land")
	public void fullScreenSwitchesBetweenSizesFittedToTheScreen() {
		TMBPlayer player = start(extras(1));
		assertEquals(426, surfaceSize(player)[0]);
		assertEquals(320, surfaceSize(player)[1]);
		tap(player.findViewById(R.id.btn_Full));
		assertEquals(320, surfaceSize(player)[0]);
		assertEquals(240, surfaceSize(player)[1]);
		tap(player.findViewById(R.id.btn_Full));
		assertEquals(426, surfaceSize(player)[0]);
	}

	@Test
	@Config(qualifiers = "w470dp-h320dp-land")
	public void videoSizesFitALandscapeScreen() {
		TMBPlayer player = start(extras(1));
		player.onVideoSizeChanged(player.player, 160, 120);
		assertEquals(426, surfaceSize(player)[0]);
		player.onSetFullScreen(false);
		assertEquals(320, surfaceSize(player)[0]);
		assertEquals(240, surfaceSize(player)[1]);
		// Outside full screen, a 640 by 480 frame takes the whole 470 by 320 screen, while a
		// portrait 240 by 320 frame is shown at exactly its own size.
		player.onVideoSizeChanged(player.player, 640, 480);
		assertEquals(470, surfaceSize(player)[0]);
		assertEquals(320, surfaceSize(player)[1]);
		player.onVideoSizeChanged(player.player, 240, 320);
		assertEquals(240, surfaceSize(player)[0]);
		assertEquals(320, surfaceSize(player)[1]);
	}

	@Test
	public void volumeMuteSliderAndKeys() {
		TMBPlayer player = start(extras(1));
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		View mute = player.findViewById(R.id.btnVolume);
		// The mute button starts with the mute_volume background. Its first click leaves the music
		// stream at 7, and volume up then adds one step.
		assertEquals(R.drawable.mute_volume, background(mute));
		mute.performClick();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Muting sets the stream to 0 with the mute background, and the next click restores 8, the
		// level held before muting.
		mute.performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.mute_volume, background(mute));
		mute.performClick();
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		player.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		View slider = player.findViewById(R.id.sbVolume);
		long now = SystemClock.uptimeMillis();
		// On the vertical slider, a touch at the bottom edge (y equal to the height) gives 0 and
		// one at the top edge (y 0) gives the stream maximum.
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, slider.getHeight(), 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, slider.getHeight(), 0));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 0, 0));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void brightnessPanelSetsTheWindowsBrightness() {
		TMBPlayer player = start(extras(1));
		player.findViewById(R.id.btn_Brightness).performClick();
		assertEquals(View.VISIBLE, player.findViewById(R.id.layout_brightness).getVisibility());
		((SeekBar) player.findViewById(R.id.sb_brightness)).setProgress(51);
		// Progress 51 must give a window screenBrightness of 0.2, which equals 51 / 255.
		assertEquals(0.2f, player.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void controlPanelTogglesOnTapHidesItselfAndScreenLockStopsTaps() {
		TMBPlayer player = start(extras(1));
		View screen = player.findViewById(R.id.layout_tmbPlayer);
		View panel = player.findViewById(R.id.layout_controlPanel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		run(6000);
		// The hide task is run by hand after 6000 ms, and after run(0) the panel must be gone. A
		// click on the screen then brings it back.
		player.mytask.run();
		run(0);
		assertEquals(View.GONE, panel.getVisibility());
		screen.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// A tap in the middle of the video hides the panel; the volume slider is not there.
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		tap(screen);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		CheckBox lock = player.findViewById(R.id.cb_screen_lock);
		// Checking the lock makes the screen unclickable, and back then opens no dialog. The lock
		// box stays shown, and clicking it restores taps.
		lock.setChecked(true);
		assertFalse(screen.isClickable());
		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(lock.isShown());
		lock.performClick();
		assertTrue(screen.isClickable());
	}

	@Test
	public void qualityDialogOffersTheListAndSwitchesFromTheSamePosition() {
		TMBPlayer player = start(extras(3));
		View quality = player.findViewById(R.id.btn_grade);
		// With these extras, the dialog hides the high option and has standard checked.
		quality.performClick();
		QualityDialog dialog = (QualityDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.qd_rb_high_definition).getVisibility());
		assertTrue(((RadioButton) dialog.findViewById(R.id.qd_rb_standard_definition)).isChecked());
		int position = player.player.getCurrentPosition();
		// Choosing low must ask the host for quality 0, play the _0 file without going backwards
		// and set the low background, matching quality 0 in the handler. Standard maps to 1 and
		// the middle background.
		dialog.findViewById(R.id.qd_rb_low_definition).performClick();
		run(1500);
		assertTrue(hostGot("queryQuality[1, xz001, c03, 0]"));
		assertTrue(player.playUrl.endsWith("c03_0.mp4"));
		assertTrue(player.player.getCurrentPosition() >= position);
		assertEquals(R.drawable.btn_qulity_low, background(quality));

		quality.performClick();
		((QualityDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.qd_rb_standard_definition).performClick();
		run(1500);
		assertTrue(player.playUrl.endsWith("c03_1.mp4"));
		assertEquals(R.drawable.btn_qulity_middle, background(quality));
	}

	/**
	 * Clicks a result button, waits 200 ms, and checks that the toast shows the host's message and
	 * that the result handler has enabled the button again.
	 */
	private TMBPlayer clickAndSeeTheHostsAnswer(int button, String answer) {
		TMBPlayer player = start(extras(1));
		player.findViewById(button).performClick();
		run(200);
		assertEquals(answer, toast());
		assertTrue(player.findViewById(button).isEnabled());
		return player;
	}

	@Test
	public void flowerShowsTheHostsAnswer() {
		clickAndSeeTheHostsAnswer(R.id.btn_livehall_addflower, "送花成功");
		assertTrue(hostGot("queryResultByName[xz001, 1]"));
	}

	@Test
	public void eggShowsTheHostsAnswer() {
		clickAndSeeTheHostsAnswer(R.id.btn_livehall_addegg, "扔鸡蛋成功");
		assertTrue(hostGot("fetchResult[xz001, 1]"));
	}

	@Test
	public void favouriteShowsTheHostsAnswer() {
		clickAndSeeTheHostsAnswer(R.id.btn_livehall_favorite, "收藏成功");
		assertTrue(hostGot("loadResult[xz001, 1]"));
	}

	@Test
	public void goodMarkAlsoReportsThePlayedTime() {
		// A good mark also starts a played-time report, so two host calls are expected. Both
		// strings stop before their last argument.
		clickAndSeeTheHostsAnswer(R.id.btn_locationTime, "打点成功");
		assertTrue(hostGot("queryResultDetail[1, xz001, c01, "));
		assertTrue(hostGot("checkState[1, xz001, c01, "));
	}

	@Test
	public void shareButtonSendsAnSmsWithTheContentName() {
		// Share must start an ACTION_SENDTO activity to smsto: with no recipient, and the SMS body
		// must be the episode title.
		TMBPlayer player = start(extras(1));
		player.findViewById(R.id.btn_share).performClick();
		Intent sms = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("第1集", sms.getStringExtra("sms_body"));
	}
}
