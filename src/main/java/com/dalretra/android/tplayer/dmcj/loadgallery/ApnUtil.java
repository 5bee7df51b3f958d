/*
 * Reads and writes the preferred-APN row of the Android telephony provider. getApnType maps that
 * row's apn name to one of the APNNET constants by prefix, returning "nomatch" when no row exists
 * or no prefix fits. setSelectedApnKey writes a key into the row's apn_id column.
 */
package com.dalretra.android.tplayer.dmcj.loadgallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dalretra.android.tplayer.dmcj.tsxz.Tool;

public class ApnUtil {

	private static final int ID_INDEX = 0;

	public static final String APN_ID = "apn_id";
	private static Uri PREFERRED_APN_URI = Uri
			.parse("content://telephony/carriers/preferapn");

	public static String getApnType(Context context)
	{
			// The query may return null, so both later uses check the cursor first.
			Cursor cursor = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
			String result = "nomatch";
			if(cursor != null && cursor.getCount() >= 1)
			{
				cursor.moveToFirst();
				String apn = cursor.getString(cursor.getColumnIndex("apn"));
				Tool.printLog("apn apn = "+apn);
				// Prefix match, case-sensitive: "cmnet2" maps to cmnet, but "CMNET" falls through
				// to "nomatch".
				if(apn.startsWith(APNNET.CMNET))
				{
					result = APNNET.CMNET;
				}
				else if(apn.startsWith(APNNET.CMWAP))
				{
					result = APNNET.CMWAP;
				}
				else
				{
					result = "nomatch";
				}
			}
			
			// Closed on every path, including an empty cursor that skipped the block above.
			if(cursor != null)
			{
				cursor.close();
			}
			return result;
	}
	public static void setSelectedApnKey(Context context, String key) {
		final ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(APN_ID, key);
		resolver.update(PREFERRED_APN_URI, values, null, null);
	}

	public class APNNET {

		public final static String CMNET = "cmnet";
		public final static String CMWAP = "cmwap";
	}

}
