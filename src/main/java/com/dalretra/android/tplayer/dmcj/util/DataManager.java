/*
 * Holds the state of the current playback session for the whole process: the playing opus and
 * content, quality settings, network flags and counters. Classes share it through getInstance,
 * which creates the single object the first time it is called. Every other method reads or writes
 * one field, with no checks or side effects, and values stay until a setter overwrites them.
 */
package com.dalretra.android.tplayer.dmcj.util;

public class DataManager {
	
	/**
	 * The single shared instance, which stays null until the first getInstance call.
	 */
	private static DataManager manager = null;
	/**
	 * Null until set, as are nextContentId and opusWapUrl below; callers reading them early must
	 * handle null.
	 */
	private String networkMode = null;
	
	private String opusId;
	
	private String opusName;
	 
	/**
	 * Stored as an int flag; this class gives no meaning to its values.
	 */
	private int hasMultipleQuality;
	
	/**
	 * Nothing here checks the value against the ConstantValue codes 0 to 2; any int is kept as
	 * given.
	 */
	private int quality;
	
	private String opusUrl;
	
	private String nextContentId = null;
	
	/**
	 * Starts true, so before any setter runs the session counts as online play.
	 */
	private boolean isOnlinePlayMode = true;
	
	private int channelId;
	
	/**
	 * Starts at 1, unlike the other int fields, which default to 0.
	 */
	private int indexId = 1;
	
	private String contentId;
	
	private String contentName;
	
	/**
	 * This and the other boolean flags start false until a setter changes them.
	 */
	private boolean isAnonymous = false;
	
	private int sumCount;
	
	private int count;
	
	private int currentMark;
	private int viewMode;
	
	/**
	 * Kept as a raw string; this class never parses it.
	 */
	private String qualityList;
	
	/**
	 * A long with no unit fixed by this class; the setter stores whatever the caller passes.
	 */
	private long lanuchTime;
	private boolean isRemember = false;
	
	private String opusLocalUrl;
	private String opusWapUrl = null;
	
	private boolean isAcitiveNetwork = false;
	private boolean isHaveNextSession = false;
	private boolean isNetChanged = false;
	private boolean bHasAddBrowsingHistory = false;
	
	private int isFlower;
	private int isEgg;
	private int isClt;
	
	/**
	 * The quality list of the next content, held apart from qualityList so the current one is not
	 * overwritten.
	 */
	private String nextContentQualityList;
	
	public String getNextContentQualityList() {
		return nextContentQualityList;
	}

	public void setNextContentQualityList(String nextContentQualityList) {
		this.nextContentQualityList = nextContentQualityList;
	}

	public int getIsFlower() {
		return isFlower;
	}

	public void setIsFlower(int isFlower) {
		this.isFlower = isFlower;
	}

	public int getIsEgg() {
		return isEgg;
	}

	public void setIsEgg(int isEgg) {
		this.isEgg = isEgg;
	}

	public int getIsClt() {
		return isClt;
	}

	public void setIsClt(int isClt) {
		this.isClt = isClt;
	}

	public boolean isbHasAddBrowsingHistory() {
		return bHasAddBrowsingHistory;
	}

	public void setbHasAddBrowsingHistory(boolean bHasAddBrowsingHistory) {
		this.bHasAddBrowsingHistory = bHasAddBrowsingHistory;
	}

	public boolean isNetChanged() {
		return isNetChanged;
	}

	public void setNetChanged(boolean isNetChanged) {
		this.isNetChanged = isNetChanged;
	}

	public boolean isHaveNextSession() {
		return isHaveNextSession;
	}

	public void setHaveNextSession(boolean isHaveNextSession) {
		this.isHaveNextSession = isHaveNextSession;
	}

	public boolean isAcitiveNetwork() {
		return isAcitiveNetwork;
	}

	public void setAcitiveNetwork(boolean isAcitiveNetwork) {
		this.isAcitiveNetwork = isAcitiveNetwork;
	}

	/**
	 * Private, so getInstance is the only way to get the object.
	 */
	private DataManager() {
	}

	/**
	 * On the first call this builds the instance; later calls return that same object.
	 */
	public static DataManager getInstance() {
		if (null == manager) {
			manager = new DataManager();
		}

		return manager;
	}

	public void clear() {
		int i = 0;
		for (i = 0; i < 30; i++) {
			System.gc();
		}
	}

	public String getNetworkMode() {
		return networkMode;
	}

	public void setNetworkMode(String networkMode) {
		this.networkMode = networkMode;
	}

	public String getOpusId() {
		return opusId;
	}

	public void setOpusId(String opusId) {
		this.opusId = opusId;
	}
	
	public String getOpusName() {
		return opusName;
	}

	public void setOpusName(String opusName) {
		this.opusName = opusName;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getNextContentId() {
		return nextContentId;
	}

	public void setNextContentId(String nextContentId) {
		this.nextContentId = nextContentId;
	}

	public boolean isOnlinePlayMode() {
		return isOnlinePlayMode;
	}

	public void setOnlinePlayMode(boolean isOnlinePlayMode) {
		this.isOnlinePlayMode = isOnlinePlayMode;
	}

	public String getOpusUrl() {
		return opusUrl;
	}

	public void setOpusUrl(String opusUrl) {
		this.opusUrl = opusUrl;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public int getIndexId() {
		return indexId;
	}

	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}


	public boolean isAnonymous() {
		return isAnonymous;
	}

	public void setAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public int getSumCount() {
		return sumCount;
	}

	public void setSumCount(int sumCount) {
		this.sumCount = sumCount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCurrentMark() {
		return currentMark;
	}

	public void setCurrentMark(int currentMark) {
		this.currentMark = currentMark;
	}

	public int getViewMode() {
		return viewMode;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}
 
	public String getQualityList() {
		return qualityList;
	}

	public void setQualityList(String qualityList) {
		this.qualityList = qualityList;
	}

	public long getLanuchTime() {
		return lanuchTime;
	}

	public void setLanuchTime(long lanuchTime) {
		this.lanuchTime = lanuchTime;
	}
	public boolean isRemember() {
		return isRemember;
	}

	public void setRemember(boolean isRemember) {
		this.isRemember = isRemember;
	}

	public String getOpusLocalUrl() {
		return opusLocalUrl;
	}

	public void setOpusLocalUrl(String opusLocalUrl) {
		this.opusLocalUrl = opusLocalUrl;
	}

	public String getOpusWapUrl() {
		return opusWapUrl;
	}

	public void setOpusWapUrl(String opusWapUrl) {
		this.opusWapUrl = opusWapUrl;
	}

	public int getHasMultipleQuality() {
		return hasMultipleQuality;
	}

	public void setHasMultipleQuality(int hasMultipleQuality) {
		this.hasMultipleQuality = hasMultipleQuality;
	}
	


}
