/*
 * An activity that passes a resolved play URL on to TMBPlayer. onCreate registers itself with
 * CommunicateUtil as listener and context, then starts and binds the named service. The
 * activityinit callback reads the "url" extra, resolves a .smil address through SmilParser, adds
 * the result to the same extras bundle as "playUrl", starts TMBPlayer and finishes. The binding is
 * released on the back key, or in onDestroy when a result asked for the next session.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brinevik.client.aidl.ActivityInitListener;
import com.brinevik.client.aidl.CommunicateUtil;
import com.dalretra.android.tplayer.dmcj.smil.SmilParser;

public class  CallPlayer extends Activity implements ActivityInitListener{
	
	private int REQUEST_CODE = 3;
	private Bundle bundle;
	/**
	 * Set only when a result carries "playNextSession"; it decides whether onDestroy releases the
	 * binding.
	 */
	private boolean isNeedPlayNext = false;
	private String playUrl = "";
	public static float zoom_x = 0f;
	final String servicepath = "com.brinevik.tibet.service.AidlAnimationService";
	
	/**
	 * Any URL containing ".smil" is replaced by the video src found in that SMIL, and any other
	 * URL passes through unchanged. A null input or a null parse result becomes "", so startPlayer
	 * always sends a non-null string.
	 */
	private void makeUrl(String url)
	{
		this.playUrl = url;
		if(playUrl!=null && !"".equals(playUrl) && playUrl.indexOf(".smil", 0)!=-1)
		{
			Tool.printLog("url1:"+this.playUrl);
			this.playUrl = SmilParser.getPlayUrlFromSmil(this.playUrl);
			Tool.printLog("url2:"+this.playUrl);
		}
		if(playUrl==null){
			playUrl = "";
		}
	}
	
	private void releaseRes(){
		CommunicateUtil.unbindAndRelease();
	}
	
	private void startPlayer()
	{
	
		makeUrl(playUrl);
		Intent intent = new Intent();
		intent.setClass(CallPlayer.this, TMBPlayer.class);
		// The incoming extras bundle is reused, so the player receives every original extra plus
		// "playUrl".
		bundle.putString("playUrl", playUrl);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
	
	
	@Override
	public void activityinit(){
		Tool.printLog("CallPlayer.activityinit() called!");
		Intent myintent = CallPlayer.this.getIntent();
		bundle = myintent.getExtras();
		// The intent's extras must be present; a missing "url" leaves playUrl null, which makeUrl
		// turns into "".
		playUrl = bundle.getString("url");
		Tool.printLog("temp: playUrl = "+this.playUrl);
		startPlayer();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Tool.printLog("onActivityResult called!");
		setResult(Activity.RESULT_OK, new Intent());
		// RESULT_OK is set whatever arrives; a matching result's extras must hold "result", which
		// is compared ignoring case.
		if(REQUEST_CODE == requestCode && null!=data){
			String result = data.getExtras().getString("result");
			if (result.compareToIgnoreCase("playNextSession") == 0) {
		    	isNeedPlayNext = true;
			}
		}	
		finish();
	}

	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Tool.printLog("CallPlayer->onConfigurationChanged() called!");
		super.onConfigurationChanged(newConfig);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tool.printLog("CallPlayer.onCreate()!");
		CommunicateUtil.setListener(this);
		CommunicateUtil.setContext(this);
		CommunicateUtil.setServiceClassName(servicepath);
		CommunicateUtil.startService();
		CommunicateUtil.bindService2();

	}
	
	@Override
	protected void onDestroy() {
		Tool.printLog("CallPlayer.onDestroy() called!");
	
		super.onDestroy();
		if(isNeedPlayNext)
		releaseRes();
	}
	

	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key-up is reported as handled, so keys other than back do nothing here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			releaseRes();
			finish();
		}
		return true;
	}

	@Override
	protected void onPause() {
		
		Tool.printLog("CallPlayer.onPause() called!");
		
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		Tool.printLog("CallPlayer.onRestart() called!");
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		Tool.printLog("CallPlayer.onResume() called!");
		super.onResume();
	}
	
	
	@Override
	public void onStart() {
		Tool.printLog("CallPlayer.onStart() called!");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Tool.printLog("CallPlayer.onStop() called!");
		super.onStop();
	}
	
}
