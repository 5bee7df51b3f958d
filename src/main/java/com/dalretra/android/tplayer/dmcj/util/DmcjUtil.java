/*
 * Stateless helpers for the player screens. They page a count of items, turn a quality string into
 * a lookup map, start a share intent with text and a picture, and format millisecond positions as
 * mm:ss.
 */
package com.dalretra.android.tplayer.dmcj.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalretra.android.tplayer.dmcj.tsxz.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class DmcjUtil {
	/**
	 * Rounds up: 25 items in pages of 10 gives 2 from the division plus 1 for the remainder, so 3.
	 * Zero items gives 0.
	 */
	public static int getPageCount(int sumCount,int pageSize){
		int pageCount = 0;
		if(sumCount != 0 && pageSize != 0){
			pageCount = sumCount/pageSize;
		}
		if(sumCount != 0 && sumCount%pageSize != 0){
			pageCount = pageCount + 1;
		}
		return pageCount;
	}
	
	/**
	 * Builds one range label per page. With 25 items in pages of 10 this gives "1-10", "11-20",
	 * "21-25". A last page holding a single item is shown as one number, so 21 items gives "1-10",
	 * "11-20", "21". An exact multiple adds no extra entry.
	 */
	public static ArrayList int2PageArray(int sumCount,int pageSize){
		ArrayList pageList = new ArrayList<String>();
		int pageCount = sumCount/pageSize;
		String count = null;
		for(int i=0;i<pageCount;i++){
			count = i*pageSize+1+"-"+(i+1)*pageSize;
			pageList.add(count);
		}
		if(sumCount%pageSize != 0 && sumCount != pageCount*pageSize +1){
			count = pageCount*pageSize+1+"-"+sumCount;
			pageList.add(count);
		}else if(sumCount == pageCount*pageSize +1){
			count = String.valueOf(pageCount*pageSize+1);
			pageList.add(count);
		}
		return pageList;
	}
	
	/**
	 * Each character equal to "0", "1" or "2" maps to its int code, other characters are skipped,
	 * and repeats overwrite the same key. So "210x2" yields three entries, and an empty string
	 * gives an empty map.
	 */
	public static HashMap parseQualityList(String qualityList) {
		HashMap result = new HashMap();
		if (qualityList.length() > 0) {
			for (int index = 0; index < qualityList.length(); index++) {
				String quality = String.valueOf(qualityList.charAt(index));
				Tool.printLog("quality char" + quality);

				if (ConstantValue.LOW_DEFINITION.equals(quality)) {
					Tool.printLog("quality char low" + quality);
					result.put(ConstantValue.LOW_DEFINITION, ConstantValue.LOW_DEFINITION_QUALITY);
				}

				if (ConstantValue.STAND_DEFINITION.equals(quality)) {
					Tool.printLog("quality char stand" + quality);
					result.put(ConstantValue.STAND_DEFINITION, ConstantValue.STAND_DEFINITION_QUALITY);
				}

				if (ConstantValue.HIGH_DEFINITION.equals(quality)) {
					Tool.printLog("quality char high" + quality);
					result.put(ConstantValue.HIGH_DEFINITION, ConstantValue.HIGH_DEFINITION_QUALITY);
				}
			}
		}
		Tool.printLog("quality size:" + result.size());
		return result;
	}
	
	/**
	 * Starts a SEND activity that carries the message both as sms_body and as EXTRA_TEXT, with
	 * picPath parsed as the URI of the attached PNG.
	 */
	public static void share(Context context, String message, String picPath) {
		Intent intent = new Intent("android.intent.action.SEND");
		intent.putExtra("sms_body", message);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(picPath));
		intent.setType("image/png");

		context.startActivity(intent);
	}
	
	/**
	 * Takes milliseconds, truncates them to whole seconds and pads minutes and seconds to two
	 * digits, so 75500 gives "01:15".
	 */
	public static String timeFormat(int value) {

		int sec = value / 1000;
		int min = 0, hour = 0;
		if (sec >= 60) {
			min = sec / 60;
			sec = sec % 60;
		}
		if (min >= 60) {
			hour = min / 60;
			min = min % 60;
		}

		StringBuilder timeStringBuilder = new StringBuilder();

		if (min < 10) {
			timeStringBuilder.append("0").append(min);
		} else {
			timeStringBuilder.append("").append(min);
		}

		timeStringBuilder.append(":");

		if (sec < 10) {
			timeStringBuilder.append("0").append(sec);
		} else {
			timeStringBuilder.append("").append(sec);
		}

		return timeStringBuilder.toString();
	}
}
