/*
 * Plays a video stream or local file through a TMPCPlayer onto a SurfaceView, with a tap-to-toggle
 * control panel for seeking, volume, brightness, quality, episode lists and end-of-playback
 * choices. onCreate builds the views (initUI), copies the launch extras into the shared
 * DataManager (getIntentData), configures the session list and helpers (init) and wires the
 * listeners (initViewAction), then play() parses the URL query. It then waits on a Handler retry
 * loop until a network connection and the surface exist, and open() builds the player with this
 * activity as every listener. Player callbacks drive playState through setPlayState, and buffering
 * events switch the loading UI and decide whether seeking is allowed. Resume positions live in
 * SharedPreferences as numbered "position#contentId" slots plus a total, while a Timer hides idle
 * controls and a one-second Handler loop refreshes the progress bar.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.AnimationContentCatalogueEntity;
import com.brinevik.pluginInterface.AnimationContentEntity;
import com.dalretra.android.player.TMPCPlayer;
import com.dalretra.android.tplayer.dmcj.adapter.SessionsAdapter;
import com.dalretra.android.tplayer.dmcj.loadgallery.Net;
import com.dalretra.android.tplayer.dmcj.service.ListenNetStateService;
import com.dalretra.android.tplayer.dmcj.util.AudioFocusHelper;
import com.dalretra.android.tplayer.dmcj.util.BatteryStateMonitor;
import com.dalretra.android.tplayer.dmcj.util.DataManager;
import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;
import com.dalretra.android.tplayer.dmcj.util.PlatformVersion;
import com.dalretra.android.tplayer.dmcj.widget.ExitDialog;
import com.dalretra.android.tplayer.dmcj.widget.QualityDialog;
import com.dalretra.android.tplayer.dmcj.widget.VerticalSeekBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <h1>主播放界面</h1>
 * 静态成员定义了播放状态。<br>
 */
public class TMBPlayer extends Activity implements SurfaceHolder.Callback,
	TMPCPlayer.OnBufferingUpdateListener,
	TMPCPlayer.OnCompletionListener,
	TMPCPlayer.OnErrorListener,
	TMPCPlayer.OnPreparedListener,
	TMPCPlayer.OnSeekCompleteListener,
	TMPCPlayer.OnVideoSizeChangedListener {

	/**
	 * 更新播放进度，每秒执行一次。
	 */
	class Handle_TimeUpdate implements Runnable {
		/**
		 * Re-posts itself every updateInterval milliseconds on tmbHandler, so once onStartPlay
		 * posts it the refresh keeps running until onDestroy clears tmbHandler's callbacks; while
		 * displayProgressEnable is false each tick does nothing visible.
		 */
		public void run() {
			displayProgress();
			if (tmbHandler != null) {
				tmbHandler.postDelayed(this, updateInterval);
			}
		}

	}

	/**
	 * Static, so it outlives a single instance; showLogo sets it and hideLogo clears it, and the
	 * click handler and onConfigurationChanged read it to decide whether the logo layer must be
	 * shown again after the panel hides or the screen rotates.
	 */
	private static boolean isLogoVisible = false;
	public static final int updateInterval = 1000;

	public static final int SHOW_CONTROL_PANEL = 1;

	private static final int CONTROL_STATE_SHOW = 0;
	private static final int CONTROL_STATE_HIDE = 1;
	public static final int hideInterval = 5000;
	/**
	 * replay() compares the time since getUrlTime against this limit to decide whether an online
	 * play address must be fetched again before replaying.
	 */
	public static final long URL_TIMEOUT = 480000;// 8 * 60 * 1000;
	public static final int VIEW_MODE_ONLINE = 1;
	public static final int VIEW_MODE_OFFLINE = 0;
	/**
	 * Request codes for work threads; the only one sent from this class is RECOMMENDS_THREAD,
	 * through tmbHandler.sendEmptyMessage in the end-of-playback menu.
	 */
	public static final int MARK_TIME_THREAD = 8;
	/**
	 * getPosition treats a loop index reaching 21 as "all 20 resume slots are used", and then
	 * overwrites slot 1 instead of adding slot 21.
	 */
	private static final int MAX_HISTORY_PAUSE = 21;
	/**
	 * Name of the private SharedPreferences file that holds resume data; keys PROGRAM_FLAG plus a
	 * slot number hold "position#contentId" strings, and HISTORY_PAUSE_TOTAL holds the number of
	 * slots in use as an int.
	 */
	private static final String PAUSE_CACHE = "dalretra_tplayer_program_cache";
	private static final String HISTORY_PAUSE_TOTAL = "history_pause_total";
	private static final String PROGRAM_FLAG = "program";
	private static final int PLAYOFFSET = 0;
	private boolean isLive = false;

	private boolean isMonitorVideo = false;
	private boolean enableRotate = true;
	private boolean isLandScape = false;

	private TextView tv_PlayDuration, tv_PlayInfo;
	TextView tv_PlayTime, tv_PlayNetworkSpeed;
	private SurfaceView surfaceView_Video;
	private SurfaceHolder surfaceHolder;

	private RelativeLayout layout_logo, layout_ControlPanel;
	private RelativeLayout layout_navigationBar;
	private ImageView logoImageView;
	private RelativeLayout layout_DalretraPlayer;
	private RelativeLayout layout_loadingLandspace;
	private Button btn_PlayBackward, btn_PlayForward, btn_PlayPause, btn_Full, btn_Close;
	private LinearLayout llPrompt;
	private CheckBox cbScreenLock;
	private TextView tvTitle;
	private ImageView ivBattery;
	private Button btnShare, btnBrightness;
	private ProgressBar pbLoading;

	private Bitmap mLogoBitmap;

	public final static String TAG = "TMBPlayer";

	/**
	 * Toggled with XOR in mClick, which only works because CONTROL_STATE_SHOW is 0 and
	 * CONTROL_STATE_HIDE is 1: 0 ^ 1 gives 1 (hide) and 1 ^ 1 gives 0 (show).
	 */
	int controlState = CONTROL_STATE_SHOW;

	public static final int NO = 0, YES = 1;

	public static final int SWITCH_BACK_AUTO_PLAY = 14;
	public static final int ADD_EGG_THREAD = 5;
	public static final int ADD_MARK_THREAD = 7;
	public static final int ADD_COMMENT_THREAD = 15;
	public static final int CHOOSE_QUALITY_THREAD = 13;
	public static final int GET_SESSION_CONTENT_THREAD = 10;
	public static final int GET_SESSION_LIST_PRE = 0, GET_SESSION_LIST_NEXT = 1, GET_SESSION_LIST_THREAD = 2;
	public static final int CHANGE_QUALITY_THREAD = 3;
	public static final int ADD_FLOWER_THREAD = 4;
	public static final int ADD_FAVORITE_THREAD = 6;
	public static final int ADD_BROWSING_THREAD = 9;
	public static final int AUTH_THREAD = 11;
	public static final int REGET_URL_THREAD = 12;
	public static final int RECOMMENDS_THREAD = 16;
	SeekBar playTimeProgress;
	private SeekBar sbBrightness;
	long startTimeTemp;
	/**
	 * lassTime is the last interaction stamp written by needHide; MyTask, running on the Timer
	 * thread, compares currentTime against it to decide when the panel has been idle long enough.
	 */
	static long lassTime = 0, currentTime = 0;
	boolean needHide = false;
	Button btnVolume;
	AudioManager audioManager = null;
	int audioVolume;
	private int maxVolume, audioVolumeTemp;
	boolean isMute = false;
	private VerticalSeekBar volumeSeekBar;
	private RelativeLayout layout_volume;
	RelativeLayout layout_brightness;

	TMPCPlayer player = null;
	private NetworkHandler netHandler = null;

	TMBHandler tmbHandler = null;
	Handle_TimeUpdate handle_TimeUpdate = null;
	boolean bSessionGetting = false;
	ListView lvPages, lvSessions;
	ViewGroup mNextSessionLayout;
	ListView mNextSessionMenuList;
	private Boolean haveNextSession = false;
	AnimationContentCatalogueEntity contentCatalogueEntity;

	/**
	 * seekvalue is the target of seekTo in milliseconds, offset is the 10000 ms jump used by the
	 * forward and backward buttons, durationtime is the length reported by the player, and
	 * pausePos is the position used for resuming, quality changes and history reports.
	 */
	int seekvalue = 0, offset = 10000, durationtime = 0, pausePos = 0;
	private int stopPos = 0;
	int pauseSeekValue = 0;
	public static String Msisdn = "13800000000";

	private String lg;

	// 布局兼容性处理
	private int displayWidth = 0;
	private int displayHeight = 0;
	int openLocalTime;
	long getUrlTime;

	boolean isFull = false;
	String playUrl = null;
	String qualityListTemp;
	private String realUrl = null;
	private String netType = "default";
	private String phoneModel = "JAVA_RENDER";
	public static final String[][] Mobile_List = { { "PUSH_BUFFER", "PUSH_BUFFER", "DISPLAY_OUTSIDE(JAVA)" },
		{ "JAVA_RENDER", "JAVA_RENDER", "PUSH_BUFFER" },
		{ "MODE_DALRETRA", "MODE_DALRETRA", "PIXEL_FORMAT_RGB_565" },
		{ "SAMSUNG_I7680", "OVERLAY_OMAP3", "OVERLAY_FORMAT_YCbYCr_422_I" },
		{ "MOTO MT810", "OVERLAY_OMAP3", "OVERLAY_FORMAT_CbYCrY_422_I" },
		{ "LENOVO_O3", "OVERLAY_ANDROID", "PIXEL_FORMAT_YCBCR_420_SEMI_SP" }, { "ZTE_U900", "OVERLAY_PXA", "OVERLAY_FORMAT_YCbCr_420_SP" },
		{ "ASUS T10", "OVERLAY_PXA2", "OVERLAY_FORMAT_YCbCr_420_SP" }, { "DOPOD A8188", "OVERLAY_OMAP3", "OVERLAY_FORMAT_CBYCRY_420_I" },
		{ "Dopod 3380", "POSTBUFFER", "PIXEL_FORMAT_RGB_565" } };

	private String tmbversion = "00";
	private boolean Tmbrd = false;

	/**
	 * setPlayState maps each of these values to a play/pause icon and to whether the seek bar is
	 * enabled; adaptLogo shows the logo only in LOADING, NOPLAY or STOP.
	 */
	public static final int PLAY_STATE_STOP = 0;
	public static final int PLAY_STATE_PLAY = 1;
	public static final int PLAY_STATE_PLAYING = PLAY_STATE_PLAY;
	public static final int PLAY_STATE_PAUSE = 2;
	public static final int PLAY_STATE_BUFFERING = 3;
	public static int PLAY_STATE_LOADING = 4;
	public static final int PLAY_STATE_ERROR = 5;
	public static final int PLAY_STATE_NOPLAY = -1;// before state=playing or
													// pausing

	private static boolean isJavaRenderMode = true;
	private boolean isSupportHD = true;
	private static TMBPlayer instance = null;
	private AudioFocusHelper audioFocusHelper;
	private static boolean isDebug = true;

	/**
	 * Receive byte counters from TrafficStats; mRunnable differences them every three seconds, and
	 * firstCount makes onBufferingBegin start that runnable only once per activity.
	 */
	long mCurrentRX = 0, mOldStartRX = 0;
	boolean firstCount = true;

	/**
	 * play() cancels the current MyTask and schedules a fresh one every hideInterval, because a
	 * cancelled TimerTask cannot be scheduled again.
	 */
	MyTask mytask = new MyTask();
	Timer timer = new Timer();

	RelativeLayout layout_sessions;
	private LinearLayout llMoreLayout;
	private Button btnSessions;
	TextView tvPageTitle;
	private ImageButton btnPrePage, btnNextPage;
	TextView tvPageInfo;
	Button btnQuality, btnFavorite, btnMark, btnAddFlower, btnAddEgg;
	boolean isStop = false, isPause = false;
	/**
	 * Defaults to quality 1; getIntentData overwrites it with the launch quality when the user
	 * chose to remember it, and nextPlay requests the next episode at this quality.
	 */
	int rememberQuality = 1;
	private String lastNetType = "default";
	private BatteryStateMonitor batteryStateMonitor;
	DataManager dataManager;
	int pageCount = 0;
	private Intent netListenIntent = null;
	String buffered = null;
	protected int playState = PLAY_STATE_NOPLAY;
	boolean isComplete = false;
	boolean isBufferComplete = false;
	/**
	 * Makes surfaceChanged capture statusBarHeight only once, on the first surface change while
	 * not in full-screen mode.
	 */
	private boolean isFirstSurfaceChange = true;

	private int statusBarHeight;
	private RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	/**
	 * Source video size from onVideoSizeChanged; the normal and full sizes and margins below are
	 * derived from it by calcVideoSizeToFitScreen and getVideoParamToFitScreen.
	 */
	private int videoOrigWidth;
	private int videoOrigHeight;
	private int videoNormalWidth;
	private int videoNormalHeight;
	private int videoFullWidth;
	private int videoFullHeight;
	private int videoNormalMarginLeft;
	private int videoNormalMarginTop;
	private int videoFullMarginLeft;
	private int videoFullMarginTop;
	/**
	 * sessionPage is 1-based and set from the page list; pagesize 10 is the page length
	 * markPlayingItem uses to find an episode's row within a page.
	 */
	int sessionPage = 1;
	int pagesize = 10;
	/**
	 * Set by changeQuality and cleared in onStartPlay; while set, MyTask leaves the panel visible
	 * and onStartPlay resumes at pausePos instead of asking about a saved position.
	 */
	private boolean isChangeQuality = false;
	/**
	 * True once the player has been stopped and released by destroyPlayer or onStop, so those
	 * calls run at most once per opened player; onPlay drops the stale reference when it is set so
	 * open() builds a new player, and onStartPlay resets it.
	 */
	private boolean isHasRelease = false;
	PopupWindow popupWindow = null;
	QualityDialog qualityDialog;
	List sessions;
	/**
	 * True only for seekable on-demand content: handlePlayUrl sets it when the URL has a query
	 * without islive=true or type=1, and fixVideoParams later overrides it from the player's own
	 * pausable, seekable and duration values. It gates seeking, pause versus stop, and saving
	 * resume positions.
	 */
	boolean isAddressable = false;

	/**
	 * 延时后继续尝试连接网络并打开播放地址
	 */
	class StartPlayHandler extends Handler {

		/**
		 * Each message calls netConnectedAndOpen, which re-arms this handler with sleep(100) until
		 * the network and surface are ready, so the pair forms a polling loop.
		 */
		@Override
		public void handleMessage(Message msg) {
			netConnectedAndOpen();
			super.handleMessage(msg);
		}

		/**
		 * Removes any pending message 0 before posting a new one, so at most one retry is ever
		 * queued regardless of how many callers ask.
		 */
		public void sleep(long delayMillis) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

	}

	/**
	 * 延时后检查网络是否已连接，连接后退出
	 */
	class ChangeNetTypeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Polls netConnectedAndExit, which re-arms this handler every 200 ms until netHandler
			// reports a connection and then finishes the activity.
			netConnectedAndExit();
			super.handleMessage(msg);
		}

		public void sleep(long delayMillis) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	/**
	 * Created during construction, so both handlers post to the main thread's looper;
	 * onTPlayerExit sets spHandler to null, and later callers check for null before using it.
	 */
	private StartPlayHandler spHandler = new StartPlayHandler();
	private ChangeNetTypeHandler cntHandler = new ChangeNetTypeHandler();
	/**
	 * Cleared in onPause and checked in onResume, so icons and the panel are restored only when
	 * the activity really returns from the background.
	 */
	private boolean foreground = true;
	private boolean isResume = false;

	/**
	 * 点击播放区域时切换控制面板的显示
	 */
	View.OnClickListener mClick = new View.OnClickListener() {
		// Only taps on the root player layout toggle the panel; after hiding, the logo is either
		// raised above the video again or removed, depending on isLogoVisible. Checking the screen
		// lock makes the layout unclickable, so no toggle happens then.
		public void onClick(View v) {
			if (player != null) {

				if (v.equals(layout_DalretraPlayer)) {
					controlState = controlState ^ 1;
					showControlPanel(controlState);
					if (controlState == CONTROL_STATE_HIDE) {
						if (isLogoVisible) layout_logo.bringToFront();
						else {
							if (layout_logo.isShown()) layout_logo.setVisibility(View.GONE);
						}

					}

				}

			}
			else {
				Tool.printLog("vide is null");
			}

		}
	};
	/**
	 * Filled by getPosition: recordpos is the slot for the current content and history_pause_total
	 * the slot count to store; saving is skipped while either is 0.
	 */
	private int history_pause_total = 0; // 暂停列表中已存储数据的总数
	private int recordpos = 0; // 记录当前位置
	/**
	 * Cleared on pause, stop, seek and destroy, and set again when buffering completes or
	 * startPlayAt runs, so the progress bar is not moved while the player position is in flux.
	 */
	boolean displayProgressEnable = true;

	/**
	 * Reused by getStatusBarHeight(int, int) to avoid allocating a new Rect on every display-size
	 * lookup.
	 */
	private Rect displayFrameRect = new Rect();
	private Method method = null;

	/**
	 * 控制面板显示一段时间后自动隐藏
	 */
	class MyTask extends TimerTask {
		/**
		 * Runs on the Timer thread every hideInterval: when hiding is armed and more than 5000 ms
		 * have passed since lassTime, and buffering has finished without playback completing, it
		 * hides the panel through runOnUiThread because views may only be touched on the UI
		 * thread. For example, with needHide(true) at 1000 ms and runs at 5000 and 10000 ms, the
		 * first check sees 4000 ms and waits, the second sees 9000 ms and hides.
		 */
		@Override
		public void run() {
			if (needHide) {
				currentTime = SystemClock.elapsedRealtime();
				if (currentTime - lassTime > hideInterval) {
					if (isBufferComplete && !isComplete) {
						if (!isChangeQuality) {
							runOnUiThread(new Runnable() {
								public void run() {
									showControlPanel(CONTROL_STATE_HIDE);
								}
							});
						}
						// Disarms hiding after one attempt, including during a quality change
						// where nothing is hidden, so the panel stays until the next
						// needHide(true).
						needHide = false;
					}
				}
			}
		}
	}

	/**
	 * Stores each new instance in the static field so other classes can reach the running player
	 * through getInstance.
	 */
	public TMBPlayer() {
		instance = this;
	}

	/**
	 * Returns the most recently constructed player; when none exists it constructs one directly
	 * with new rather than through the system.
	 */
	public static TMBPlayer getInstance() {
		if (instance == null) instance = new TMBPlayer();
		return instance;
	}

	/**
	 * 初始化播放界面
	 */
	private void initUI() {
		// Inflates the layout, measures the display, finds every view and reads the current music
		// volume; the other init steps and setPlayState depend on the view fields assigned here.
		Tool.printLog("initUI() called!");
		Tool.printLog("" + playState);
		setContentView(R.layout.videodisplay);

		/* 获取分辨率 */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		isLandScape = isDeviceLandscape();
		int virtualWidthPixels = dm.widthPixels;
		int virtualHeightPixels = dm.heightPixels;
		float scale = dm.density;
		// The density-multiplied sizes are only written to the log; layout maths use displayWidth
		// and displayHeight from regetDisplaySize.
		int actualWidthPixels = (int) (virtualWidthPixels * scale);
		int actualHeightPixels = (int) (virtualHeightPixels * scale);

		Tool.printLog("density(float) = " + scale);
		Tool.printLog("virtualWidthPixels = " + virtualWidthPixels + " virtualHeightPixels = " + virtualHeightPixels);
		Tool.printLog("actualWidthPixles = " + actualWidthPixels + " actualHeightPixles = " + actualHeightPixels);

		// get display width and display height
		regetDisplaySize();
		Tool.printLog("displayWidth:" + displayWidth + " displayHeight:" + displayHeight);

		// With rotation disabled on a portrait-held device, width and height are swapped so later
		// size calculations assume a landscape display, for example 480x800 becomes 800x480.
		if (!enableRotate && !isLandScape) {

			if (!isSizeFitLandscape(displayWidth, displayHeight)) {

				int displayWidthTemp = displayWidth;
				displayWidth = displayHeight;
				displayHeight = displayWidthTemp;

			}
			else {
				Tool.printErrorLog("Check screen oritention conflict!");
			}
		}

		layout_DalretraPlayer = (RelativeLayout) findViewById(R.id.layout_tmbPlayer);
		layout_DalretraPlayer.setKeepScreenOn(true);
		layout_DalretraPlayer.setBackgroundColor(Color.BLACK);
		playTimeProgress = (SeekBar) findViewById(R.id.sbTime);
		btn_Close = (Button) findViewById(R.id.btn_Close);

		tv_PlayTime = (TextView) findViewById(R.id.tv_playTime);
		tv_PlayTime.setVisibility(View.INVISIBLE);
		tv_PlayDuration = (TextView) findViewById(R.id.tv_playDuration);
		tv_PlayDuration.setVisibility(View.INVISIBLE);
		tv_PlayInfo = (TextView) findViewById(R.id.tv_playInfo);
		tv_PlayNetworkSpeed = (TextView) findViewById(R.id.tv_network_speed);

		buffered = StringResName.getString("buffered");
		/* SurfaceView for playing video */
		surfaceView_Video = (SurfaceView) findViewById(R.id.surfaceView_Video);

		surfaceView_Video.gatherTransparentRegion(new Region(0, 0, displayWidth, displayHeight));

		layout_ControlPanel = (RelativeLayout) findViewById(R.id.layout_controlPanel);
		btn_PlayBackward = (Button) findViewById(R.id.btn_PlayBackward);
		btn_PlayPause = (Button) findViewById(R.id.btn_PlayPause);
		btn_PlayForward = (Button) findViewById(R.id.btn_PlayForward);
		btn_Full = (Button) findViewById(R.id.btn_Full);
		cbScreenLock = (CheckBox) findViewById(R.id.cb_screen_lock);
		layout_logo = (RelativeLayout) findViewById(R.id.layout_logo);
		layout_navigationBar = (RelativeLayout) findViewById(R.id.navigation_bar);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivBattery = (ImageView) findViewById(R.id.iv_battery);
		btnShare = (Button) findViewById(R.id.btn_share);

		btnVolume = (Button) findViewById(R.id.btnVolume);
		btnBrightness = (Button) findViewById(R.id.btn_Brightness);
		sbBrightness = (SeekBar) findViewById(R.id.sb_brightness);
		layout_volume = (RelativeLayout) findViewById(R.id.layout_volume);
		volumeSeekBar = (VerticalSeekBar) findViewById(R.id.sbVolume);

		layout_brightness = (RelativeLayout) findViewById(R.id.layout_brightness);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Restore level for unmuting when no earlier level was saved: half the stream maximum, for
		// example 7 when the maximum is 15.
		audioVolumeTemp = maxVolume / 2;
		volumeSeekBar.setMax(maxVolume);
		volumeSeekBar.setProgress(audioVolume);
		volumeSeekBar.setThumbOffset(1);
		// A device already at zero music volume starts in the muted state with the mute icon.
		if (audioVolume == 0) {
			isMute = true;
			btnVolume.setBackgroundResource(R.drawable.mute_volume);
		}
		btnSessions = (Button) findViewById(R.id.btn_sessions);
		layout_sessions = (RelativeLayout) findViewById(R.id.layout_sessions);
		lvPages = (ListView) findViewById(R.id.list_pages);
		lvSessions = (ListView) findViewById(R.id.list_sessions);
		tvPageInfo = (TextView) findViewById(R.id.tv_pageInfo);
		btnPrePage = (ImageButton) findViewById(R.id.btn_prePage);
		btnNextPage = (ImageButton) findViewById(R.id.btn_nextPage);
		tvPageTitle = (TextView) findViewById(R.id.tv_pageTitle);
		llMoreLayout = (LinearLayout) findViewById(R.id.ll_more_opretion_bar);
		btnQuality = (Button) findViewById(R.id.btn_grade);
		btnAddFlower = (Button) findViewById(R.id.btn_livehall_addflower);
		btnAddEgg = (Button) findViewById(R.id.btn_livehall_addegg);
		btnFavorite = (Button) findViewById(R.id.btn_livehall_favorite);
		btnMark = (Button) findViewById(R.id.btn_locationTime);
		pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
		llPrompt = (LinearLayout) findViewById(R.id.lay_prompt);
		// Must come after the seek bar and play button are found, since setPlayState changes both.
		setPlayState(PLAY_STATE_NOPLAY);

		zoomLogoImage();

		Tool.printLog("isLandscapte = " + isDeviceLandscape());

		adaptFullButton();

	}

	/**
	 * 对播放界面中各个控件添加事件监听
	 */
	private void initViewAction() {
		layout_DalretraPlayer.setOnClickListener(mClick);
		// Each touch listener acts on ACTION_UP and returns false so the button still receives the
		// event for its own pressed state; full-screen toggling is allowed only while the player
		// is actually playing.
		btn_Full.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (player != null && player.isPlaying()) {
						onSetFullScreen(!isFull);
						adaptFullButton();
					}
					else {
						showOperateNotAllowedOnBuffering();
					}
				}
				return false;
			}
		});
		btn_Close.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					new ExitDialog(TMBPlayer.this, 1).show();
				}
				return false;
			}
		});
		playTimeProgress.setEnabled(false);
		playTimeProgress.setProgress(0);
		playTimeProgress.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		playTimeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				needHide(false);
			}

			// Converts the bar position to milliseconds: with a 600000 ms duration and progress 30
			// of a maximum of 100, seekvalue is 180000. The long cast keeps durationtime times
			// progress from overflowing int, and a zero maximum skips the seek.
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (seekBar.getMax() > 0) {
					seekvalue = (int) ((long) durationtime * seekBar.getProgress() / seekBar.getMax());
					seekTo(seekvalue);
				}
				needHide(true);
			}
		});
		btn_PlayPause.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Play and pause are refused while buffering, because the player state is not
					// settled yet.
					if (playState == PLAY_STATE_BUFFERING) {
						showOperateNotAllowedOnBuffering();
					}
					else {
						handlePlayOrPause();
					}
				}
				return false;
			}
		});
		btn_PlayBackward.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP && player != null) {
					// Steps back ten seconds from the current position; seekTo clamps a negative
					// result such as 4000 - 10000 to 0.
					seekvalue = player.getCurrentPosition() - offset;
					seekTo(seekvalue);
					needHide(true);
				}
				return false;
			}
		});
		btn_PlayForward.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP && player != null) {
					// Steps forward ten seconds; seekTo clamps a target past the end to the
					// duration.
					seekvalue = player.getCurrentPosition() + offset;
					seekTo(seekvalue);
					needHide(true);
				}
				return false;
			}
		});
		btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareMessage(dataManager.getContentName());
			}
		});
		btnVolume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				volumeControl();
				needHide(true);
			}
		});
		btnBrightness.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (layout_brightness.getVisibility() == View.VISIBLE) {
					layout_brightness.setVisibility(View.GONE);
				}
				else {
					layout_brightness.setVisibility(View.VISIBLE);
					layout_brightness.bringToFront();
				}
				needHide(true);
			}
		});
		btnSessions.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opening the episode list calls needHide(false) so the panel stays visible while
				// the user browses it.
				if (layout_sessions.getVisibility() == View.VISIBLE) {
					layout_sessions.setVisibility(View.GONE);
				}
				else {
					layout_sessions.setVisibility(View.VISIBLE);
					layout_sessions.bringToFront();
				}
				needHide(false);
			}
		});
		btnQuality.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new dialog is built on each click from the current quality and quality list;
				// changeQuality later disables and dismisses it.
				qualityDialog = new QualityDialog(TMBPlayer.this, dataManager.getQuality(), dataManager.getQualityList());
				qualityDialog.show();
			}
		});
		btnAddFlower.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AddFlowerClickListener(TMBPlayer.this).onClick(v);
			}
		});
		btnAddEgg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AddEggClickListener(TMBPlayer.this).onClick(v);
			}
		});
		btnFavorite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AddFavoriteClickListener(TMBPlayer.this).onClick(v);
			}
		});
		btnMark.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AddMarkClickListener(TMBPlayer.this).onClick(v);
			}
		});
		volumeSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
				// Writes the chosen level straight to the music stream and keeps the mute flag and
				// icon in step, so level 0 counts as muted.
				audioVolume = progress;
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolume, 0);
				if (audioVolume == 0) {
					isMute = true;
					btnVolume.setBackgroundResource(R.drawable.mute_volume);
				}
				else {
					isMute = false;
					btnVolume.setBackgroundResource(R.drawable.volume_main);
				}
			}

			public void onStartTrackingTouch(VerticalSeekBar seekBar) {
				needHide(false);
			}

			public void onStopTrackingTouch(VerticalSeekBar seekBar) {
				needHide(true);
			}
		});
		lvPages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// bSessionGetting blocks a second page request while one is in progress; a tapped
				// row at position 0 requests page 1.
				if (!bSessionGetting) {
					bSessionGetting = true;
					sessionPage = position + 1;
					new GetSessionListThread(TMBPlayer.this).start();
					refreshPageListInfoBtn();
				}
			}
		});
		lvPages.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				needHide(false);
				return false;
			}
		});
		lvSessions.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				needHide(false);
				return false;
			}
		});
		lvSessions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new SessionItemClickListener(TMBPlayer.this).onItemClick(parent, view, position, id);
				layout_sessions.setVisibility(View.GONE);
			}
		});
		cbScreenLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			// A checked lock makes the player area unclickable so taps no longer toggle the panel,
			// and onKeyDown also ignores Back while it is checked.
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				layout_DalretraPlayer.setClickable(!isChecked);
				needHide(true);
			}
		});
		btnPrePage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!bSessionGetting) {
					new PrePageClickListener(TMBPlayer.this).onClick(v);
				}
			}
		});
		btnNextPage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!bSessionGetting) {
					new NextPageClickListener(TMBPlayer.this).onClick(v);
				}
			}
		});
		sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Applies the bar value to this window only, through setBrightness, without
				// changing the system setting.
				setBrightness(TMBPlayer.this, progress);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				needHide(false);
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				needHide(true);
			}
		});
	}

	/**
	 * Chooses the full-screen button icon from isFull, so it has to be called after every change
	 * to isFull.
	 */
	private void adaptFullButton() {
		if (isFull) btn_Full.setBackgroundResource(R.drawable.history_list_upper);
		else btn_Full.setBackgroundResource(R.drawable.dev_icon_full_size);
	}

	/**
	 * Centres the end-of-playback menu: its width is the display width less 20 px on each side,
	 * and each item is 60 px high, with 3 items when a next episode exists and 2 otherwise. For
	 * example, on an 800x480 display with 3 items the menu is 760x180 at left 20 and top 150.
	 */
	private void adaptNextSession() {
		if (mNextSessionMenuList != null) {
			regetDisplaySize();

			int menuLayoutWidth = displayWidth - 2 * 20;
			int singleMenuItemHeight = 60;// 60px

			int fontHeight = getFontHeight();

			int menuCount = dataManager.isHaveNextSession() ? 3 : 2;

			int menuLayoutHeight = menuCount * singleMenuItemHeight;

			float left = (float) (displayWidth - menuLayoutWidth) / 2;

			float top = (float) (displayHeight - menuLayoutHeight) / 2;

			Tool.printLog("temp: adaptNextSession() called w = " + menuLayoutWidth + "h = " + menuLayoutHeight +
				"left = " + (int) left + "top = " + (int) top);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(menuLayoutWidth, menuLayoutHeight);
			lp.setMargins((int) left, (int) top, 0, 0);

			mNextSessionMenuList.setLayoutParams(lp);

			mNextSessionLayout.updateViewLayout(mNextSessionMenuList, lp);
		}

	}

	/**
	 * Uses a default Paint's metrics; ascent is negative, so descent minus ascent is the full line
	 * height, rounded up to whole pixels.
	 */
	private int getFontHeight() {
		Paint paint = new Paint();
		Paint.FontMetrics fm = paint.getFontMetrics();
		Tool.printLog("temp: fm.descent = " + fm.descent + "fm.ascent = " + fm.ascent);
		return (int) Math.ceil(fm.descent - fm.ascent);
	}


	@Override
	public void onSeekComplete(TMPCPlayer player) {
		Tool.printLog("onSeekComplete() called!");
	}

	private boolean isDeviceLandscape() {
		WindowManager wManager = getWindowManager();
		return isSizeFitLandscape(wManager.getDefaultDisplay().getWidth(), wManager.getDefaultDisplay().getHeight());
	}

	/**
	 * Landscape means strictly wider than tall, so a square size counts as portrait.
	 */
	private boolean isSizeFitLandscape(int width, int height) {
		return width > height;
	}

	/**
	 * Fills the normal and full video sizes from the source size and the display size, using the
	 * longer and shorter side of each so the same maths serve both orientations.
	 */
	private void calcVideoSizeToFitScreen(int videoOriginWidth, int videoOriginHeight) {

		Tool.printLog("calcVideoSizeToFitScreen (0)");

		int videoBigger = getBigger(videoOriginHeight, videoOriginWidth);
		int videoSmaller = getSmaller(videoOriginHeight, videoOriginWidth);

		int screenBigger = getBigger(displayHeight, displayWidth);
		int screenSmaller = getSmaller(displayHeight, displayWidth);

		Tool.printLog("calcVideoSizeToFitScreen (1)");
		// Branch for a video whose orientation matches the screen's.
		if (isSizeFitLandscape(displayWidth, displayHeight) == isSizeFitLandscape(videoOriginWidth, videoOriginHeight)) {
			Tool.printLog("calcVideoSizeToFitScreen (2)");
			if (videoOriginWidth <= displayWidth && videoOriginHeight <= displayHeight) {

				int normalWidth = 0;
				int normalHeight = 0;
				int fullWidth = 0;
				int fullHeight = 0;

				// A video smaller than the screen gets a normal size whose long side equals the
				// screen's short side and a full size whose short side fills the screen. Example
				// on 800x480 with a 320x240 video: normal is 480x360, and full is 320 x (480/240)
				// = 640 by 480.
				normalWidth = screenSmaller;
				normalHeight = (int) (screenSmaller / (float) videoBigger * videoSmaller);
				if (isSizeFitLandscape(displayWidth, displayHeight)) {
					videoNormalWidth = normalWidth;
					videoNormalHeight = normalHeight;
				}
				else {
					videoNormalWidth = normalHeight;
					videoNormalHeight = normalWidth;
				}

				fullWidth = (int) (videoBigger * (screenSmaller / (float) videoSmaller));
				fullHeight = screenSmaller;
				if (isSizeFitLandscape(displayWidth, displayHeight)) {
					videoFullWidth = fullWidth;
					videoFullHeight = fullHeight;
				}
				else {
					videoFullWidth = fullHeight;
					videoFullHeight = fullWidth;
				}
			}
			else {
				// A video larger than the screen in either direction is given the whole display
				// for both normal and full size, without keeping its aspect ratio.
				Tool.printLog("calcVideoSizeToFitScreen (3)");
				Tool.printLog("calcVideoSizeToFitScreen (3) screenBigger=" + screenBigger);
				Tool.printLog("calcVideoSizeToFitScreen (3) screenSmaller=" + screenSmaller);
				if (isSizeFitLandscape(displayWidth, displayHeight)) {
					videoNormalWidth = screenBigger;
					videoNormalHeight = screenSmaller;
				}
				else {
					videoNormalWidth = screenSmaller;
					videoNormalHeight = screenBigger;
				}
				videoFullWidth = videoNormalWidth;
				videoFullHeight = videoNormalHeight;
			}

		}
		else if (videoBigger <= screenSmaller) {
			// Orientations differ and the video's long side fits inside the screen's short side.
			// Example on a landscape 800x480 screen with a 240x320 video: the scaled size 480x360
			// is swapped to 360 wide by 480 high, so the video stays upright.
			Tool.printLog("calcVideoSizeToFitScreen (4)");
			int normalWidth = screenSmaller;
			int normalHeight = (int) ((screenSmaller / (float) videoBigger) * (float) videoSmaller);
			if (isSizeFitLandscape(displayWidth, displayHeight)) {
				// a portrait video on a landscape screen keeps standing upright
				normalWidth = normalHeight;
				normalHeight = screenSmaller;
			}
			videoNormalWidth = normalWidth;
			videoNormalHeight = normalHeight;
			videoFullWidth = normalWidth;
			videoFullHeight = normalHeight;

		}
		else {
			// Orientations differ and the video is too large: its long side is fitted to the
			// screen's short side and the other side scaled to match, swapped on a portrait
			// screen; full size equals normal size here.
			int normalWidth;
			int normalHeight;
			Tool.printLog("calcVideoSizeToFitScreen (5)");

			normalWidth = (int) ((screenSmaller / (float) videoBigger) * (float) videoSmaller);
			normalHeight = screenSmaller;
			if (isSizeFitLandscape(displayWidth, displayHeight)) {
				videoNormalWidth = normalWidth;
				videoNormalHeight = normalHeight;
			}
			else {
				videoNormalWidth = normalHeight;
				videoNormalHeight = normalWidth;
			}
			videoFullWidth = videoNormalWidth;
			videoFullHeight = videoNormalHeight;
		}
	}

	private int getBigger(int a, int b) {
		return a >= b ? a : b;
	}

	private int getSmaller(int a, int b) {
		return a <= b ? a : b;
	}

	/**
	 * Does nothing without a player; otherwise it records the mode, re-lays out the surface and
	 * restarts the idle timer.
	 */
	final void onSetFullScreen(boolean fullScreen) {
		Tool.printLog("onSetFullScreen(sign = " + fullScreen + ")");
		Tool.printLog("isFull:" + isFull);
		if (player != null) {
			isFull = fullScreen;
			fitVideoParamsToScreen();
			needHide(true);
		}
	}

	/**
	 * Both branches restamp lassTime, so any call restarts the five-second idle count; only true
	 * arms MyTask to hide the panel.
	 */
	final void needHide(boolean isShow) {
		if (isShow) {
			needHide = true;
		}
		else {
			needHide = false;
		}
		lassTime = SystemClock.elapsedRealtime();
	}

	/**
	 * A hide request while the episode list is open only closes the list and keeps controlState,
	 * so the next tap hides the panel itself; exceptions while changing views are logged rather
	 * than thrown.
	 */
	final void showControlPanel(int state) {
		try {
			if (state == CONTROL_STATE_SHOW) {
				controlState = CONTROL_STATE_SHOW;
				layout_ControlPanel.setVisibility(View.VISIBLE);
				layout_ControlPanel.bringToFront();
				layout_navigationBar.setVisibility(View.VISIBLE);
				layout_navigationBar.bringToFront();
				if (layout_volume.getVisibility() != View.VISIBLE) {
					layout_volume.setVisibility(View.VISIBLE);
					layout_volume.bringToFront();
				}
				llMoreLayout.setVisibility(View.VISIBLE);
				llMoreLayout.bringToFront();
			}
			else if (state == CONTROL_STATE_HIDE) {

				if (layout_sessions.getVisibility() == View.VISIBLE) {
					layout_sessions.setVisibility(View.GONE);
				}
				else {
					controlState = CONTROL_STATE_HIDE;
					layout_ControlPanel.setVisibility(View.GONE);
					layout_navigationBar.setVisibility(View.GONE);
					if (layout_volume.getVisibility() == View.VISIBLE) {
						layout_volume.setVisibility(View.GONE);
					}
					llMoreLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Tool.printErrorLog(e.toString());
		}
	}

	private void hideLogo() {
		isLogoVisible = false;
		layout_logo.setVisibility(View.GONE);
	}

	/**
	 * Live or non-seekable content is stopped, while addressable content is paused and, when the
	 * player can seek and a slot and a non-zero position are known, its position is saved to the
	 * resume slot together with the slot count.
	 */
	final void onPlayerStop() {
		if (player != null) {
			pausePos = player.getCurrentPosition();
		}
		Tool.printLog("onPlayerStop pausePos=" + pausePos);
		try {
			if (!isAddressable) {
				player.stop();
				setPlayState(PLAY_STATE_STOP);
			}
			else {
				player.pause();
				setPlayState(PLAY_STATE_PAUSE);
				if (player.isSeekable() && history_pause_total != 0 && recordpos != 0 && pausePos != 0) {
					Tool.printLog("onPlayerStop " + " | savePausePosAndSum" + " | contentId =" + dataManager.getContentId() + "; pausePos=" + pausePos);

					savePausePosAndSum(this, PROGRAM_FLAG + recordpos, String.valueOf(pausePos) + "#" + dataManager.getContentId(), 0);
					savePausePosAndSum(this, HISTORY_PAUSE_TOTAL, null, history_pause_total);
				}
			}
			needHide(false);
			setInfo(StringResName.getString("play_pause"));
			transInfoToSeekBar(0);
			displayProgressEnable = false;
		} catch (Exception e) {
			showTip(StringResName.getString("nosupport_pause"));
			e.printStackTrace();
		}
	}

	/**
	 * After a release, the stale reference is dropped so open() builds a new player from playUrl
	 * on the current surface; otherwise the existing player simply resumes.
	 */
	private void onPlay() {
		Tool.printLog("onPlay() player.start()");
		if (isHasRelease) player = null;
		try {
			if (player == null) {
				Tool.printLog("onPlay()  open");
				open(playUrl, surfaceView_Video.getHolder());
			}
			else {
				Tool.printLog("temp :onPlay()->player.start()");
				player.start();
			}
		} catch (Exception e) {
			setInfo(StringResName.getString("play_error"));
			showErrorLogo();

			Tool.printErrorLog(" onPlay |play_error_cn| TMPCPlayer.Start:" + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Clears pending retries and sets spHandler to null before finishing, so netConnectedAndOpen's
	 * null check stops the retry loop from re-arming.
	 */
	final void onTPlayerExit() {
		Tool.printLog("onTPlayerExit() called!");
		if (spHandler != null) {
			spHandler.removeMessages(0);
			spHandler.removeCallbacksAndMessages(this);
			spHandler = null;
		}

		finish();
	}

	private ArrayAdapter getMenuAdapter(String[] item) {
		return new ArrayAdapter(this, R.layout.menu_item_list, R.id.list_menu_item_text, item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				return view;
			}
		};
	}

	/**
	 * Builds the popup shown at the end of playback; rows are recognised by their label text, and
	 * any row that is not "watch next", "replay" or "back" (here the recommendation row) sends
	 * RECOMMENDS_THREAD.
	 */
	private void showNextSession() {
		setInfo("");
		mNextSessionLayout = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903046, null, true);
		mNextSessionMenuList = (ListView) mNextSessionLayout.findViewById(2131099710);
		mNextSessionMenuList.setCacheColorHint(0);
		String[] menuItems = { "推荐", "重新播放", "返回" };
		String[] menuItemsWithNext = { "推荐", "观看下一话", "重新播放", "返回" };
		// The four-item menu, with the next-episode row, is used only when DataManager reports a
		// next episode.
		ArrayAdapter adapter = dataManager.isHaveNextSession() ? getMenuAdapter(menuItemsWithNext) : getMenuAdapter(menuItems);
		mNextSessionMenuList.setAdapter(adapter);
		int popupWidth = getResources().getInteger(2131296256);
		Tool.printLog("showNextSession width=" + popupWidth);
		popupWindow = new PopupWindow(mNextSessionLayout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mNextSessionMenuList.requestFocus();
		mNextSessionMenuList.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back on key-up closes the popup and is consumed so it does not reach the
				// activity.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					popupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		mNextSessionMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String item = (String) parent.getItemAtPosition(position);
				popupWindow.dismiss();
				if ("观看下一话".equals(item)) {
					nextPlay();
				}
				else if ("重新播放".equals(item)) {
					replay();
				}
				else if ("返回".equals(item)) {
					exitPlayer();
				}
				else {
					tmbHandler.sendEmptyMessage(RECOMMENDS_THREAD);
				}
			}
		});
		popupWindow.showAtLocation(mNextSessionLayout, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	/**
	 * Rejects null, empty or addresses shorter than 15 characters by showing the invalid-address
	 * text and leaving playUrl unchanged.
	 */
	final void getPlayUrl(String url) {
		if (url == null || url.equals("") || url.length() < 15) {
			setInfo(StringResName.getString("invalid_addr"));
		}
		else {
			int urlLength = url.length();
			String urlTail = url.substring(urlLength - 5, urlLength);

			// An address ending in ".smil" is read as a local file: the first six characters are
			// dropped, the rest is used as the file path, and its first line becomes playUrl. On
			// an IOException playUrl keeps its previous value.
			if (urlTail.equals(".smil")) {
				String path = url.substring(6);
				File file = new File(path);
				BufferedReader br = null;
				try {
					br = new BufferedReader(new FileReader(file));
					playUrl = br.readLine();
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else {

				playUrl = url;
			}
		}
	}

	private void showErrorLogo() {
		logoImageView.setImageResource(R.drawable.back_logo_error);
	}

	/**
	 * Scales the normal and full sizes by the same factor; for example 320x240 at 1.5 gives
	 * 480x360 for both.
	 */
	private void zoomVideoNthTimes(int width, int height, float scale) {
		videoNormalWidth = (int) (width * scale);
		videoNormalHeight = (int) (height * scale);

		videoFullWidth = (int) (width * scale);
		videoFullHeight = (int) (height * scale);
	}

	/* 匹配logo图片居中显示 */
	private void matchLogoPosWithSurface(RelativeLayout layoutViewOfLogo, RelativeLayout.LayoutParams newParams) {

		// With no layout given, the logo layer copies the surface view's current position and size
		// so it sits exactly over the video.
		if (newParams == null) {
			newParams = getSurfaceViewLayoutParams();

		}

		layoutViewOfLogo.setLayoutParams(newParams);
		layout_DalretraPlayer.updateViewLayout(layoutViewOfLogo, newParams);
	}

	private RelativeLayout.LayoutParams getSurfaceViewLayoutParams() {
		// These are the values from the last layout pass, so they are all 0 before the surface has
		// been laid out.
		int left = surfaceView_Video.getLeft();
		int top = surfaceView_Video.getTop();

		int width = surfaceView_Video.getWidth();
		int height = surfaceView_Video.getHeight();

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.width = width;
		lp.height = height;
		lp.setMargins(left, top, 0, 0);
		return lp;
	}

	/**
	 * The logo stays over the video only while nothing is being shown (loading, not started or
	 * stopped); any other state hides it.
	 */
	private void adaptLogo(RelativeLayout.LayoutParams lp) {
		Tool.printLog("adaptLogo");
		if (PLAY_STATE_LOADING == playState || PLAY_STATE_NOPLAY == playState || playState == PLAY_STATE_STOP) {
			showLogo(lp);
		}
		else {
			hideLogo();
		}
	}

	/**
	 * The logo is raised first and the panel, navigation bar, volume, more-actions bar and prompt
	 * after it, so the logo ends up above the video but below all controls.
	 */
	private void showLogo(RelativeLayout.LayoutParams lp) {
		Tool.printLog("showLogo");
		isLogoVisible = true;
		logoImageView.setImageResource(R.drawable.back_logo);

		layout_logo.bringToFront();
		layout_ControlPanel.bringToFront();
		layout_navigationBar.bringToFront();
		layout_volume.bringToFront();
		llMoreLayout.bringToFront();
		llPrompt.bringToFront();

		layout_logo.setVisibility(View.VISIBLE);

	}

	private void zoomLogoImage() {
		// get display size
		regetDisplaySize();

		// logo宽度为屏幕短边的三分之一
		int logoWidth = displayHeight > displayWidth ? displayWidth : displayHeight;
		// The logo width is one third of the shorter display side, for example 160 px on an
		// 800x480 display.
		logoWidth = (int) (logoWidth / 3.0 * 1.0);

		mLogoBitmap = null;
		logoImageView = (ImageView) findViewById(R.id.iv_logo);
		InputStream inputStream = getResources().openRawResource(R.drawable.back_logo);
		// The decoded resource is rescaled to that width through Tool.zoomImageWithSameRate, and
		// the stream is closed whether or not decoding succeeds.
		if (inputStream != null) {
			Bitmap bm = BitmapFactory.decodeStream(inputStream);
			if (bm != null)
				mLogoBitmap = Tool.zoomImageWithSameRate(bm, logoWidth, 0);
			try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}

	/**
	 * Refreshes displayWidth and displayHeight from the default display; the layout calculations
	 * call it first so they follow rotation.
	 */
	private void regetDisplaySize() {
		WindowManager wManager = getWindowManager();
		displayWidth = wManager.getDefaultDisplay().getWidth();
		displayHeight = wManager.getDefaultDisplay().getHeight();
		Tool.printLog("temp: statusBarHeight = " + getStatusBarHeight(displayWidth, displayHeight));
		Tool.printLog("temp: regetDisplaySize() called! displayWidth = " + displayWidth + "displayHeight = " + displayHeight);
	}

	public String getPlayerVersion() {
		String version = "";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Reads the system brightness setting, whose range is 0 to 255; on any failure the result is
	 * 0. init uses it to position the brightness bar.
	 */
	public static int getScreenBrightness(Activity activity) {
		int nowBrightnessValue = 0;
		ContentResolver resolver = activity.getContentResolver();
		try {
			nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	public static void setBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Converts 0 to 255 into the window's 0.0 to 1.0 brightness, for example 128 becomes about
		// 0.502; it affects only this window.
		lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 跳转到字段 seekvalue 指定的位置，参数只用于日志
	 */
	final boolean seekTo(int value) {
		boolean ableSeek = false;
		Tool.printLog("seekTo value:" + value);

		// Seeking needs addressable content, a player and a seekable stream; otherwise a
		// not-supported tip is shown and false is returned.
		if (isAddressable && player != null && player.isSeekable()) {
			try {
				if (player.isPlaying()) {
					// Clamps the target into 0 to duration, so a 10 s backward jump from 4 s seeks
					// to 0. While not playing, only a buffering tip is shown, yet the method still
					// returns true.
					if (seekvalue < 0) {
						seekvalue = 0;
					}
					else if (seekvalue > player.getDuration()) {
						seekvalue = player.getDuration();
					}
					player.seekTo(seekvalue);
					displayProgressEnable = false;
				}
				else {
					showTip(StringResName.getString("buffering_and_wait"));
				}
			} catch (Exception e) {
				Tool.printErrorLog("seekTo:" + e.toString());
				showTip(StringResName.getString("fast_play_wait"));
				e.printStackTrace();
			}
			ableSeek = true;
		}
		else {
			showTip(StringResName.getString("nosupport_this_action"));
		}
		return ableSeek;
	}

	final void continueToPlay() {
		// Resumes or reopens playback, then in online mode resets the info text and arms the panel
		// auto-hide.
		onPlay();
		if (dataManager.isOnlinePlayMode()) {
			setInfo(StringResName.getString("play_pause"));
			needHide(true);
		}
	}

	/**
	 * Without a player it opens the stream, and onStartPlay then decides the start position, so
	 * pos is not used in that case; with a player it resumes at pos and re-enables the progress
	 * display.
	 */
	final void startPlayAt(int pos) {
		Tool.printLog("onPlay() player.start()");
		try {
			if (player == null) {
				open(playUrl, surfaceView_Video.getHolder());
			}
			else {
				Tool.printLog("temp :onPlay()->player.start(int position)");
				displayProgressEnable = true;
				player.start(pos);
			}
		} catch (Exception e) {
			setInfo(StringResName.getString("play_error"));
			Tool.printErrorLog("startPlayAt |play_error_cn| TMPCPlayer.Start:" + e.toString());
			showErrorLogo();
			e.printStackTrace();
		}

	}

	final void showOperateNotSupported() {
		showTip(StringResName.getString("nosupport_pause"));
	}

	final void showOperateNotAllowedOnBuffering() {
		Tool.printLog("temp: showOperateNotAllowedOnBuffering() called!");
		showTip(StringResName.getString("buffering_and_wait"));
	}

	private void showTip(String str) {
		Toast.makeText(TMBPlayer.this, str, Toast.LENGTH_LONG).show();
	}

	private void showTip(int stringId) {
		String tip = getResources().getString(stringId);
		Toast.makeText(TMBPlayer.this, tip, Toast.LENGTH_LONG).show();
	}

	/** Shows the host's answer to an action. */
	final void showResultMessage(String message) {
		showTip(message);
	}

	final void showMsg(String message) {
		showTip(message);
	}

	final void showMsg(int stringId) {
		showTip(stringId);
	}

	/**
	 * The seek bar is enabled only in the PLAY state for addressable content; STOP also brings the
	 * logo back, and every other state, LOADING included, disables the bar and shows the play
	 * icon.
	 */
	private void setPlayState(int state) {
		Tool.printLog("setPlayState() state = :" + state);

		playState = state;

		switch (playState) {
			case PLAY_STATE_PLAY:
				if (isAddressable) {
					playTimeProgress.setEnabled(true);
				}

				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_pause);
				break;
			case PLAY_STATE_PAUSE:
				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_play);
				break;
			case PLAY_STATE_STOP:
				Tool.printLog("setPlayState() PLAY_STATE_STOP");
				showLogo(null);
				break;
			case PLAY_STATE_BUFFERING:
				playTimeProgress.setEnabled(false);
				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_pause);
				break;
			case PLAY_STATE_NOPLAY:
				playTimeProgress.setEnabled(false);
				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_play);
				break;
			default:
				playTimeProgress.setEnabled(false);
				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_play);
				break;
		}
	}

	@Override
	public void onVideoSizeChanged(TMPCPlayer mp, int src_width, int src_height) {
		Tool.printLog("onVideoSizeChanged() called: w/h-->" + src_width + "/" + src_height);
		videoOrigHeight = src_height;
		videoOrigWidth = src_width;

		isFull = true;

		if (isFull) btn_Full.setBackgroundResource(R.drawable.history_list_upper);
		else btn_Full.setBackgroundResource(R.drawable.dev_icon_full_size);

		showControlPanel(1);
		RelativeLayout.LayoutParams lp = getVideoParamToFitScreen();
		setPlayState(PLAY_STATE_LOADING);
		updateSurfaceViewPosition(lp);

	}

	private void updateSurfaceViewPosition(RelativeLayout.LayoutParams lp) {
		// The surface buffer stays at the source resolution, while the layout params set its
		// on-screen size and position.
		surfaceView_Video.getHolder().setFixedSize(videoOrigWidth, videoOrigHeight);
		surfaceView_Video.setLayoutParams(lp);
		layout_DalretraPlayer.updateViewLayout(surfaceView_Video, lp);
	}

	/**
	 * Centres the computed size on the display: for an 800x480 display, a full size of 640x480
	 * gets margins 80 and 0, and a normal size of 480x360 gets 160 and 60. isFull selects which
	 * pair is returned.
	 */
	private RelativeLayout.LayoutParams getVideoParamToFitScreen() {
		regetDisplaySize();
		Tool.printLog("displayWidth = " + displayWidth + " displayHeight = " + displayHeight);
		Tool.printLog("videoOrigWidth = " + videoOrigWidth + "videoOrigHeight = " + videoOrigHeight);

		Tool.printLog("===>Before fitVideoSizeToScreen");
		Tool.printLog("videoNormalWidth= " + videoNormalWidth + "videoNormalHeight= " + videoNormalHeight);
		Tool.printLog("videoFullWidth= " + videoFullWidth + "videoFullHeight= " + videoFullHeight);

		calcVideoSizeToFitScreen(videoOrigWidth, videoOrigHeight);

		videoNormalMarginLeft = (int) (((float) displayWidth - videoNormalWidth) / 2);
		videoNormalMarginTop = (int) (((float) displayHeight - videoNormalHeight) / 2);

		videoFullMarginLeft = (int) (((float) displayWidth - videoFullWidth) / 2);
		videoFullMarginTop = (int) (((float) displayHeight - videoFullHeight) / 2);

		Tool.printLog("===>After fitVideoSizeToScreen");
		Tool.printLog("videoNormalWidth= " + videoNormalWidth + "videoNormalHeight= " + videoNormalHeight);
		Tool.printLog("videoNormalMarginLeft = " + videoNormalMarginLeft + "videoNormalMarginTop = " + videoNormalMarginTop);
		Tool.printLog("videoFullWidth= " + videoFullWidth + "videoFullHeight= " + videoFullHeight);
		Tool.printLog("videoFullMarginLeft = " + videoFullMarginLeft + "videoFullMarginTop = " + videoFullMarginTop);

		RelativeLayout.LayoutParams lp;

		Tool.printLog("left = " + videoNormalMarginLeft + "top = " + videoNormalMarginTop);
		if (isFull) {
			lp = new RelativeLayout.LayoutParams(videoFullWidth, videoFullHeight);

			lp.width = videoFullWidth;
			lp.height = videoFullHeight;
			lp.setMargins(videoFullMarginLeft, videoFullMarginTop, 0, 0);
		}
		else {
			lp = new RelativeLayout.LayoutParams(videoNormalWidth, videoNormalHeight);

			lp.width = videoNormalWidth;
			lp.height = videoNormalHeight;
			lp.setMargins(videoNormalMarginLeft, videoNormalMarginTop, 0, 0);
		}
		return lp;
	}

	private void fitVideoParamsToScreen() {

		RelativeLayout.LayoutParams lp = getVideoParamToFitScreen();

		Tool.printLog("fitVideoParamsToScreen()->videoFullWidth = " + videoFullWidth + "videoFullHeight = " + videoFullHeight);

		updateSurfaceViewPosition(lp);

	}

	final void shareMessage(String msg) {
		// Opens the SMS composer with the content name as the message body and no recipient.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", msg);
		startActivity(intent);
		Tool.printLog("share message");
	}

	final void volumeControl() {
		// Unmuting restores the saved level (initially half the maximum); muting first saves the
		// current level so a later toggle can bring it back.
		if (isMute) {
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, !isMute);
			volumeSeekBar.setProgress(audioVolumeTemp);
			btnVolume.setBackgroundResource(R.drawable.volume_main);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolumeTemp, 0);
			isMute = false;
		}
		else {
			audioVolumeTemp = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			btnVolume.setBackgroundResource(R.drawable.mute_volume);
			volumeSeekBar.setProgress(0);
			audioVolume = 0;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolume, 0);
			isMute = true;
		}
	}

	SessionsAdapter sessionsAdapter;

	/**
	 * Needs initUI and getIntentData to have run, since it fills views and reads DataManager; it
	 * also creates tmbHandler, which the time update and network speed loops post to.
	 */
	private void init() {

		tmbHandler = new TMBHandler(this);
		sessions = new ArrayList();
		sessionsAdapter = new SessionsAdapter(TMBPlayer.this, sessions);
		lvSessions.setAdapter(sessionsAdapter);
		// Online mode loads the first page of episodes in the background and fills the page list;
		// offline mode stamps the launch time and disables the network-only actions and the
		// episode button.
		if (dataManager.getViewMode() == VIEW_MODE_ONLINE) {
			GetSessionListThread gsl = new GetSessionListThread(TMBPlayer.this);
			gsl.start();
			lvSessions.setVisibility(View.VISIBLE);
			refreshPageList();
		}

		if (dataManager.getViewMode() == VIEW_MODE_OFFLINE) {
			long startTime = System.currentTimeMillis();
			dataManager.setLanuchTime(startTime);
			startTimeTemp = startTime;
			btnQuality.setEnabled(false);
			btnFavorite.setEnabled(false);
			btnMark.setEnabled(false);
			btnAddFlower.setEnabled(false);
			btnAddEgg.setEnabled(false);
			btnSessions.setVisibility(View.INVISIBLE);

		}

		// Quality values 0, 1 and 2 pick the low, medium and high icons; any other value keeps the
		// layout's icon.
		if (dataManager.getQuality() == 0) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_low_active);
		}
		else if (dataManager.getQuality() == 1) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_mid_active);
		}
		else if (dataManager.getQuality() == 2) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_high_active);
		}

		if (dataManager.isAnonymous()) {
			btnFavorite.setEnabled(false);
			btnMark.setEnabled(false);
		}

		batteryStateMonitor = new BatteryStateMonitor(TMBPlayer.this, ivBattery);
		batteryStateMonitor.monitor();

		// AudioFocusHelper is created only on API 8 and later; onStart and onStop check for null
		// before using it.
		if (Build.VERSION.SDK_INT >= 8) {
			audioFocusHelper = new AudioFocusHelper(getApplicationContext());
		}
		else {
			audioFocusHelper = null;
		}

		int systemBrightnessValue = getScreenBrightness(this);
		sbBrightness.setProgress(systemBrightnessValue);

		reInitUISetting();

	}

	/**
	 * set PlaySession List Page Information
	 */
	private void refreshPageList() {
		// Builds the page counter and page list from the episode count with ten episodes per page.
		pageCount = DmcjUtil.getPageCount(dataManager.getCount(), 10);
		tvPageInfo.setText(sessionPage + "/" + pageCount + "页");
		Tool.printLog("refreshPageList");

		ArrayList pageListTemp = DmcjUtil.int2PageArray(dataManager.getCount(), 10);
		ArrayAdapter adapter = new ArrayAdapter(TMBPlayer.this, R.layout.menu_item_list, R.id.list_menu_item_text, pageListTemp);
		lvPages.setAdapter(adapter);
	}

	/**
	 * The flag is only logged; icons are chosen from playState, and once stopped the loading views
	 * are also hidden.
	 */
	private void resetPlayIcons(int flag) {
		Tool.printLog("resetState:" + flag);
		if (playState == PLAY_STATE_PAUSE || playState == PLAY_STATE_STOP) {

			btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_play);
			btn_PlayForward.setBackgroundResource(R.drawable.dev_icon_video_control_pause_forward);
			btn_PlayBackward.setBackgroundResource(R.drawable.dev_icon_video_control_pause_backward);
		}
		if (isStop) {
			setInfo(StringResName.getString("play_pause"));
			pbLoading.setVisibility(View.GONE);
			tv_PlayNetworkSpeed.setVisibility(View.GONE);
		}
	}

	public void onInterrupt() {
		// Only addressable content can be interrupted; playing or buffering content is paused
		// through onPlayerStop, and anything else shows a not-supported tip.
		if (isAddressable) {
			if (playState == PLAY_STATE_PLAY || playState == PLAY_STATE_BUFFERING) {

				btn_PlayPause.setBackgroundResource(R.drawable.dev_icon_video_control_play);
				isPause = true;
				onPlayerStop();
			}
		}
		else {
			showOperateNotSupported();
		}
	}

	final void markPlayingItem(int position) {
		Tool.printLog("markPlaying: indexId=" + position);
		// Converts an episode number to a row on its page: 13 gives row 2, and 10 gives -1.
		int sessionPosition = (position % pagesize) - 1;
		sessionsAdapter.setPlayingPosition(position);
		sessionsAdapter.notifyDataSetChanged();
		lvSessions.setSelection(sessionPosition);

	}

	private void transInfoToSeekBar(int type) {
		if (type == 0) {
			tv_PlayInfo.setVisibility(View.VISIBLE);
		}
		else {
			tv_PlayInfo.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Enables paging buttons from sessionPage and pageCount: page 1 of 3 allows only next, page 3
	 * of 3 only previous, page 2 of 3 both, and 0 pages neither with "0/0".
	 */
	final void refreshPageListInfoBtn() {
		if (pageCount == 0) {
			btnPrePage.setEnabled(false);
			btnNextPage.setEnabled(false);
			tvPageInfo.setText("0/0 页");
		}
		else if (pageCount == 1 && sessionPage == 1) {
			btnPrePage.setEnabled(false);
			btnNextPage.setEnabled(false);
			tvPageInfo.setText("1/1 页");
		}
		else if (sessionPage <= 1) {
			btnPrePage.setEnabled(false);
			btnNextPage.setEnabled(true);
			tvPageInfo.setText(sessionPage + "/" + pageCount + "页");
		}
		else if (sessionPage >= pageCount) {
			btnPrePage.setEnabled(true);
			btnNextPage.setEnabled(false);
			tvPageInfo.setText(sessionPage + "/" + pageCount + "页");
		}
		else {
			btnPrePage.setEnabled(true);
			btnNextPage.setEnabled(true);
			tvPageInfo.setText(sessionPage + "/" + pageCount + "页");
		}

	}

	/**
	 * Reports viewing history first, then requests the next episode: offline at the current
	 * quality, in remember mode at rememberQuality with its quality list saved for reInitData, and
	 * otherwise by closing the player and asking for a quality. The menu is disabled so a second
	 * tap cannot start another request.
	 */
	public void nextPlay() {
		if (mNextSessionMenuList != null) {
			mNextSessionMenuList.setEnabled(false);
		}
		AddBrowsingHistoryAction();
		if (dataManager.getViewMode() == VIEW_MODE_OFFLINE) {
			new GetSessionContentThread(TMBPlayer.this, dataManager.getNextContentId(), dataManager.getQuality()).start();
		}
		else if (dataManager.isRemember()) {
			qualityListTemp = dataManager.getNextContentQualityList();
			new GetSessionContentThread(TMBPlayer.this, dataManager.getNextContentId(), rememberQuality).start();
		}
		else {
			exitPlayer();
			new ChooseQualityThread(TMBPlayer.this, dataManager.getNextContentId(),
				dataManager.getNextContentQualityList()).start();
		}
	}

	public void changeQuality(int quality) {
		// Pauses playing or buffering content first, then records the position so onStartPlay
		// reopens the new stream at the same place; the quality controls stay disabled until that
		// restart.
		if (playState == PLAY_STATE_PLAY || playState == PLAY_STATE_BUFFERING) handlePlayOrPause();
		showLoading();
		isChangeQuality = true;
		pausePos = player.getCurrentPosition();// open时需要从当前播放位置开始播放
		ChangeQualityThread cct = new ChangeQualityThread(TMBPlayer.this, quality);
		cct.start();
		qualityDialog.setCheckEnable(false);
		btnQuality.setEnabled(false);
		qualityDialog.dismiss();
	}

	final void reInitUISetting() {
		tvTitle.setText(dataManager.getContentName());
		// A missing or whitespace-only next id means there is no next episode.
		if (dataManager.getNextContentId() != null && !TextUtils.isEmpty(dataManager.getNextContentId().trim())) {
			Tool.printLog("11 dataManager.setHaveNextSession(true);");
			dataManager.setHaveNextSession(true);

		}
		else {
			Tool.printLog("11 dataManager.setHaveNextSession(false);");
			dataManager.setHaveNextSession(false);
		}

		if (dataManager.getQuality() == 0) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_low_active);
		}
		else if (dataManager.getQuality() == 1) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_mid_active);
		}
		else if (dataManager.getQuality() == 2) {
			btnQuality.setBackgroundResource(R.drawable.dev_bt_android_high_active);
		}

		// A value of 0 for hasMultipleQuality disables the quality button; this method does not
		// enable it again.
		if (dataManager.getHasMultipleQuality() == 0) {
			btnQuality.setEnabled(false);
		}
	}

	final void readyToPlay() {

		onPlay();

	}

	/**
	 * Moves the bar in proportion to position over duration: with a maximum of 100, position 30000
	 * and duration 120000 the bar shows 25. The time text updates on every tick, but the bar only
	 * moves while playing.
	 */
	final void displayProgress() {
		if (displayProgressEnable && player != null) {
			int currenttime = player.getCurrentPosition();
			int progressValue = 0;
			if (durationtime > 0) {
				progressValue = playTimeProgress.getMax() * player.getCurrentPosition() / durationtime;
			}

			tv_PlayTime.setText(DmcjUtil.timeFormat(currenttime));
			if (player.isPlaying()) {
				playTimeProgress.setProgress(progressValue);
			}

		}

	}

	private void showLastTimeProgramDialog(final String url1) {
		// pausePos is cleared before getPosition, so a non-zero value afterwards means a saved
		// position was found for this content.
		pausePos = 0;
		getPosition(dataManager.getContentId());
		Tool.printLog("showLastTime:pausePos=" + pausePos + " contentId=" + dataManager.getContentId());
		if (pausePos != 0) {
			dissmissLoading();

			AlertDialog.Builder playBuilder = new AlertDialog.Builder(this);
			// The button labelled "No" calls readyToPlay and the one labelled "Yes" resumes at
			// pausePos through startPlayAt.
			playBuilder.setTitle(StringResName.getString("Tips")).setMessage(StringResName.getString("play_from_breakpoint"))
				.setPositiveButton(StringResName.getString("No"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						readyToPlay();
					}
				}).setNegativeButton(StringResName.getString("Yes"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startPlayAt(pausePos);
					}
				}).show();
			// For offline content, openLocalTime records how many milliseconds passed between
			// launch and this dialog.
			if (dataManager.getViewMode() == VIEW_MODE_OFFLINE && dataManager.getLanuchTime() != 0) {
				openLocalTime = (int) (System.currentTimeMillis() - dataManager.getLanuchTime());
			}

		}
		else {
			readyToPlay();
		}
	}

	/**
	 * Rounds a positive division up: 25 and 10 give 3, and 20 and 10 give 2. b must not be 0,
	 * because the int division would throw.
	 */
	public int getMyInt(int a, int b) {
		double test = (double) a / b;
		int itest = a / b;
		return test > itest ? ((int) (a / b + 1)) : a / b;
	}

	/**
	 * A missing slot returns "No data record", which has no '#', so getPosition compares that
	 * whole string with the content id.
	 */
	public String getPausePos(Context mContext, String flag) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(PAUSE_CACHE, Context.MODE_PRIVATE);
		String str = sharedPreferences.getString(flag, "No data record");
		return str;
	}

	/**
	 * Returns -1 when no slot count has been stored yet.
	 */
	public int getPausePosSum(Context mContext, String flag) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(PAUSE_CACHE, Context.MODE_PRIVATE);
		int num = sharedPreferences.getInt(flag, -1);
		return num;
	}

	public int getPlayState() {
		return playState;
	}

	public int getIsClt() {
		return dataManager.getIsClt();
	}

	public boolean savePausePosAndSum(Context context, String flag, String str, int data) {
		// Drops everything from '?' on, so "5000#abc?x=1" is stored as "5000#abc"; for the total
		// key only the int is written.
		if (str != null && str.indexOf("?") != -1) {
			str = str.substring(0, str.indexOf("?"));
		}

		SharedPreferences sp = context.getSharedPreferences(PAUSE_CACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if (flag.equals(HISTORY_PAUSE_TOTAL)) {

			editor.putInt(flag, data);
		}
		else {
			editor.putString(flag, str);
		}
		Tool.printLog("SavePause:falg=" + flag + " str=" + str + " data=" + data);
		// commit writes synchronously and reports whether the write succeeded.
		return editor.commit();
	}

	public boolean removePausePos(Context context, String flag) {
		SharedPreferences sp = context.getSharedPreferences(PAUSE_CACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		editor.remove(flag);

		return editor.commit();
	}

	/**
	 * Finds or assigns the resume slot for a content id and loads its saved position into
	 * pausePos.
	 */
	private void getPosition(String contentId) {
		int total = getPausePosSum(this, HISTORY_PAUSE_TOTAL);
		Tool.printLog("getPosition" + " | total=" + total);
		// With no stored total this is the first record, so slot 1 is used and the total becomes
		// 1.
		if (total == -1) {
			recordpos = 1;
			history_pause_total = 1;
			Tool.printLog("getPosition" + " | pausePos=" + pausePos + "; recordpos=" + recordpos + "; ContentId=" + contentId);
			return;
		}
		else {
			history_pause_total = total;
		}

		int i;
		// Scans slots 1 through total, comparing each stored id with the content id after removing
		// its query; a match loads the saved position and that slot number.
		for (i = 1; i < total + 1; i++) {
			String str = getPausePos(this, PROGRAM_FLAG + i);
			String strContentId = str.substring(str.indexOf("#") + 1, str.length());

			if (contentId != null && contentId.indexOf("?") != -1) {
				contentId = contentId.substring(0, contentId.indexOf("?"));
			}
			if (strContentId.equals(contentId)) {
				pausePos = Integer.parseInt(str.substring(0, str.indexOf("#")));

				recordpos = i;
				Tool.printLog("getPosition | return !!! pausePos=" + pausePos + "; recordpos=" + recordpos + "; ContentId=" + contentId);
				return;
			}
		}
		// Without a match the loop ends at total + 1: for a total of 4 the content gets new slot 5
		// and a total of 5, but at a total of 20 the index is 21, so slot 1 is reused and the
		// total stays 20.
		if (i != MAX_HISTORY_PAUSE) { // 判断是否添加超过限制
			recordpos = i;
			history_pause_total = i;
		}
		else {
			recordpos = 1;
			history_pause_total = total;
		}
		Tool.printLog("getPosition" + " | pausePos=" + pausePos + "; recordpos=" + recordpos + "; ContentId=" + contentId);
	}

	public void AddBrowsingHistoryAction() {
		if (player != null) {
			pausePos = player.getCurrentPosition();
		}
		// A zero position is reported as the full duration, so content that was finished or never
		// read is recorded as watched to the end.
		if (pausePos == 0) {
			pausePos = durationtime;
		}
		Tool.printLog("AddBrowsingHistory:contentId=" + dataManager.getContentId() + " pausePos=" + pausePos + " duration=" + durationtime);

		CommunicateUtil.updateStateDetail(dataManager.getChannelId(), dataManager.getOpusId(), dataManager.getContentId(), String
			.valueOf(pausePos), String.valueOf(durationtime), dataManager.isOnlinePlayMode(), dataManager.getQuality());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// When the screen is unlocked, Back opens the exit dialog and returns false; when it is
		// locked, the key is consumed with no effect.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			Tool.printLog("temp: TMBPlayer->KeyEvent.KEYCODE_BACK down");
			if (cbScreenLock.isChecked() == false) {
				new ExitDialog(this, 1).show();
				result = false;
			}

		}
		else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// 菜单键不做处理
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			// Volume up from mute starts from 0, so the first press gives level 1; the level is
			// clamped to the stream maximum and the bar follows it.
			if (isMute) {
				audioVolume = 0;
				btnVolume.setBackgroundResource(R.drawable.volume_main);
				isMute = false;
			}
			audioVolume = audioVolume + 1;
			if (audioVolume > maxVolume) {
				audioVolume = maxVolume;
			}
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolume, 0);
			volumeSeekBar.setProgress(audioVolume);
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Volume down stops at 0 and then switches to the mute icon and state.
			audioVolume = audioVolume - 1;
			if (audioVolume <= 0) {
				audioVolume = 0;
				btnVolume.setBackgroundResource(R.drawable.mute_volume);
				isMute = true;
			}
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolume, 0);
			volumeSeekBar.setProgress(audioVolume);
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Tool.printLog("onKeyUp:" + keyCode);
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			Tool.printLog("temp: TMBPlayer->KeyEvent.KEYCODE_BACK up");

		}
		return true;
	}

	public void replay() {
		long timeNow = System.currentTimeMillis();
		long temptime = timeNow - getUrlTime;

		// Online content whose address was fetched more than eight minutes ago is given a fresh
		// address first (for example 540000 ms elapsed exceeds 480000); otherwise it replays
		// directly.
		if (temptime > URL_TIMEOUT && dataManager.getViewMode() == VIEW_MODE_ONLINE && dataManager.isOnlinePlayMode()) {
			Tool.printLog("url timeout:temptime=" + temptime);
			ReGetUrlThread reGetUrlThread = new ReGetUrlThread(TMBPlayer.this);
			reGetUrlThread.start();
		}
		else {
			readyToPlay();
		}
	}

	/**
	 * Releases the player, returns RESULT_OK with result "playNextSession" to the caller, then
	 * finishes through onTPlayerExit.
	 */
	public void exitPlayer() {
		Tool.printLog("exitPlayer(0) ");

		destroyPlayer();
		Tool.printLog("exitPlayer(1) ");
		Intent i = new Intent();
		i.putExtra("result", "playNextSession");
		setResult(RESULT_OK, i);
		Tool.printLog("exitPlayer(2) ");
		onTPlayerExit();

	}

	public void destroyPlayer() {
		Tool.printLog("destroyPlayer() ----called!");
		if (player == null) {
			return;
		}
		// For addressable content, the current position is saved to its resume slot before release
		// under the same conditions as in onPlayerStop.
		if (isAddressable) {
			try {
				pausePos = player.getCurrentPosition();
				if (player.isSeekable() && history_pause_total != 0 && recordpos != 0 && pausePos != 0) {
					Tool.printLog("destroyPlayer() called! " + " pausePos=" + pausePos + "; recordpos=" + recordpos + "; contentId=" + dataManager.getContentId());

					savePausePosAndSum(this, PROGRAM_FLAG + recordpos, String.valueOf(pausePos) + "#" + dataManager.getContentId(), 0);
					savePausePosAndSum(this, HISTORY_PAUSE_TOTAL, null, history_pause_total);

					Tool.printLog("destroyPlayer | savePausePosAndSum");
				}

			} catch (Exception e) {
				Tool.printErrorLog("destroyPlayer | closePlayer:" + e.toString());
				e.printStackTrace();
			}
		}
		try {
			Tool.printLog("destroyPlayer | isHasRelease");
			// Stop and release run only if onStop has not released the player already; the
			// reference is dropped either way.
			if (isHasRelease == false) {
				Tool.printLog("destroyPlayer | stop");
				player.stop();
				Tool.printLog("destroyPlayer | release(0)");
				player.release();
				Tool.printLog("destroyPlayer | release(1)");
				isHasRelease = true;
			}
			player = null;
			displayProgressEnable = false;
			Tool.printLog("destroyPlayer | player release");

		} catch (Exception e) {
			Tool.printErrorLog("destroyPlayer | closePlayer:" + e.toString());
			e.printStackTrace();
		}
	}

	final void handlePlayOrPause() {
		Tool.printLog("handlePlayOrPause() called!");

		if (player != null) {
			// A playing or buffering player is paused or stopped with the panel shown; any other
			// player state resumes playback.
			if (player.isPlaying() == true || playState == PLAY_STATE_BUFFERING) {
				Tool.printLog("isPlaying...");
				showControlPanel(CONTROL_STATE_SHOW);
				onPlayerStop();

			}
			else {
				Tool.printLog("is pauseing or stopping");
				continueToPlay();

			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Tool.printLog("onConfigurationChanged() called!");
		super.onConfigurationChanged(newConfig);

		// Restores the logo state after rotation and re-fits the video, skipping the re-fit until
		// a source size is known, since the size maths divide by it.
		if (enableRotate) {
			if (isLogoVisible) {
				showLogo(null);
			}
			else {
				hideLogo();
			}

			if (videoOrigHeight == 0 || videoOrigWidth == 0) return;

			fitVideoParamsToScreen();
		}

	}

	private void getIntentData() {
		String url = getIntent().getDataString();
		Tool.printLog("-->url:" + url);
		// Extras are read only when the launching intent has no data URI; getUrlTime is stamped
		// here for the replay timeout.
		if (url == null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				getPlayUrl(bundle.getString("playUrl").trim());
				getUrlTime = System.currentTimeMillis();

				dataManager.setOnlinePlayMode(bundle.getBoolean("isOnline", false));
				dataManager.setAnonymous(bundle.getBoolean("isAnonymous", true));
				dataManager.setRemember(bundle.getBoolean("isRemember", false));
				dataManager.setNetworkMode(bundle.getString("networkMode"));
				dataManager.setNextContentId(bundle.getString("nextContentId"));
				dataManager.setNextContentQualityList(bundle.getString("nextContentQualityList"));

				dataManager.setCount(bundle.getInt("count"));

				dataManager.setContentName(bundle.getString("contentName"));
				dataManager.setChannelId(bundle.getInt("channelId"));
				dataManager.setOpusId(bundle.getString("opusId"));
				dataManager.setOpusName(bundle.getString("opusName"));
				dataManager.setOpusUrl(bundle.getString("opusUrl"));
				dataManager.setOpusLocalUrl(bundle.getString("opusLocalUrl"));
				dataManager.setOpusWapUrl(bundle.getString("opusWapUrl"));
				dataManager.setSumCount(bundle.getInt("sumCount"));

				dataManager.setContentId(bundle.getString("contentId"));
				dataManager.setQuality(bundle.getInt("quality"));
				dataManager.setQualityList(bundle.getString("qualityList"));

				dataManager.setViewMode(bundle.getInt("viewMode"));
				dataManager.setIndexId(bundle.getInt("indexId"));
				dataManager.setHasMultipleQuality(bundle.getInt("hasMultipleQuality"));
				dataManager.setIsFlower(bundle.getInt("isFlower"));
				dataManager.setIsEgg(bundle.getInt("isEgg"));
				dataManager.setIsClt(bundle.getInt("isClt"));

				// The optional "current" extra becomes the start mark that onStartPlay plays from.
				String current = bundle.getString("current");
				if (current != null && !current.equals("")) {
					dataManager.setCurrentMark(Integer.valueOf(current));
				}
				if (dataManager.getNextContentId() != null && !TextUtils.isEmpty(dataManager.getNextContentId().trim())) {
					Tool.printLog("dataManager.setHaveNextSession(true);");
					dataManager.setHaveNextSession(true);

				}
				else {
					Tool.printLog("dataManager.setHaveNextSession(false);");
					dataManager.setHaveNextSession(false);
				}

				if (dataManager.isRemember()) {
					rememberQuality = dataManager.getQuality();
				}

				if (Net.isActiveNetwork(this)) {
					dataManager.setAcitiveNetwork(true);
				}
				else {
					dataManager.setAcitiveNetwork(false);
				}

				Tool.printLog("channelIdtemp:isOnlinePlayMode - channelId Test " + dataManager.isOnlinePlayMode() + " channelId = " + dataManager.getChannelId()
					+ " opusId = " + dataManager.getOpusId() + " contentId = " + dataManager.getContentId() + " contentName="
					+ dataManager.getContentName() + " nextContentId=" + dataManager.getNextContentId() + " quality = " + dataManager.getQuality() + " qualityList = "
					+ dataManager.getQualityList() + "viewMode = " + dataManager.getViewMode() + " netWorkMode=" + dataManager.getNetworkMode() + " indexId="
					+ dataManager.getIndexId() + " lanuchTime=" + dataManager.getLanuchTime() + " hasMultipleQuality=" + dataManager.getHasMultipleQuality() + " isFlower="
					+ dataManager.getIsFlower() + " isEgg=" + dataManager.getIsEgg() + " isClt=" + dataManager.getIsClt() + " currentMark=" + dataManager.getCurrentMark()
					+ " opusUrl=" + dataManager.getOpusUrl() + " opusLocalUrl=" + dataManager.getOpusLocalUrl() + " opusWapUrl=" + dataManager.getOpusWapUrl() + " sumCount="
					+ dataManager.getSumCount());
			}
		}
	}

	/**
	 * Loads the next episode's details into DataManager and playUrl; the quality list comes from
	 * qualityListTemp, which nextPlay saved before requesting the episode.
	 */
	final void reInitData(AnimationContentEntity entity) {

		dataManager.setNextContentId(entity.getNextContentId());
		dataManager.setNextContentQualityList(entity.getContent());
		dataManager.setContentName(entity.getContentName());
		dataManager.setContentId(entity.getContentId());

		dataManager.setQuality(entity.getQuality());
		dataManager.setViewMode(entity.getViewMode());
		dataManager.setIndexId(entity.getIndexId());
		dataManager.setHasMultipleQuality(entity.getHasMultipleQuality());
		dataManager.setIsFlower(entity.getIsFlower());
		dataManager.setIsEgg(entity.getIsEgg());
		dataManager.setIsClt(entity.getIsClt());

		playUrl = entity.getPlayUrl().trim();
		dataManager.setQualityList(qualityListTemp);

		Tool.printLog("reInitData: channelId = " + dataManager.getChannelId() + " opusId = " + dataManager.getOpusId() + " contentId = " + dataManager.getContentId()
			+ " contentName=" + dataManager.getContentName() + " quality = " + dataManager.getQuality() + "viewMode = " + dataManager.getViewMode() + " indexId="
			+ " nextContentId=" + dataManager.getNextContentId() + dataManager.getIndexId() + " lanuchTime=" + dataManager.getLanuchTime() + " hasMultipleQuality="
			+ dataManager.getHasMultipleQuality() + " isFlower=" + dataManager.getIsFlower() + " isEgg=" + dataManager.getIsEgg() + " isClt=" + dataManager.getIsClt());
	}

	private void handlePlayUrl() {

		try {
			int end = playUrl.indexOf(":");
			String temp = playUrl.substring(0, end + 1);
			if (temp.equalsIgnoreCase("TIVC:")) {
				playUrl = playUrl.substring(end + 1);
			}

			end = playUrl.indexOf(":");
			temp = playUrl.substring(0, end + 1);
			if (temp.equals("tmss:")) {

			}
			else if (temp.equalsIgnoreCase("file:")) {

			}
			// Only an address with a query is parsed: realUrl keeps the part before '?' and each
			// '&'-separated name=value pair is read from its own copy, so removing playTitle from
			// playUrl does not disturb the loop.
			end = playUrl.indexOf("?");
			if (end != -1) {
				String argstemp = playUrl.substring(end + 1);
				realUrl = playUrl.substring(0, end); // 提取参数前真实URL地址
				Tool.printLog("playUrl:" + playUrl);

				while (argstemp != null) {
					int i;
					String pair;
					String param;
					String value;
					i = argstemp.indexOf("&");
					if (i == -1) {
						pair = argstemp;
					}
					else {
						pair = argstemp.substring(0, i);
					}

					// A pair without '=' makes substring throw, which the outer catch logs, ending
					// the parse without setting isAddressable.
					end = pair.indexOf("=");
					param = pair.substring(0, end);
					if (pair.length() - 1 == end) {
						value = "";
					}
					else {
						value = pair.substring(end + 1);
					}
					Tool.printLog("param:" + param + " value:" + value);
					if (param.equalsIgnoreCase("playTitle")) {

						cutParam(pair);
					}
					else if (param.equalsIgnoreCase("netType")) {

					}
					else if (param.equalsIgnoreCase("islive")) {
						if (value.equalsIgnoreCase("true")) {
							isLive = true;
						}
						else {
							isLive = false;
						}
					}
					else if (param.equalsIgnoreCase("type")) {
						isMonitorVideo = value.equals("1");
					}

					else if (param.equalsIgnoreCase("isdebug")) {
						isDebug = true;
						if (value.equalsIgnoreCase("false")) {
							isDebug = false;
						}

					}
					else if (param.equalsIgnoreCase("lg")) {
						lg = value;
					}
					else if (param.equalsIgnoreCase("Msisdn")) {
						Msisdn = value;
					}
					else if (param.equalsIgnoreCase("Tmbrd")) {
						if (value.equalsIgnoreCase("true")) {

							Tmbrd = true;
						}
					}

					else if (param.equalsIgnoreCase("tmbversion")) {
						tmbversion = value;
					}
					if (i == -1) {
						break;
					}
					else {
						argstemp = argstemp.substring(i + 1);
					}
				}

				// A query without islive=true or type=1 marks the content as addressable; without
				// a query the flag keeps its previous value.
				if (!isLive && !isMonitorVideo) {
					isAddressable = true;
				}
			}

		} catch (Exception e) {
			Tool.printErrorLog(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Removes one name=value pair from playUrl together with a '&' before it: "a?x=1&playTitle=T"
	 * becomes "a?x=1", while "a?playTitle=T&x=1" becomes "a?&x=1".
	 */
	private void cutParam(String param) {
		try {
			int index = playUrl.indexOf(param);
			String str = param;
			char tempChar = playUrl.charAt(index - 1);// 得到"&playtitle=" 中"&"
			if (tempChar == '&') {
				str = tempChar + str;
			}
			playUrl = playUrl.replace(str, "");

		} catch (Exception e) {
			Tool.printErrorLog(e.toString());
			e.printStackTrace();
		}
	}

	private void displayDuration() {
		durationtime = player.getDuration();
		Tool.printLog("displayDuration: totaltime is" + durationtime);
		// Non-addressable content shows the live label instead of a duration.
		if (isAddressable == false) {
			tv_PlayDuration.setText(StringResName.getString("live"));
		}
		else {
			tv_PlayDuration.setText(DmcjUtil.timeFormat(durationtime));
		}
	}

	private void fixVideoParams() {
		// Takes the final addressable decision from the player itself, overriding the URL-based
		// guess each time buffering starts or completes.
		if (player.isPausable() && player.isSeekable() && player.getDuration() > 0) {
			if (isAddressable == false) {
				Tool.printErrorLog("Addressable condition conflict!");
				isAddressable = true;
			}
		}
		else {
			isAddressable = false;
		}
	}

	@Override
	public void onBufferingUpdate(TMPCPlayer mp, int percent) {
		Tool.printLog("onBufferingUpdate() called:" + percent);

		if (buffered != null) {

			// Replaces the seven-character "[count]" placeholder in the buffering text with the
			// percentage, for example "45 %".
			StringBuffer sb = new StringBuffer(buffered);
			int start = sb.indexOf("[count]");
			int end = start + 7;
			sb = sb.replace(start, end, percent + " %");
			setInfo(sb.toString());
		}
	}

	public void showLoading() {
		llPrompt.setVisibility(View.VISIBLE);
		tv_PlayInfo.setVisibility(View.VISIBLE);
		llPrompt.bringToFront();
		// setInfo hides the spinner when not buffering, so the spinner is made visible only after
		// that call.
		setInfo(getResources().getString(R.string.play_loading));
		pbLoading.setVisibility(View.VISIBLE);
		tv_PlayNetworkSpeed.setVisibility(View.VISIBLE);
		logoImageView.setImageDrawable(null);
	}

	private void dissmissLoading() {
		llPrompt.setVisibility(View.INVISIBLE);
		tv_PlayNetworkSpeed.setVisibility(View.INVISIBLE);
	}

	public void setInfo(String str) {
		// Updates the info text and, unless buffering, hides the spinner, so callers that want the
		// spinner must show it afterwards.
		if (str != null && tv_PlayInfo != null) {
			tv_PlayInfo.setText(str.toCharArray(), 0, str.length());
		}
		if (playState != PLAY_STATE_BUFFERING) {
			Tool.printLog("setInfo playState != PLAY_STATE_BUFFERING");
			pbLoading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBufferingBegin(TMPCPlayer mp) {
		Tool.printLog("onBufferingBegin() called!");
		Tool.printLog("isMotitorVideo = " + isMonitorVideo + "isPausable() = " + this.player.isPausable() + "isSeekable() = " + this.player.isSeekable()
			+ "getDuration() = " + this.player.getDuration());
		fixVideoParams();
		transInfoToSeekBar(0);

		showLoading();

		tv_PlayNetworkSpeed.setVisibility(View.VISIBLE);
		tv_PlayNetworkSpeed.bringToFront();
		showControlPanel(CONTROL_STATE_SHOW);

		setPlayState(PLAY_STATE_BUFFERING);
		needHide(false);
		// The speed display starts only on API 8 or later, on a platform that
		// PlatformVersion.checkIsOMS does not match, for content not in offline mode, and only
		// when TrafficStats reports a byte count rather than -1.
		if (Build.VERSION.SDK_INT >= 8) {
			if (!PlatformVersion.checkIsOMS()) {
				if (dataManager.getViewMode() != VIEW_MODE_OFFLINE) {
					if (firstCount) {
						mCurrentRX = TrafficStats.getTotalRxBytes();
						if (mCurrentRX == -1) {
							Tool.printLog("TrafficStats UNSUPPORTED : TrafficStats" + " supports only 2.2 & above versions.");
						}
						else {
							Tool.printLog("TrafficStats SUPPORTED");
							tmbHandler.post(mRunnable);
							firstCount = false;

						}
					}
				}
			}
		}
	}

	/**
	 * 统计网络接收流量，显示当前下载速度
	 */
	final Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// Shows the average receive rate over the last three seconds: 3072000 new bytes give
			// 3072000 / 1024 / 3 = 1000 KB/S. A zero sample on either side is skipped, and the
			// number part is drawn in red at 1.5 times size.
			mOldStartRX = mCurrentRX;
			String strUnit;

			mCurrentRX = TrafficStats.getTotalRxBytes();
			if (mCurrentRX == TrafficStats.UNSUPPORTED) {
				return;
			}
			long temp = mCurrentRX - mOldStartRX;
			String strCurrentRX = "";

			if (!(mCurrentRX == 0 || mOldStartRX == 0)) {
				strUnit = "KB/S";
				temp = (temp) / 1024 / 3;

				strCurrentRX = temp + strUnit;

				SpannableString ss = new SpannableString(strCurrentRX);

				int rgb = 0xFFDF001B;
				int foregroundColor_start = strCurrentRX.indexOf(String.valueOf(temp));
				int foregroundColor_end = strCurrentRX.lastIndexOf(strUnit);
				ss.setSpan(new ForegroundColorSpan(rgb), foregroundColor_start, foregroundColor_end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				ss.setSpan(new RelativeSizeSpan(1.5f), foregroundColor_start, foregroundColor_end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				tv_PlayNetworkSpeed.setText(ss);

			}

			// Re-posts every 3000 ms, which the division by 3 above assumes; onDestroy removes
			// this runnable from tmbHandler.
			tmbHandler.postDelayed(this, 3000);
		}
	};

	@Override
	public void onBufferingComplete(TMPCPlayer mp) {
		Tool.printLog("onBufferingComplete() called!");
		isComplete = false;
		isBufferComplete = true;
		fixVideoParams();

		if (tv_PlayTime.getVisibility() == View.INVISIBLE) {
			tv_PlayTime.setVisibility(View.VISIBLE);
			tv_PlayDuration.setVisibility(View.VISIBLE);
		}
		displayProgressEnable = true;
		displayDuration();

		transInfoToSeekBar(1);
		if (isFirstBuffer) {
			if (dataManager.isOnlinePlayMode()) {
				PlayResultThread prt = new PlayResultThread(TMBPlayer.this);
				prt.start();
			}
			isFirstBuffer = false;
		}
		setPlayState(PLAY_STATE_PLAY);
		pbLoading.setVisibility(View.GONE);
		tv_PlayNetworkSpeed.setVisibility(View.GONE);

		hideLogo();
		needHide(true);
		Tool.printLog("has onBufferingComplete complete ");
	}

	@Override
	public boolean onError(TMPCPlayer mp, int what, int extra) {
		Tool.printLog("onError:" + what);
		pbLoading.setVisibility(View.GONE);
		showLogo(null);
		setPlayState(PLAY_STATE_PAUSE);

		logoImageView.setImageResource(R.drawable.back_logo_error);
		transInfoToSeekBar(0);
		switch (what) {
			case 0:
				setInfo(StringResName.getString("memory_insufficient"));
				break;
			case 1:
				setInfo(StringResName.getString("equipment_error"));
				break;
			case 2:
				setInfo(StringResName.getString("file_not_exist"));
				break;
			case 3:
				setInfo(StringResName.getString("init_stream"));
				break;
			case 4:
				setInfo(StringResName.getString("network_error"));
				break;
			case 5:
				setInfo(StringResName.getString("reqire_authorized"));
				break;
			case 6:
				setInfo(StringResName.getString("network_timeout"));
				break;
			case 7:
				setInfo(StringResName.getString("format_error"));
				break;
			case 8:
				setInfo(StringResName.getString("format_unsupported"));
				break;
			case 9:
				setInfo(StringResName.getString("unknown_error"));
				break;
			case 10:
				setInfo(getResources().getString(R.string.no_usable_cid_error));

				showTip(getResources().getString(R.string.no_usable_cid_error));
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void onCompletion(TMPCPlayer mp) {
		Tool.printLog("onCompletion() called!");
		isComplete = true;
		// Finished content needs no resume point, so its slot is removed, and when it was the last
		// slot the stored total drops by one, for example from 5 to 4.
		removePausePos(this, PROGRAM_FLAG + recordpos); // 播放完成,清除已播放列表的数据

		if (recordpos != 0 && recordpos == history_pause_total)
			savePausePosAndSum(this, HISTORY_PAUSE_TOTAL, null, history_pause_total - 1);
		// Leaves full-screen and shows the panel and end state before opening the end dialog (mode
		// 2) and releasing the player.
		if (isFull) {
			onSetFullScreen(false);
		}

		needHide(false);
		showControlPanel(0);
		transInfoToSeekBar(0);
		playTimeProgress.setProgress(100);
		playTimeProgress.setEnabled(false);

		tv_PlayTime.setText(tv_PlayDuration.getText());
		setInfo(StringResName.getString("play_completed"));
		pbLoading.setVisibility(View.GONE);
		setPlayState(PLAY_STATE_STOP);
		resetPlayIcons(playState);
		logoImageView.setImageResource(R.drawable.back_logo_ending);

		new ExitDialog(this, 2).show();

		destroyPlayer();

	}

	@Override
	public void onDestroy() {
		Tool.printLog("onDestroy() called!");
		stopService(netListenIntent);
		// Reports viewing history at most once per launch for online content, then stops the speed
		// loop, the handlers, the retry loop and the hide timer before dropping view references.
		if (isSupportHD) {
			batteryStateMonitor.releaseMonitor();
			if (dataManager.isOnlinePlayMode()) {
				if (!dataManager.isbHasAddBrowsingHistory()) {
					AddBrowsingHistoryAction();
					dataManager.setbHasAddBrowsingHistory(true);
				}

			}
			tmbHandler.removeCallbacks(mRunnable);
		}
		tmbHandler.removeCallbacksAndMessages(null);
		if (spHandler != null) spHandler.removeMessages(0);
		displayProgressEnable = false;
		if (netHandler != null) netHandler.close();
		netHandler = null;
		timer.cancel();
		timer = null;
		btn_PlayBackward = null;
		btn_PlayPause = null;
		btn_PlayForward = null;
		tv_PlayInfo = null;
		tv_PlayNetworkSpeed = null;
		tv_PlayTime = null;
		tv_PlayDuration = null;
		surfaceView_Video = null;
		layout_DalretraPlayer = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Tool.printLog("onPause() called!");
		foreground = false;
		if (playState == PLAY_STATE_PLAY || playState == PLAY_STATE_BUFFERING) {
			Tool.printLog("onPause()-> playState = " + playState);
			handlePlayOrPause();
		}
		super.onPause();

	}

	@Override
	public void onRestart() {
		Tool.printLog("onRestart() called!");
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		Tool.printLog("onResume() called!");
		// After a trip to the background, resume restores the play icons and panel, and re-shows
		// the end-of-playback popup if playback had finished.
		if (foreground == false && player != null) {
			isResume = true;
		}

		if (foreground == false) {
			foreground = true;
			resetPlayIcons(playState);
			showControlPanel(0);
		}
		if (popupWindow != null && isComplete) {
			popupWindow.showAtLocation(mNextSessionLayout, Gravity.CENTER, 0, 0);
			popupWindow.update();

		}
	}

	@Override
	protected void onStart() {
		// Requests audio focus before becoming visible; onStop gives it up.
		if (audioFocusHelper != null) audioFocusHelper.requestFocus();
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Tool.printLog("onStop() called!");
		// Releases the player when the activity stops and saves its position as the current mark,
		// so the next open resumes there through onStartPlay; isHasRelease then makes onPlay build
		// a new player.
		if (isHasRelease == false && isSupportHD && player != null) {
			dataManager.setCurrentMark(player.getCurrentPosition());
			if (player != null) {
				try {
					player.stop();
				} catch (TMPCPlayer.OperationException e) {
					e.printStackTrace();
				}
				setPlayState(PLAY_STATE_STOP);
				player.release();
				Tool.printLog("onStop() called! __ player.release();");
				isHasRelease = true;
			}
		}
		isStop = true;
		if (audioFocusHelper != null) audioFocusHelper.abandonFocus();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Tool.printLog("onCreate() called!");

		// The title feature must be requested before setContentView in initUI, and the init steps
		// run in order: views, then intent data, then helpers, then listeners.
		GameActivity.init(this);
		super.onCreate(savedInstanceState);

		netListenIntent = new Intent(this, ListenNetStateService.class);
		startService(netListenIntent);

		dataManager = DataManager.getInstance();
		dataManager.setbHasAddBrowsingHistory(false);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Tool.printLog("TMBPlayer verison is:" + getPlayerVersion());
		Tool.printLog("The android.os.Build.MODEL is:" + Build.MODEL);
		Tool.printLog("The render mode is " + phoneModel);
		requestWindowFeature(Window.FEATURE_NO_TITLE);/* remove Title */

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initUI();
		/* 处理接收到的参数数据 */
		getIntentData();
		/* 播放器进行初始化 */
		init();
		/* 对播放界面进行事件监听 */
		initViewAction();

		// Applies the same 15-character minimum as getPlayUrl before starting playback.
		if (playUrl == null || playUrl.equals("") || playUrl.length() < 15) {
			setInfo(StringResName.getString("invalid_addr"));
		}
		else {
			play();
		}
	}

	/**
	 * 播放器监听事件
	 */
	@Override
	public void onPrepared(TMPCPlayer mp) {
		Tool.printLog("onPrepared() called!");
	}

	boolean isFirstBuffer = true;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		Tool.printLog("surfaceChanged() called" + holder + "; width: " + width + "; height: " + height);

		// Captures the status bar height once, on the first surface change outside full-screen
		// mode.
		if (isFull == false && isFirstSurfaceChange == true) {
			statusBarHeight = getStatusBarHeight();
			isFirstSurfaceChange = false;
		}

		Tool.printLog(" surfaceChanged() statusHeightTest=:" + getStatusBarHeight());
	}

	/**
	 * The top of the visible window frame, which is the height of anything drawn above the window.
	 */
	private int getStatusBarHeight() {
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}

	/**
	 * Compares long sides first and short sides if those match: for an 800x480 screen with an
	 * 800x455 frame the long sides are equal, so the result is 480 - 455 = 25.
	 */
	private int getStatusBarHeight(int w, int h) {
		getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrameRect);

		int screenBigger = getBigger(h, w);
		int screenSmaller = getSmaller(h, w);

		int rectWidth = displayFrameRect.width();
		int rectHeight = displayFrameRect.height();

		Tool.printLog("temp: displayFrameRect.width() = " + displayFrameRect.width() + "displayFrameRect.height() = " + displayFrameRect.height());

		int rectBigger = getBigger(rectHeight, rectWidth);
		int rectSamller = getSmaller(rectHeight, rectWidth);

		int result = screenBigger - rectBigger;

		if (result == 0) {
			result = screenSmaller - rectSamller;
		}

		return result;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Tool.printLog("surfaceCreaeted() called: " + holder);

		holder.setKeepScreenOn(true);

		// Keeps the holder for netConnectedAndOpen, which waits for a non-null surfaceHolder
		// before opening, and resets the buffer flag so the panel is not auto-hidden until
		// buffering completes again.
		isBufferComplete = false;
		surfaceHolder = holder;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Tool.printLog("surfaceDestroyed() called: " + holder);
	}

	private void open(String path, SurfaceHolder holder) {
		if (path != null) {

			String packageName = getApplicationContext().getPackageName();
			Tool.printLog("AppPackageName:" + packageName);

			// A new player is created only when none exists, using the connection name from
			// netHandler when the network type is cmwap; an existing player is just given the new
			// display.
			if (player == null) {
				try {
					TMPCPlayer.IS_DEBUG_MODE = isDebug;
					TMPCPlayer.DEBUG_PRINT_INFO_DELAY = 10;
					if (netType.equalsIgnoreCase("cmwap")) {
						player = TMPCPlayer.createPlayer(packageName, null, (byte) 1, netHandler.connName, holder);
					}
					else {
						player = TMPCPlayer.createPlayer(packageName, null, (byte) 0, null, holder);

					}

					// RTSP addresses get an instant mode whose second argument depends on whether
					// the network type is cmwap.
					if (path.toLowerCase().startsWith("rtsp://")) {
						if (netType.compareToIgnoreCase("cmwap") == 0) {
							player.SetInstantMode(false, 2);
						}
						else {
							player.SetInstantMode(false, 1);
						}
					}

					player.set_LinkType(0);
					player.setDataSource(path);
					player.setDisplay(holder);
					player.setOnBufferingUpdateListener(this);
					player.setOnCompletionListener(this);
					player.setOnErrorListener(this);
					player.setOnVideoSizeChangedListener(this);
					player.setScreenOnWhilePlaying(true);
					player.setOnSeekCompleteListener(this);
					player.setOnPreparedListener(this);
					player.SetShouldBufferTime(6000);

				} catch (Exception e) {
					Tool.printErrorLog("open |play_error_cn| TMPCPlayer.open:" + e.getMessage());
					Toast.makeText(this, "TMPCPlayer.DEBUG_url:" + e.getMessage(), Toast.LENGTH_SHORT).show();
					e.printStackTrace();
					setInfo(StringResName.getString("play_error"));
					showErrorLogo();
					// After a failure the error is shown, and the method returns only if no player
					// was created; otherwise onStartPlay still runs.
					if (player == null) return;
				}

				onStartPlay();

			}
			else {
				player.setDisplay(holder);
				player.isPlaying();
			}

		}
	}

	/**
	 * 开始播放：有书签时从书签位置播放，否则询问是否从断点继续播放
	 */
	private void onStartPlay() {
		Tool.printLog("onStartPlay()");
		isHasRelease = false;
		try {
			if (isChangeQuality == false) {
				Tool.printLog("onStartPlay() isChangeQuality == false");
				isStop = false;
				// A positive current mark is used once and then cleared, so a later reopen falls
				// back to the saved-position prompt.
				if (dataManager.getCurrentMark() > 0)
				{
					Tool.printLog("play at " + dataManager.getCurrentMark());

					try {
						player.start(dataManager.getCurrentMark());
					} catch (TMPCPlayer.OperationException e) {
						e.printStackTrace();
					}
					startTimeTemp = System.currentTimeMillis();
					dataManager.setCurrentMark(0);
				}
				else {
					Tool.printLog("onStartPlay() showLastTimeProgramDialog");
					showLastTimeProgramDialog(playUrl);
				}
			}
			else {
				// A quality change resumes at the position saved by changeQuality and re-enables
				// the quality controls and the end menu.
				Tool.printLog("onStartPlay() isChangeQuality == true");
				isChangeQuality = false;
				btnQuality.setEnabled(true);
				qualityDialog.setCheckEnable(true);
				if (mNextSessionMenuList != null) {
					mNextSessionMenuList.setEnabled(true);
				}
				player.start(pausePos);
			}

			// Starts the one-second progress refresh loop.
			tmbHandler.postDelayed(handle_TimeUpdate, updateInterval);
		} catch (Exception e) {
			setInfo(StringResName.getString("play_error"));
			showErrorLogo();
			Tool.printErrorLog("onStartPlay |play_error_cn| TMPCPlayer.Start:" + e.toString());

			e.printStackTrace();
		}
	}

	/**
	 * Releases any current player, parses the URL, then starts connecting; the surface callback is
	 * registered last, so the first connection checks find no surfaceHolder and reschedule until
	 * surfaceCreated stores one.
	 */
	final void play() {
		if (player != null) {
			destroyPlayer();
		}
		handlePlayUrl();
		Tool.printLog("Last Play URL: " + playUrl);

		// Offline content skips the network search by marking the handler connected and trying to
		// open at once.
		if (dataManager.getViewMode() == VIEW_MODE_OFFLINE) {
			showLoading();
			netHandler = new NetworkHandler(instance, netType);
			netHandler.isConnected = true;
			netConnectedAndOpen();

		}
		else {
			netConnect("");
		}

		handle_TimeUpdate = new Handle_TimeUpdate();

		// Replaces the hide task and restamps the idle time so the new task starts counting from
		// now.
		mytask.cancel();
		mytask = new MyTask();
		timer.schedule(mytask, 0, hideInterval);
		lassTime = SystemClock.elapsedRealtime();
		if (phoneModel != null && phoneModel.equals("JAVA_RENDER")) {
			isJavaRenderMode = true;
		}
		else {
			isJavaRenderMode = false;
		}

		Tool.printLog("onCreate() displayOutsize = " + isJavaRenderMode);
		if (!isJavaRenderMode) {
			surfaceView_Video.getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		}

		surfaceView_Video.getHolder().addCallback(this);
	}

	/**
	 * A null network mode stops here with a no-network message. Otherwise the network type is
	 * cmwap or cmnet, Wi-Fi counts as connected at once, any other link searches for an access
	 * point, and the first open attempt follows after 200 ms.
	 */
	private void netConnect(String typeParam) {
		showLoading();
		if (dataManager.getNetworkMode() == null) {
			setInfo("无可用网络！");
		}
		else {
			Tool.printLog("networkMode = " + dataManager.getNetworkMode());
			if (dataManager.getNetworkMode().equalsIgnoreCase("cmwap")) {
				netType = "cmwap";
			}
			else {
				netType = "cmnet";
			}
			netHandler = new NetworkHandler(this, netType);

			if (netHandler.getWIFIState()) {
				netHandler.isConnected = true;
			}
			else {
				netHandler.searchAvailableApn();
			}
			spHandler.sleep(200);
		}
	}

	final void netConnectedAndExit() {
		if (netHandler.isConnected) {
			finish();
		}
		else {
			cntHandler.sleep(200);
		}
	}

	/**
	 * Redirect pass: a resolved address replaces playUrl, is parsed again and clears Tmbrd, then
	 * the retry below schedules a normal open; a null result keeps retrying until Tool.COUNT
	 * exceeds 3, when an error is shown instead.
	 */
	final void netConnectedAndOpen() {

		if (Tmbrd == true) {
			String newUrl = Tool.redirectURL(realUrl);
			Tool.printLog("newUrl:" + newUrl);
			if (newUrl != null) {
				playUrl = newUrl;
				handlePlayUrl();
				Tmbrd = false;
			}
			else {
				Tool.printLog("Tool.COUNT:" + Tool.COUNT);
				if (Tool.COUNT > 3) {
					setInfo(StringResName.getString("network_error"));
					showErrorLogo();
					return;
				}
			}
		}
		else if (netHandler != null && netHandler.isConnected == true && surfaceHolder != null) {
			// For a connected, ready surface with a non-cmwap network, outside online play mode
			// and with no "sdcard" in the address, the host name is resolved first and replaced by
			// its IP; a failed lookup stops with an error.
			if (netType.equalsIgnoreCase("cmwap") == false && dataManager.isOnlinePlayMode() == false
				&& !(playUrl.indexOf("sdcard") != -1)) {
				if (NetworkHandler.isNeedDNS(playUrl)) {
					setInfo(StringResName.getString("domain_name_resolving"));
					String addressName = NetworkHandler.getAddressName();
					String ip = netHandler.getIPbyName(addressName, 3);
					if (ip == null) {
						setInfo(StringResName.getString("DNS_Failed"));
						return;
					}
					playUrl = playUrl.replaceFirst(addressName, ip);
				}
			}

			Tool.printLog("open:" + playUrl);
			open(playUrl, surfaceView_Video.getHolder());
			return;
		}
		// Any state not ready to open is retried in 100 ms unless onTPlayerExit has already set
		// spHandler to null.
		if (spHandler != null) {
			spHandler.sleep(100);
		}

	}

	public void setIsClt(int isClt) {
		dataManager.setIsClt(isClt);
	}

	public String getNetType() {
		return netType;
	}

}
