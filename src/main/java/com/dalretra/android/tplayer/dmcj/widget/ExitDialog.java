/*
 * Shows the dialog for leaving or finishing playback: action buttons plus a gallery of recommended
 * works. The constructor first looks up the views. It then sets the favourite state from the
 * player, wires the clicks, and shows or hides button rows by dialog type, anonymity, offline mode
 * and whether a next episode exists. Finally it starts GetRecommendsThread, whose list reaches
 * ExitHandler and then loadGalleryData. When a gallery selection rests for a second, nearby image
 * URLs are queued and mHandler starts one LoadImageTask per URL; each task fills the static
 * imagesCache and sends message 0 to redraw.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinevik.client.aidl.CommunicateUtil;
import com.brinevik.pluginInterface.OpusEntity;
import com.brinevik.pluginInterface.ResultEntity;
import com.dalretra.android.tplayer.dmcj.loadgallery.Files;
import com.dalretra.android.tplayer.dmcj.loadgallery.ImageAdapter;
import com.dalretra.android.tplayer.dmcj.loadgallery.Net;
import com.dalretra.android.tplayer.dmcj.tsxz.R;
import com.dalretra.android.tplayer.dmcj.tsxz.StringResName;
import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;
import com.dalretra.android.tplayer.dmcj.util.DataManager;
import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退出对话框.
 */
public class ExitDialog extends CustomDialog implements View.OnClickListener,
		AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener{

	private static final String TAG = "ExitDialog";

	private static final boolean DEBUG = true;

	/**
	 * Prints only while DEBUG is true; ExitHandler and LoadImageTask also log through this
	 * package-visible method.
	 */
	final void log(String txt) {
		if (DEBUG)
			Log.i(TAG, "ExitDlg==>" + txt);
	}

	private Button exitbt = null;// 返回按钮

	private Button cancelbt = null;// 取消按钮

	// 下载
	private ImageButton downloadBt=null;

	private ImageView divider=null;

	/**
	 * Decoded once in initDialog; the same bitmap fills every slot of animation_pic.
	 */
	private Bitmap defaultBitmap = null;// 占位图片

	// 动画的封面
	private Bitmap[] animation_pic = null;

	// 动画名称
	private String[] animation_name = { "火影忍者", "海贼王", "秦时明月", "犬夜叉", "蜡笔小新" };

	/**
	 * Package-visible because ExitHandler and LoadImageTask reach the player through it for
	 * toasts, resources and downloads.
	 */
	TMBPlayer context = null;

	private LayoutInflater inflater;

	private ImageButton collecBt=null;

	private ImageButton commentBt=null;

	private ImageButton shareBt=null;

	private ImageButton replayBt = null;

	private ImageButton nextBt = null;

	/**
	 * Passed as the constructor's type: back exit shows the favourite, share, comment and next
	 * rows and hides replay, while TYPE_COMPLETE_EXIT shows replay and hides comment and
	 * favourite.
	 */
	public final static int TYPE_BACK_EXIT = 1;

	public final static int TYPE_COMPLETE_EXIT = 2;

	private LinearLayout commentLayout=null;
	private LinearLayout favoriteLayout=null;
	private LinearLayout downloadLayout=null;
	private LinearLayout replayLayout=null;
	private LinearLayout nextLayout=null;
	private LinearLayout shareLayout=null;

	private boolean isFavBack=false;//判断是否是收藏回调


	private boolean isDownloading=false;


	// 推荐图片缓存
	public static HashMap imagesCache = new HashMap();


	/**
	 * Created in initDialog, before the constructor starts GetRecommendsThread, so that thread
	 * always finds it set when it sends.
	 */
	ExitHandler exitHandler = null;

	/**
	 * Set by ExitHandler from the background fetch and may be null; onItemClick indexes it only
	 * while hasRecommendData is true.
	 */
	List<OpusEntity> recommends = null;//推荐数据列表

	private ProgressBar favWaiting;

	private ProgressBar downWaiting;

	/**
	 * True while favWaiting is shown; checkFav sets it, and initFavStatus and setFavResultCode
	 * clear it with the spinner.
	 */
	private boolean isExecFaving = false;

	/**
	 * Still false when initDialog calls checkFav, so the spinner is shown first and initFavStatus
	 * hides it right after.
	 */
	private boolean isFirstFavQuery = false;

	private boolean isFaved = false;

	/**
	 * Gate for onItemClick: loadGalleryData sets it and initRecommendStatus clears it, so it stays
	 * false when an empty list falls back to placeholders.
	 */
	private boolean hasRecommendData = false;

	Gallery gallery;
	/**
	 * Last selected gallery position; GalleryWhetherStop compares it after a one-second sleep to
	 * tell that scrolling has stopped.
	 */
	int num = 0;
	/**
	 * Static, so every new ExitDialog replaces this shared adapter in initDialog.
	 */
	public static ImageAdapter imageAdapter = null;
	private List names = new ArrayList<String>();
	/**
	 * Picks the onItemClick toast: true after initRecommendStatus(true) shows the failure text,
	 * false shows the loading text.
	 */
	private boolean hideWaiting = false;
	private int dialogType;//类型：1、退出 2、播放完毕

	/**
	 * Result codes for setFavResultCode, passed by initFavStatus and ExitHandler.
	 */
	public static final int ADD_FAV_OK = 0x1;
	public static final int ADD_FAV_ERR = 0x2;
	DataManager dataManager = null;
	/**
	 * Order matters: initDialog must run first, because initFavStatus, the listener setup and the
	 * visibility rules all use the views it looks up. Later rules override earlier ones, so a
	 * missing next episode hides nextLayout even for TYPE_COMPLETE_EXIT. A type other than 1 or 2
	 * leaves the layout's own visibility.
	 */
	public ExitDialog(final TMBPlayer context,int dialogTypr) {
		super(context,2130903042);
		log("ExitDialog || ExitDialog");
		this.context = context;
		this.dialogType=dialogTypr;
		dataManager = DataManager.getInstance();
		initDialog();//初始化对话框控件


		// A getIsClt value of 1 means already favourited; any other value shows the plain icon.
		initFavStatus(context.getIsClt());

		onClickDialogListener();//事件监听
		//是否匿名和试看情况状态区分

		
		if(dialogTypr==TYPE_BACK_EXIT){
			//按钮
			favoriteLayout.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.VISIBLE);
			nextLayout.setVisibility(View.VISIBLE);
			replayLayout.setVisibility(View.GONE);


		}
		else if(dialogTypr==TYPE_COMPLETE_EXIT){
			shareLayout.setVisibility(View.VISIBLE);
			nextLayout.setVisibility(View.VISIBLE);
			replayLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			favoriteLayout.setVisibility(View.GONE);
		}
		
		// Anonymous users only get disabled icons here; the click handlers repeat the check and
		// explain with a toast.
		if(dataManager.isAnonymous()){
			collecBt.setBackgroundResource(R.drawable.zby_video_bofanglayer_collect_disable);
			commentBt.setBackgroundResource(R.drawable.zby_video_bofanglayer_comment_disable);
		}
		// 试看模式
		if(dataManager.getViewMode()==TMBPlayer.VIEW_MODE_OFFLINE){
			divider.setVisibility(View.GONE);
			gallery.setVisibility(View.GONE);
			if(!dataManager.isAcitiveNetwork()){
				downloadBt.setBackgroundResource(R.drawable.zby_video_bofanglayer_download_disable);
				collecBt.setBackgroundResource(R.drawable.zby_video_bofanglayer_collect_disable);
				commentBt.setBackgroundResource(R.drawable.zby_video_bofanglayer_comment_disable);

			}

		}

		// Applied last so it wins over both dialog types.
		if(!dataManager.isHaveNextSession()){
			Tool.printLog("nextLayout.setVisibility(View.GONE)");
			nextLayout.setVisibility(View.GONE);
		}

		// The fetch runs in the background, so the gallery first shows the three blank entries set
		// in initDialog.
		new GetRecommendsThread(this).start();

	}


	/**
	 * 滑动是否停止
	 */
	final void GalleryWhetherStop() {
		// Each selection starts its own thread, which sleeps one second and acts only if num is
		// unchanged; during a scroll, only the selection the user stops on loads. With num 3 of 6
		// URLs it queues 3, then 2, then 4, and at either end the missing neighbour is skipped.
		Runnable r = new Runnable() {
			public void run() {
				log("GalleryWhetherStop || run | num=" + num);
				try {
					int here = num;
					Thread.sleep(1000);
					if (here == num) {
						log("GalleryWhetherStop || BONG!! | num=" + num);
						if (urls.size() != 0) {
							url.add((String) urls.get(num));

							if (num != 0 && urls.get(num - 1) != null)
								url.add((String) urls.get(num - 1));

							if (num != urls.size() - 1 && urls.get(num + 1) != null)
								url.add((String) urls.get(num + 1));

							// Message 1 hands the queue to mHandler, so the image tasks are
							// started on the handler's thread, not this sleeping one.
							Message ms = new Message();
							ms.what = 1;
							mHandler.sendMessage(ms);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		new Thread(r).start();
	}

	// 加载图片地址
	List urls = new ArrayList<String>();
	/**
	 * URLs waiting to load: GalleryWhetherStop adds to it, and message 1 starts a task per entry,
	 * then empties it.
	 */
	List url = new ArrayList<String>();
	int size = 0;

	/**
	 * what 0 redraws the gallery after an image reaches imagesCache; what 1 starts one
	 * LoadImageTask per queued URL, then clears the queue so the next settle starts fresh.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {

				case 0:
					log("handleMessage || notifyDataSetChanged");
					imageAdapter.notifyDataSetChanged();
					break;
				case 1:
					for (int i = 0; i < url.size(); i++) {
						log("handleMessage || LoadImageTask i=" + i);
						new LoadImageTask(ExitDialog.this).execute((String) url.get(i));
					}
					url.clear();
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	};


	/**
	 * Shows or hides the favourite spinner depending on whether the first favourite query has
	 * already been answered.
	 */
	private void checkFav(){
		if(isFirstFavQuery){//查询过了
			log("checkFav || HAS checked!");

			isExecFaving=false;
			favWaiting.setVisibility(View.GONE);
		}
		else{
			log("checkFav || ACTION!");
			isExecFaving=true;
			favWaiting.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * 初始化图片浏览控件
	 */
	private void init() {

		// Rebuilds the gallery lists from recommends in list order, so gallery position i matches
		// recommends.get(i) in onItemClick; pending loads in url are dropped.
		urls.clear();
		names.clear();
		url.clear();	

		gallery.requestFocusFromTouch();

		gallery.setSelection(1);

		size = 0;

		log("init recommends="+recommends+" ; recommends.size = "+(recommends==null ? 0 : recommends.size()));

		// 更新推荐
		if(recommends==null||recommends.size()==0){
			// A null or empty list counts as a failed load: the failure text is shown and
			// hasRecommendData is cleared again.
			initRecommendStatus(true);
		}
		else{
			for (OpusEntity opus : recommends) {
				urls.add(opus.getImageUrl());
				names.add(opus.getOpusName());

			}
			imageAdapter.setUrl(urls);
			imageAdapter.setNames(names);
			imageAdapter.hideWaiting(false);
			imageAdapter.notifyDataSetChanged();

			// Posted 10 ms later so the selection applies after the adapter refresh, and only
			// while size is above zero.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable(){
				public void run(){
					Log.i("mahua", "ItemSelected==");

					if (size > 0) {
						gallery.setSelection(1);
					}

				}} , 10);


		}

	}


/**
 * Empties the shared image cache and redisplays the current lists from position 0.
 */
private void noCache(){

	imagesCache.clear();

	imageAdapter.setUrl(urls);
	imageAdapter.setNames(names);
	imageAdapter.notifyDataSetChanged();

	gallery.requestFocusFromTouch();
	gallery.setSelection(0);


}

	/**
	 * 初始化dialog
	 */
	@Override
	public void initDialog() {
		log("initDialog");
		// Looks up every view field and builds the gallery; the constructor calls this first, so
		// later methods expect these fields to be non-null.
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.zby_cartoon_photo_empty);
		// 为填充各动画无封面
		animation_pic = new Bitmap[] { defaultBitmap, defaultBitmap,
				defaultBitmap, defaultBitmap, defaultBitmap };
		inflater = getInflaterInstance();// 获取实例
		exitbt = (Button) findViewById(R.id.exit);
		cancelbt = (Button) findViewById(R.id.cancel);
		collecBt=(ImageButton) findViewById(R.id.collent_exit);
		commentBt=(ImageButton) findViewById(R.id.comment_exit);
		shareBt=(ImageButton) findViewById(R.id.share_exit);
		downloadBt=(ImageButton) findViewById(R.id.download_exit);
		replayBt = (ImageButton) findViewById(R.id.replay_exit);
		nextBt = (ImageButton) findViewById(R.id.next_exit);

		commentLayout=(LinearLayout) findViewById(R.id.comment_layout);
		favoriteLayout=(LinearLayout) findViewById(R.id.favorite_layout);

		downloadLayout=(LinearLayout) findViewById(R.id.download_layout);
		replayLayout = (LinearLayout) findViewById(R.id.replay_layout);
		nextLayout = (LinearLayout) findViewById(R.id.next_layout);

		shareLayout=(LinearLayout) findViewById(R.id.share_layout);

		divider=(ImageView) findViewById(R.id.dialog_divider);

		favWaiting=(ProgressBar) findViewById(R.id.favorite_waiting);
		downWaiting=(ProgressBar) findViewById(R.id.download_waiting);
		// The download spinner is hidden here and not shown again in this class.
		downWaiting.setVisibility(View.GONE);//下载不要等待状态

		gallery = (Gallery) this.findViewById(R.id.gallery);
		int spac = context.getResources().getInteger(
				R.integer.zby_quit_recommend_spacing);
		gallery.setSpacing(spac);
		gallery.setSelection(1);

		// Three empty entries act as placeholders until recommendations arrive.
		urls.clear();
		urls.add("");
		urls.add("");
		urls.add("");

		names.clear();
		names.add("");
		names.add("");
		names.add("");

		imageAdapter = new ImageAdapter(urls, names, context);
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemClickListener(this);
		// Each selection records num and starts the one-second settle check.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				num = arg2;
				log("initDialog || ItemSelected =" + arg2);
				GalleryWhetherStop();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		imageAdapter.notifyDataSetChanged();

		exitHandler = new ExitHandler(this);

		// Runs before initFavStatus, so the spinner is shown briefly and then hidden.
		checkFav();
	}

	/**
	 * 初始化界面更新收藏状态
	 */
	public void initFavStatus(int isClt){
		// Marks the first query as done and routes the state through setFavResultCode, which also
		// writes 1 back to the player on ADD_FAV_OK.
		log("initFavStatus ");
		isExecFaving=false;
		isFirstFavQuery=true;
		favWaiting.setVisibility(View.GONE);

		if(isClt==1){//已收藏
			isFaved=true;
			setFavResultCode(ADD_FAV_OK);
		}
		else{
			isFaved=false;
			setFavResultCode(ADD_FAV_ERR);
		}

	}


	/**
	 * 初始化推荐状态
	 */
	public void initRecommendStatus(boolean needRefresh){
		// Resets the gallery to three placeholders: needRefresh true shows the failure text and
		// hides the adapter's waiting indicator, false shows the loading text. Clearing url
		// cancels queued loads that have not yet started.
		log("initRecommendStatus");
		hasRecommendData=false;

		this.hideWaiting=needRefresh;
		urls.clear();
		names.clear();
		url.clear();
		urls.add("");
		urls.add("");
		urls.add("");

		names.add(needRefresh ? "加载失败" : "加载中...");
		names.add(needRefresh ? "加载失败" : "加载中...");
		names.add(needRefresh ? "加载失败" : "加载中...");

		imageAdapter.setUrl(urls);
		imageAdapter.setNames(names);
		imageAdapter.hideWaiting(needRefresh);
		imageAdapter.notifyDataSetChanged();
		gallery.requestFocusFromTouch();

		Handler handler = new Handler();
		// Delayed by 10 ms so the selection applies after the adapter change.
		handler.postDelayed(new Runnable(){
			public void run(){
				gallery.setSelection(1);
			}}, 10);

	}

	public void loadGalleryData() {
		// Set before init so item clicks are accepted; if the list is empty, init clears it again
		// through initRecommendStatus.
		hasRecommendData=true;
		Files.mkdir(context);
		init();
	}

	@Override
	public void onCheckedChanged(CompoundButton checked, boolean arg1) {

	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.exit:
			// 关闭按钮 退出播放器
			log("onClick || exitk");
			dismiss();
			context.exitPlayer();
			break;

		case R.id.cancel:
			// 继续播发
			log("onClick || cancel");
			dismiss();
			break;
		case R.id.collent_exit:
			// 收藏
			log("onClick || collent_exit");
			// The checks run in order, and only the first one that fails is reported.
			if (dataManager.getViewMode() == TMBPlayer.VIEW_MODE_OFFLINE) {
				// 试看模式
				Toast.makeText(context, R.string.view_mode_try,
						Toast.LENGTH_LONG).show();
			}else if(dataManager.isAnonymous()){
				//匿名用户
				Toast.makeText(context, R.string.anonymous_collect_failed, Toast.LENGTH_LONG)
				.show();

			}

			else if(!dataManager.isAcitiveNetwork()){
				Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_LONG).show();
			}
			else {
				// loadResult runs on the click thread; ExitHandler then shows its message and
				// updates the icon, including for a null result.
				ResultEntity restEntity = CommunicateUtil.loadResult(
						dataManager.getOpusId(), dataManager.getChannelId());
				Message msg=new Message();
				msg.obj = restEntity;
				msg.what=TMBPlayer.ADD_FAVORITE_THREAD;
				exitHandler.sendMessage(msg);

			}
			break;
		case R.id.comment_exit:
			// 转播
			log("onClick || comment_exit");
			// Buffering is checked before any other reason, so it is the toast shown first.
			if (context.getPlayState() == TMBPlayer.PLAY_STATE_BUFFERING){
				Toast.makeText(context, R.string.bufferfailed, Toast.LENGTH_LONG).show();
			}
			else if (dataManager.getViewMode() == TMBPlayer.VIEW_MODE_OFFLINE) {
				// 试看模式
				Toast.makeText(context, R.string.view_mode_try,
						Toast.LENGTH_LONG).show();
			}
			else if(dataManager.isAnonymous()){
				//匿名用户
				Toast.makeText(context, R.string.anonymous_collect_failed, Toast.LENGTH_LONG)
				.show();

			}

			else if(!dataManager.isAcitiveNetwork()){
				Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_LONG).show();
			}
			else {
				// 直接转播
				dismiss();
				context.onInterrupt();
				CommentDialog cDialog=new CommentDialog(context);
				cDialog.show();
			}
			break;
		case R.id.share_exit:
			log("onClick || share_exit");
			// 分享
			if (context.getPlayState() == TMBPlayer.PLAY_STATE_BUFFERING){
				Toast.makeText(context, R.string.bufferfailed, Toast.LENGTH_LONG).show();
			}
			else{
				dismiss();
				context.onInterrupt();
				// Shares the local file of the work; when a wap URL exists the text is built from
				// the share string, the name and that URL, otherwise share_message is used.
				String fileName = "file://" + dataManager.getOpusLocalUrl();
				String msg = StringResName.getString("share_message");
				String url=dataManager.getOpusWapUrl();
				if(url != null && !url.equals("")) {
					msg = context.getResources().getString(R.string.share)+ dataManager.getOpusName()+"》"+
							url+ "。推荐你也安装天上西藏客户端：http://wap.example/u.do?id=YWZ";
				}
				DmcjUtil.share(context,msg, fileName);
			}
			break;
		case R.id.download_exit:
			// 下载
			log("onClick || download_exit");
			if(!dataManager.isAcitiveNetwork()){
				Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_LONG).show();
			}
			else{
				dismiss();
				context.onInterrupt();
				// The dialog is dismissed and playback interrupted first, then the current work
				// and episode details go out in one command.
				CommunicateUtil.sendDetailedCommand(
						dataManager.getChannelId(),
						dataManager.getOpusId(),
						dataManager.getOpusName(),
						dataManager.getOpusUrl(),
						dataManager.getContentId(),
						dataManager.getContentName(),// 当前播放的试集名
						dataManager.getQuality(),
						dataManager.getIndexId(),//当前播放的试集Id
						4,// 下载模式
						dataManager.getSumCount());

			}

			break;
		case R.id.replay_exit:
			//重播
			dismiss();
			// The loading view is shown before replay starts.
			context.showLoading();
			context.replay();
			break;
		case R.id.next_exit:
			// 下一集
			try {
				// The network is checked again here rather than taken from dataManager, and the
				// answer is stored back for later checks.
				if (Net.isActiveNetwork(context)) {
					dataManager.setAcitiveNetwork(true);
					dismiss();
					context.showLoading();
					context.nextPlay();
				} else {
					Toast.makeText(context, 2131361835,
							Toast.LENGTH_LONG).show();
					dataManager.setAcitiveNetwork(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		}

	}


	@Override
	public void onClickDialogListener() {
		log("onClickDialogListener");
		shareBt.setOnClickListener(this);
		commentBt.setOnClickListener(this);
		collecBt.setOnClickListener(this);
		downloadBt.setOnClickListener(this);
		nextBt.setOnClickListener(this);
		replayBt.setOnClickListener(this);
		exitbt.setOnClickListener(this);
		cancelbt.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long position) {
		// index goes straight into recommends and relies on init having filled urls in the same
		// order. Choosing a recommendation notifies the event, records browsing history and closes
		// the player.
		log("onItemClick 第"+index+"个推荐被点击了。");

		if(hasRecommendData){
			dismiss();
			//进入推荐播放流程
			OpusEntity recommond=recommends.get(index);
			CommunicateUtil.notifyEvent(recommond.getChannelId(),recommond.getOpusId(),recommond.getOpusName());
			context.AddBrowsingHistoryAction();
			dataManager.setbHasAddBrowsingHistory(true);
			context.exitPlayer();

		}else{
			Toast.makeText(context, hideWaiting?"加载失败":"加载中...", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Always hides the spinner; only ADD_FAV_OK writes to the player, so ADD_FAV_ERR leaves the
	 * player's flag unchanged, and any other code changes only the spinner.
	 */
	public void setFavResultCode(int resultCode){
		log("setFavResultCode ");
		isExecFaving=false;
		favWaiting.setVisibility(View.GONE);
		switch (resultCode) {
		case ADD_FAV_OK:
			log("setFavResultCode || ADD_FAV_OK");
			collecBt.setImageResource(R.drawable.zby_video_shoucang_back);
			context.setIsClt(1);
			isFaved=true;
			break;

		case ADD_FAV_ERR:
			log("setFavResultCode || ADD_FAV_ERR");
			collecBt.setImageResource(R.drawable.zby_video_shoucang);
			isFaved=false;
			break;
		}



	}


}
