/*
 * Brings up a mobile data connection for a wanted APN type. The constructor resolves the type
 * "default" from the network operator code and detects OMS by probing classes. netConnect clears
 * isConnected and then takes one of two paths. On OMS it starts a ConnectThread. Otherwise
 * connectForAndroid registers a ConnectivityBroadcastReceiver, scans current connections, and if
 * none match, finds or inserts a row in the telephony carriers provider and makes it preferred.
 * isConnected is a plain field written by this class, the thread and the receiver; close
 * unregisters the receiver. Static helpers parse a URL host to decide whether DNS is needed, and
 * another method resolves names.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkHandler extends Thread {
	public static final String TAG = "NetworkHandler";
	public static final Uri PREFERRED_APN_URI = Uri
			.parse("content://telephony/carriers/preferapn");
	public static final Uri APN_TABLE_URI = Uri
			.parse("content://telephony/carriers");
	/**
	 * Host last parsed by isNeedDNS, shared by all instances and read back through getAddressName.
	 */
	private static String address = null;
	public static String defaultApn = null;
	/**
	 * Interface name recorded when an OMS scan matches; reset to null at the start of each scan
	 * method.
	 */
	public String connName = null;
	public boolean isOMS = false;
	public boolean isConnected = false;
	/**
	 * Lower-case names such as cmwap or cmnet are what getApType and insertAPN test for; "default"
	 * is replaced at construction when the operator code is recognised.
	 */
	String apnType = null;
	private ConnectivityBroadcastReceiver mReceiver = null;
	ContentResolver resolver = null;
	ConnectivityManager connectivity = null;
	TelephonyManager telephonyManager = null;
	Activity activityInstance = null;
	/**
	 * Holds the result of the last getNetworkInfo call made by connectForAndroid.
	 */
	public boolean sleepFlag = false;

	public NetworkHandler(Activity activity, String type) {
		this.activityInstance = activity;
		resolver = this.activityInstance.getContentResolver();
		connectivity = (ConnectivityManager) this.activityInstance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		telephonyManager = (TelephonyManager) this.activityInstance
				.getSystemService(Context.TELEPHONY_SERVICE);
		apnType =type;
										
		Tool.printLog("NetworkHandler apnType:" + type);
		// Only the exact string "default" triggers resolution, and the result can still be
		// "default" if the operator code is not recognised.
		if (apnType.equals("default"))
			getDefaultApnType();
		Tool.printLog("mcc+mnc:" + telephonyManager.getNetworkOperator());
		Tool.printLog("getSimOperator" + telephonyManager.getSimOperator());

		isOMS = isOMS();
		Tool.printLog("isOMS:" + isOMS);
	}

	final void connectForAndroid() {
		int id = -1;

		// The receiver is created once per handler until close clears it; if registration throws,
		// the field stays set, so no retry happens.
		if (mReceiver == null) {
			mReceiver = new ConnectivityBroadcastReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.ANY_DATA_STATE");
			try {
				activityInstance.registerReceiver(mReceiver, intentFilter);
			} catch (Exception e) {
				Tool.printErrorLog("registerReceiver error:" + e.toString());
			}
		}

		sleepFlag = getNetworkInfo();
		Tool.printLog("isConnected:" + isConnected);
		if (isConnected == false) {
			String currentApnInUse = getCurrentApnInUse();
			id = searchApn(apnType);
			// A new APN is inserted only when the preferred APN differs from apnType and no
			// matching row exists; for example, apnType "cmwap" with no row inserts ("CMWAP",
			// "cmwap"). If the preferred APN already equals apnType but searchApn finds nothing,
			// id stays -1 and nothing is changed.
			if ((currentApnInUse == null || !currentApnInUse.equalsIgnoreCase(apnType)) && id == -1) {
				// insert a apn
				if (apnType.equalsIgnoreCase("cmwap"))
					id = insertAPN("CMWAP", apnType);
				else
					id = insertAPN("CMNET", apnType);
			}
			// Either a found row or a freshly inserted one becomes the preferred APN; the receiver
			// then reports when the data state turns CONNECTED.
			if (id != -1)
				setDefaultAPN(id);

		}
	}

	private void connectForOMS() {
		new ConnectThread(this).start();

	}

	public static String getAddressName() {
		return address;
	}

	/**
	 * Maps cmwap, in any case, to "wap" and every other type to "internet"; these strings are the
	 * feature names passed to startNetwork and compared with the reflected getApType.
	 */
	final String getApType() {
		return (apnType.equalsIgnoreCase("cmwap") ? "wap" : "internet");
	}

	/**
	 * @param lURL
	 *            to be check
	 * @return true if the host of the URL is not a dotted IPv4 address
	 */
	public static boolean isNeedDNS(String lURL) {
		String host = lURL.substring(lURL.indexOf("://") + 3);
		int slash = host.indexOf("/");
		if (slash != -1) {
			host = host.substring(0, slash);
		}
		// get address that maybe includ port
		int i = host.indexOf(":");
		if (i != -1) {
			host = host.substring(0, i);
		}
		setAddressName(host);

		// find() looks for the pattern anywhere in the host, so any host containing four
		// dot-separated groups of one to three digits counts as an address and skips DNS.
		Matcher matcher = Pattern.compile(
				"[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}").matcher(
				address);

		if (matcher.find()) {
			Tool.printLog("isNeedDNS: false");
			return false;
		} else {
			Tool.printLog("isNeedDNS: true");
			return true;
		}
	}

	/**
	 * Returns true when either probe succeeds: a nested class of android.provider.Settings whose
	 * binary name contains "Data_connection", or a loadable oms.dcm.DataConnectivityConstants.
	 */
	public static boolean isOMS() {
		boolean isOMSPlatform = false;
		boolean foundSetting = false;

		try {
			Class c = null;
			c = Class.forName("android.provider.Settings");
			Class kls[] = c.getClasses();
			if (kls != null) {
				for (int i = 0; i < kls.length; i++) {
					Class subkls = kls[i];

					if (subkls.getName().indexOf("Data_connection") != -1) {
						foundSetting = true;
						break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean foundClass = false;

		try {
			Class c = null;
			// A missing class throws here, so foundClass remains false.
			c = Class.forName("oms.dcm.DataConnectivityConstants");
			foundClass = true;
		} catch (Exception e) {
		}

		isOMSPlatform = foundSetting || foundClass;
		return isOMSPlatform;
	}

	final void printNetworkInfo(NetworkInfo networkInfo) {
		Tool.printLog("*****************************************************************");
		Tool.printLog("--0--> connect getTypeName  = " + networkInfo.getTypeName());
		Tool.printLog("--0--> connect getType  = " + networkInfo.getType());
		Tool.printLog("--0--> connect getSubtypeName  = " + networkInfo.getSubtypeName());
		Tool.printLog("--0--> connect getSubtype  = " + networkInfo.getSubtype());
		Tool.printLog("--0--> connect getExtraInfo  = " + networkInfo.getExtraInfo());
		Tool.printLog("--0--> connect isAvailable  = " + networkInfo.isAvailable());
		Tool.printLog("--0--> connect isConnected  = " + networkInfo.isConnected());
		Tool.printLog("--0--> connect isConnectedOrConnecting  = "
				+ networkInfo.isConnectedOrConnecting());
		Tool.printLog("--0--> apnType(caller's apnType):" + apnType);
	}

	private static void setAddressName(String address) {
		Tool.printLog("address:" + address);
		NetworkHandler.address = address;
	}

	public void close() {
		if (mReceiver != null) {
			try {
				activityInstance.unregisterReceiver(mReceiver);
			} catch (Exception e) {
				Tool.printErrorLog("unregisterReceiver error:" + e.toString());
			}
			mReceiver = null;
		}
	}

	public String getApnType() {
		return apnType;
	}

	public String getCurrentApnInUse() {
		String apn = null;
		// Reads only the first row of the preferred-APN view because of the break; an empty cursor
		// leaves apn null.
		Cursor CurrentApn = resolver.query(PREFERRED_APN_URI, new String[] {
				"_id", "apn", "type" }, null, null, null);
		CurrentApn.moveToFirst();
		while (!CurrentApn.isAfterLast()) {
			long id = CurrentApn.getLong(0);
			apn = CurrentApn.getString(1);
			String type = CurrentApn.getString(2);
			Tool.printLog("CurrentApn: _id=" + id + " apn=" + apn
					+ " type=" + type);
			CurrentApn.moveToNext();
			break;
		}
		CurrentApn.close();
		return apn;
	}

	public String getDefaultApnType() {
		if (apnType.equals("default")) {
			// pick the apn from the operator's mcc/mnc
			String mccmnc = telephonyManager.getNetworkOperator();
			// The code needs at least five characters: "46001" splits into mcc "460" and mnc "01",
			// which selects "3gnet". Codes not listed leave apnType unchanged.
			if (mccmnc != null && mccmnc.length() > 4) {
				String mcc = mccmnc.substring(0, 3);
				String mnc = mccmnc.substring(3);
				if (mcc.equals("460")) {
					if (mnc.equals("00") || mnc.equals("02")
							|| mnc.equals("07")) {
						apnType = "cmnet";
					} else if (mnc.equals("01") || mnc.equals("06")) {
						apnType = "3gnet";
					} else if (mnc.equals("03") || mnc.equals("05")) {
						apnType = "ctnet";
					}
				}
			}
		}
		Tool.printLog("getDefaultApnType:" + apnType);
		return apnType;
	}

	public String getIPbyName(String address, int times) {
		String ip = null;

		// Stops at the first successful lookup; if every attempt fails, or times is zero or less,
		// the result is null.
		for (int i = 0; i < times; i++) {
			try {
				InetAddress inetAddress = InetAddress.getByName(address);
				ip = inetAddress.getHostAddress();
				break;
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
		}
		Tool.printLog("Address:" + address + " IP:" + ip);
		return ip;
	}

	public boolean getNetworkInfo() {
		boolean flag = false;
		NetworkInfo[] connections = connectivity.getAllNetworkInfo();
		connName = null;

		// The first matching entry wins. If nothing matches, isConnected is left as it was rather
		// than cleared, and false is returned.
		for (NetworkInfo info : connections) {
			String curAPN = info.getExtraInfo();
			printNetworkInfo(info);
			if (!apnType.equalsIgnoreCase("cmwap") 
					&& info.getTypeName().equalsIgnoreCase("WIFI")
					&& info.isConnected()) {
				isConnected = true;
				flag = isConnected;
				break;
			} else if (curAPN != null
					&& curAPN.equalsIgnoreCase(apnType)
					&& info.isConnected()) {
				isConnected = true;
				flag = isConnected;
				break;
			}
		}

		return flag;
	}

	// get the NetworkInfo that is CONNECTED
	public String getSucceedConnection() {

		NetworkInfo[] conns = connectivity.getAllNetworkInfo();
		connName = null;
		// On non-OMS devices, the first connected entry in array order decides. WIFI returns
		// "WIFI"; any other entry returns its extra info.
		if (!isOMS) {

			for (NetworkInfo info : conns) {
				String curAPN = info.getExtraInfo();
				printNetworkInfo(info);

				if (info.getTypeName().equalsIgnoreCase("WIFI")
						&& info.isConnected()) {
					return "WIFI";
				} else if (curAPN != null && info.isConnected())
					return curAPN;
			}
		} else {

			try {
				NetworkInfo info = null;
				Class c = Class.forName("android.net.NetworkInfo");
				Method getApType = c.getMethod("getApType");

				Method getInterfaceName = c.getMethod("getInterfaceName");
				for (int i = 0; i < conns.length; i++) {
					info = conns[i];

					String curApType = (String) getApType.invoke(info);

					printNetworkInfo(info);
					Tool.printLog("--0--> connect getApType = "
							+ curApType);
					Tool.printLog("--0--> connect getInterfaceName = "
							+ getInterfaceName.invoke(info));

					if (info.getTypeName().equalsIgnoreCase("WIFI")
							&& info.isConnected()) {
						return "WIFI";
					} 
					// bind sockets to the wap interface
					else if (curApType.equals("wap")
							&& info.isConnected()) {
						info = conns[i];

						connName = (String) getInterfaceName.invoke(info);
						Class c1 = Class.forName("java.net.Socket");
						Method setInterface = c1.getMethod("setInterface",
								new Class[] { String.class });

						Tool.printLog("connName:" + connName);
						if (setInterface != null)
							setInterface.invoke(null, new Object[] { connName });

						return conns[i].getExtraInfo(); 
					} else if (curApType.equals(getApType())
							&& info.isConnected()) {
						return conns[i].getExtraInfo();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public Boolean getWIFIState() {
		NetworkInfo wifiInfo = connectivity
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Only the CONNECTED state counts; CONNECTING or any other state returns false.
		if (wifiInfo.getState() == NetworkInfo.State.CONNECTED)
			return true;
		else
			return false;
	}

	/**
	 * Creates an APN entry for the SIM's mcc/mnc and returns its id, or -1 on
	 * failure.
	 */
	public int insertAPN(String name, String apn) {
		Tool.printLog("NetworkHandler.insertAPN()");

		int id = -1;
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("apn", apn);
		values.put("current", 1);
		// Only cmwap rows get the proxy and port values; searchApn later requires those same
		// values when it accepts a cmwap row.
		if (apn.equals("cmwap")) {
			values.put("proxy", "10.0.0.172");
			values.put("port", "80");
			values.put("type", "default,wap");
		} else
			values.put("type", "default,internet");

		// These defaults are used when the SIM operator code is missing or shorter than five
		// characters; otherwise it is split as three digits plus the rest.
		String mcc = "460";
		String mnc = "00";
		String mccmnc = telephonyManager.getSimOperator();
		if (mccmnc != null && mccmnc.length() > 4) {
			mcc = mccmnc.substring(0, 3);
			mnc = mccmnc.substring(3);
		}
		values.put("numeric", mcc + mnc);
		values.put("mcc", mcc);
		values.put("mnc", mnc);
		Cursor c = null;
		try {
			// A null row Uri or an SQLException leaves id at -1, which connectForAndroid treats as
			// "nothing to select".
			Uri newRow = resolver.insert(APN_TABLE_URI, values);
			if (newRow != null) {
				c = resolver.query(newRow, null, null, null, null);
				int idIndex = c.getColumnIndex("_id");
				c.moveToFirst();
				id = c.getShort(idIndex);
			}
		} catch (SQLException e) {
			Log.d(TAG, e.getMessage());
		}
		if (c != null)
			c.close();
		return id;
	}

	public void netConnect() {

		// Cleared first so that the OMS thread or the Android path decides connectivity afresh.
		isConnected = false;

		if (isOMS) {
			connectForOMS();
		} else {

			connectForAndroid();
		}

	}

	public int searchApn(String apn) {
		// 已存在的APN相关信息
		int id;
		Cursor c = resolver.query(APN_TABLE_URI, new String[] { "_id", "apn",
				"type", "name", "proxy", "port", "mcc", "mnc" }, null, null,
				null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			id = c.getInt(0);
			String currentApn = c.getString(1);
			// Null columns become the text "null", so the comparisons below never act on null.
			if (currentApn == null)
				currentApn = "null";
			String type = c.getString(2);
			if (type == null)
				type = "null";
			String name = c.getString(3);
			if (name == null)
				name = "null";
			String proxy = c.getString(4);
			if (proxy == null)
				proxy = "null";
			String port = c.getString(5);
			if (port == null)
				port = "null";
			String sMcc = c.getString(6);
			if (sMcc == null)
				sMcc = "null";
			String sMnc = c.getString(7);
			if (sMnc == null)
				sMnc = "null";
			// mcc/mnc of the SIM
			String mcc = "460";
			String mnc = "00";
			String mccmnc = telephonyManager.getSimOperator();
			if (mccmnc != null && mccmnc.length() > 4) {
				mcc = mccmnc.substring(0, 3);
				mnc = mccmnc.substring(3);
			}

			Tool.printLog("searchApn---> id:" + id + ",name:" + name
					+ ",apn:" + currentApn + ",type:" + type + ",mcc:" + sMcc
					+ ",mnc:" + sMnc);
			// The cursor is advanced before the match test, so a rejected row cannot cause the
			// same row to be read again.
			c.moveToNext();

			// A row must match the requested APN ignoring case and the SIM's mcc and mnc exactly.
			// Non-cmwap rows are accepted at once; cmwap rows must also carry the proxy and port
			// that insertAPN writes and a type containing "default".
			if ((currentApn.equalsIgnoreCase(apn))
					&& (sMcc.equals(mcc)) && (sMnc.equals(mnc))) {
				if (!currentApn.equalsIgnoreCase("cmwap")) {
					Tool.printLog("searchApn as targetApn---> id:" + id
							+ ",name:" + name + ",apn:" + currentApn
							+ ",type:" + type);
					c.close();
					return id;

				}

				else if (proxy.equals("10.0.0.172") && port.equals("80")
						&& (type.indexOf("default") != -1)) {

					Tool.printLog("searchApn as targetApn---> id:" + id
							+ ",name:" + name + ",apn:" + currentApn
							+ ",type:" + type);
					c.close();
					return id;
				} else {
					Tool.printLog("type:" + type+", indexOf:" + "default".indexOf(type));
				}
			}
		}
		c.close();
		return -1;
	}

	public void searchAvailableApn() {
		isConnected = false;
		NetworkInfo[] connections = connectivity.getAllNetworkInfo();
		connName = null;
		for (NetworkInfo info : connections) {
			printNetworkInfo(info);
		}
		if (!isOMS) {
			for (NetworkInfo info : connections) {
				String curAPN = info.getExtraInfo();
				// This is a substring test on the lower-cased extra info; apnType itself is not
				// lower-cased, so it must already be lower case to match.
				if (curAPN != null&&  curAPN.toLowerCase().indexOf(apnType) != -1 && info.isConnected()) {
					isConnected = true;

					Tool.printLog("find:"+curAPN);
					break;
				}
			}
		} else {
			NetworkInfo info = null;

			try {
				Class c = Class.forName("android.net.NetworkInfo");
				Method getApType = c.getMethod("getApType");

				Method getInterfaceName = c.getMethod("getInterfaceName");

				for (int i = 0; i < connections.length; i++) {
					info = connections[i];
					String curApType = (String) getApType.invoke(info);
					// The same selection as in getSucceedConnection, but it only records the
					// result in isConnected and connName instead of returning a name.
					if (curApType.equals("wap") && info.isConnected()) {
						info = connections[i];
						isConnected = true;
						connName = (String) getInterfaceName.invoke(info);
						Class c1 = Class.forName("java.net.Socket");
						Method setInterface = c1.getMethod("setInterface",
								new Class[] { String.class });

						Tool.printLog("connName:" + connName);
						if (setInterface != null)
							setInterface.invoke(null, new Object[] { connName });

						break;
					} else if (curApType.equals(getApType()) && info.isConnected()) {
						isConnected = true;
						break;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setApnType(String apnType) {
		this.apnType = apnType;
	}

	public boolean setDefaultAPN(int id) {
		Tool.printLog("SetDefaultAPN:" + id);
		boolean res = false;
		ContentValues values = new ContentValues();
		// Points the preferred-APN view at the row with this id. The result is true whenever the
		// follow-up query returns a cursor, even an empty one; exceptions are logged and give
		// false.
		values.put("apn_id", id);
		try {
			
			resolver.update(PREFERRED_APN_URI, values, null, null);
			Cursor c = resolver.query(PREFERRED_APN_URI, new String[] { "name",
					"apn", "type" }, "_id=" + id, null, null);
			if (c != null) {
				res = true;
				if (c.moveToFirst())
					Tool.printLog("Name:" + c.getString(0) + " Apn:"
						+ c.getString(1) + " Type:" + c.getString(2));
				c.close();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
		return res;
	}

	public int startNetwork(String type) {
		// On OMS, the other mobile feature is stopped before the requested one starts, so wap and
		// internet are not requested together. The returned int is whatever
		// startUsingNetworkFeature reports; it is logged and not checked.
		if (isOMS) {
			if (type.equals("wap")) {
				connectivity.stopUsingNetworkFeature(
						ConnectivityManager.TYPE_MOBILE, "internet");

			} else if (type.equals("internet"))// 使用internet时关闭wap链接
			{
				connectivity.stopUsingNetworkFeature(
						ConnectivityManager.TYPE_MOBILE, "wap");

			}
		}
		int state = connectivity.startUsingNetworkFeature(
				ConnectivityManager.TYPE_MOBILE, type);
		Tool.printLog("---> connect state = " + state);

		return state;
	}
}
