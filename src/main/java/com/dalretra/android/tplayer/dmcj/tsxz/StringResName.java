/*
 * Maps base names of string resources to text in the current language. Each lookup appends the
 * static LANGUAGE suffix, which is shared by every caller and starts as the _cn suffix, then
 * resolves the combined name as a "string" resource through GameActivity. For example, with
 * LANGUAGE set to "_en", STR_YES looks up the resource "Yes_en". Changing LANGUAGE changes all
 * later lookups.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Names of localized string resources; the language suffix is appended on
 * lookup.
 */
public class StringResName {
	// 语言种类
	public static final String LANGUAGE_EN = "_en";
	public static final String LANGUAGE_SP = "_sp";
	public static final String LANGUAGE_PT = "_pt";
	public static final String LANGUAGE_DE = "_de";
	public static final String LANGUAGE_IT = "_it";
	public static final String LANGUAGE_CN = "_cn";
	public static final String LANGUAGE_JP = "_jp";
	public static final String LANGUAGE_RU = "_ru";
	
	// 当前语言
	public static String LANGUAGE = LANGUAGE_CN;
	
	/**
	 * These are base names only; a resource must exist for each base name combined with each
	 * language suffix used, or the lookup fails.
	 */
	public static final String STR_NET_CONNECTING = "net_connecting";
	public static final String STR_BUFFERED = "buffered";
	public static final String STR_DNS = "domain_name_resolving";
	public static final String STR_TIPS = "Tips";
	public static final String STR_YES = "Yes";
	public static final String STR_NO = "No";
	public static final String STR_PLAYER_NAME = "Tplayer";
	
	public static final String STR_PLAYING = "playing";
	public static final String STR_PLAY_PAUSE = "play_pause";
	public static final String STR_LIVE = "live";
	
	public static final String STR_BUFFER_AND_WAIT = "buffering_and_wait";
	public static final String STR_FAST_PLAY_WAIT = "fast_play_wait";
	public static final String STR_FAST_BACK_WAIT = "fast_back_wait";
	
	public static final String STR_NETWORK_TIMEOUT = "network_timeout";
	public static final String STR_PLAY_COMPLETED = "play_completed";
	
	public static final String STR_NOSUPPORT_PAUSE="nosupport_pause";
	public static final String STR_BUFFERING = "buffering";
	
	public static final String STR_NOSUPPORT_FAST_FORWARD = "nosupport_fast_forward"; 
	public static final String STR_NOSUPPORT_FASK_PLAYBACK = "nosupport_fast_playback";
	
	public static final String STR_FILE_NOT_EXIST = "file_not_exist";
	
	public static final String STR_PLAY_FROM_BREAKPOINT = "play_from_breakpoint";
	
	public static final String STR_UNKOWN_ERROR = "unknown_error";
	public static final String STR_EQUIPMENT = "equipment_error";
	public static final String STR_NETWORK_ERROR= "network_error";
	public static final String STR_UNABLE_PLAY = "unable_play";
	public static final String STR_FORMAT_ERROR = "format_error";
	public static final String STR_FORMAT_UNSUPPORTED = "format_unsupported";
	public static final String STR_MEMORY_INSUFFICIENT = "memory_insufficient";
	public static final String STR_INVALID_ADDR = "invalid_addr";
	public static final String STR_DNS_FAILED = "DNS_Failed";
	public static final String STR_REQIRE_AUTHORIZED = "reqire_authorized";
	public static final String STR_INIT_STREAM = "init_stream";
	public static final String STR_NOSUPPORT_THIS_ACTION = "nosupport_this_action";
	// 通过名称获得当前语言的字符串
	public static String getString( String name)
	{
		
		// The id comes from GameActivity.getIdByName and the text from GameActivity.myContext, so
		// both must be ready before any call.
		return GameActivity.myContext.getString(GameActivity.getIdByName(name+LANGUAGE,"string"));
	}
	
	public static int getStringID(String name)
	{
		// Returns the same id that getString uses, for callers that need the resource id instead
		// of the text.
		return GameActivity.getIdByName(name+LANGUAGE,"string");
	}
	
	//-------------------分享信息------------
	public static final String SHARE_MESSAGE = "share_message";
	/**
	 * Used as a base name, like the other keys, so it also gets the language suffix on lookup.
	 */
	public static final String STR_APP_NAME = "app_name";
}
