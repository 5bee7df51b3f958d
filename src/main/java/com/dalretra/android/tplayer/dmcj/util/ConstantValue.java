/*
 * Pairs each video quality level (low, standard, high) with an int code and a matching
 * one-character string code, which DmcjUtil.parseQualityList reads.
 */
package com.dalretra.android.tplayer.dmcj.util;

public class ConstantValue {
	public static final int  LOW_DEFINITION_QUALITY = 0;
	
	public static final int  STAND_DEFINITION_QUALITY = 1;
	
	public static final int HIGH_DEFINITION_QUALITY = 2;
	
	public static final String LOW_DEFINITION = "0";
	
	public static final String STAND_DEFINITION = "1";
	
	public static final String HIGH_DEFINITION = "2";
	
}
