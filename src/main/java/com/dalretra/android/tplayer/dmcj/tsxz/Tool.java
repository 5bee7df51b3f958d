/*
 * Provides static helpers for HTTP requests, filtered logging, width-based bitmap scaling and
 * stack dumps. redirectURL decides from TMBPlayer's network type whether to route through a WAP
 * gateway, then stores that choice in cmwapFlag, which getConnection also reads. So getConnection
 * follows the mode set by the most recent redirectURL call. Every helper writes its diagnostics
 * through printLog, which drops everything except errors unless isDebug is true. COUNT is shared
 * across calls to redirectURL and bounds its retries when a WML page comes back.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 封装网络访问、日志打印、图片缩放和调用堆栈的打印
 * 
 */
public class Tool {

	/**
	 * Upper bound on COUNT for retrying a WML response; because COUNT is already incremented
	 * before the check, a run of WML replies allows at most three nested re-requests.
	 */
	private static final int RETRY_TOP_LIMIT = 3;
	/**
	 * Incremented by every redirectURL call and reset to 0 only after an HTTP 200 body is read, so
	 * failed or non-200 calls leave it raised for the next call.
	 */
	public static int COUNT = 0;
	public static boolean isDebug = false;
	private static boolean cmwapFlag = false;
	public static int LOG_TYPE_DEBUG = 0x0000;
	public static int LOG_TYPE_INFO = 0x0001;
	public static int LOG_TYPE_WARNING = 0x0002;
	public static int LOG_TYPE_ERROR = 0x0003;

	/**
	 * 根据url生成HttpURLConnection对象
	 * 
	 * @param url
	 * @return HttpURLConnection对象，出错时为null
	 */
	public static HttpURLConnection getConnection(String url) {
		HttpURLConnection connection = null;
		try {
			String host = "";
			int port = 0;
			String tempURL = "";
			// When true, the request goes to the gateway host on port 80 with the original path
			// and query (getFile), and the real host:port is carried in X-Online-Host.
			if (cmwapFlag) {
				URL tempurl = new URL(url);
				host = tempurl.getHost();
				port = tempurl.getPort() != -1 ? tempurl.getPort() : tempurl.getDefaultPort();
				String path = tempurl.getFile();

				System.out.println("host:" + host);
				System.out.println("port:" + port);
				System.out.println("path:" + path);

				tempURL = "http://10.0.0.172" + ":" + 80 + path;
				url = tempURL;
			}
			connection = (HttpURLConnection) (new URL(url)).openConnection();
			if (cmwapFlag) {
				System.out.println("X-Online-Host:" + host + ":" + port);
				connection.setRequestProperty("X-Online-Host", host + ":" + port);
				connection.setRequestProperty("X-Wap-Proxy-Cookie", "none");
			}
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			connection.setRequestProperty("Content-Language", "en-US");
			connection.setRequestProperty("Connection", "Keep-Alive");
			// setRequestProperty replaces an earlier value for the same key, so the header sent is
			// Connection: close.
			connection.setRequestProperty("Connection", "close");
		} catch (Exception e) {
			printErrorLog(e.toString());
			// Any failure, including a malformed URL, yields null, so callers must check the
			// result.
			connection = null;
		}
		return connection;
	}

	/**
	 * 组装请求头Temobi中的用户信息：msisdn、phoneModel和resolution
	 * 
	 * @return 用户信息字符串
	 */
	public static String getUserInfo() {
		// The resolution parameter is always sent with an empty value.
		String userinfo = "msisdn=" + TMBPlayer.Msisdn + "&phoneModel=" + android.os.Build.MODEL + "&resolution=";
		printLog("getUserInfo:" + userinfo);
		return userinfo;
	}

	public static void printErrorLog(String msg) {
		printLog(Tool.LOG_TYPE_ERROR, null, msg);
	}

	public static void printLog(int logtype, String msg) {
		printLog(logtype, null, msg);
	}

	public static void printLog(int logType, String title, String msg) {

		// Error messages are logged even when isDebug is false; any other type is logged only in
		// debug mode, and a type outside the four constants logs nothing.
		if (isDebug || logType == LOG_TYPE_ERROR) {
			if (title == null) {
				title = "DmcjPhone";
			}

			if (logType == LOG_TYPE_DEBUG) {
				Log.d(title, msg);
			} else if (logType == LOG_TYPE_INFO) {
				Log.i(title, msg);
			} else if (logType == LOG_TYPE_WARNING) {
				Log.w(title, msg);
			} else if (logType == LOG_TYPE_ERROR) {
				Log.e(title, msg);
			}
		}

	}

	public static void printLog(String msg) {
		printLog(Tool.LOG_TYPE_INFO, null, msg);
	}

	/**
	 * 请求url并返回响应内容，cmwap网络下经过Wap网关代理访问
	 * 
	 * @param url
	 * @return 响应内容，失败时为null
	 */
	public static String redirectURL(String url) {

		HttpURLConnection connection = null;
		int tempUrlLength = 0;
		String tempURL = "";
		String path = "";
		String file = "";
		Integer port = 0;
		String host = "";
		OutputStream output = null;
		InputStream input = null;
		String contentType = null;
		int responseCode = -1;
		byte[] buffer = null;
		String result = null;
		String phoneModel = "";
		// The network type is re-read on each call and decides cmwapFlag for this call and for
		// later getConnection calls.
		phoneModel=TMBPlayer.getInstance().getNetType();
		if (phoneModel.equalsIgnoreCase("cmwap")) {
			cmwapFlag = true;
		} else {
			cmwapFlag = false;
		}

		Tool.printLog("Request redirect URL:" + url);
		Tool.printLog("getNetType:" + phoneModel + " cmwapFlag:" + cmwapFlag);

		COUNT++;
		String info = getUserInfo();
		try {
			if (cmwapFlag) {
				URL tempurl = new URL(url);
				host = tempurl.getHost();
				port = tempurl.getPort() != -1 ? tempurl.getPort() : tempurl.getDefaultPort();
				path = tempurl.getPath();
				file = tempurl.getFile();

				printLog("host:" + host);
				printLog("port:" + port);
				printLog("path:" + path);
				printLog("file:" + file);
				tempURL = "http://10.0.0.172" + ":" + 80 + file;
				printLog("tempURL:" + tempURL);

			} else {
				tempURL = url;
			}

			connection = (HttpURLConnection) (new URL(tempURL)).openConnection();
			if (cmwapFlag) {
				printLog("X-Online-Host:" + host + ":" + port);
				connection.setRequestProperty("X-Online-Host", host + ":" + port);
				connection.setRequestProperty("X-Wap-Proxy-Cookie", "none");
			}
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			connection.setRequestProperty("Content-Language", "en-US");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Connection", "close");

			// The user info string from getUserInfo travels in a custom request header.
			connection.setRequestProperty("Dalretra", info);

			responseCode = connection.getResponseCode();
			contentType = connection.getHeaderField("Content-Type");
			// Non-200 responses fall through with result still null and COUNT not reset.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				if ((contentType != null) && (contentType.indexOf("text/vnd.wap.wml") != -1)) {
					printLog("contentType" + contentType);
					// 收到WAP页面时重新请求
					if ((contentType != null) && (COUNT <= RETRY_TOP_LIMIT)) {
						result = redirectURL(url);
						return result;
					}
				}
				input = connection.getInputStream();
				tempUrlLength = connection.getContentLength();
				ByteArrayOutputStream received = new ByteArrayOutputStream();
				buffer = new byte[4096];
				int newread = 0;
				int mReadLen = 0;
				int mReadIndex = 0;
				while (true) {
					// The available() values are only logged and do not steer the loop.
					newread = input.available();
					int wanted = buffer.length;
					// With a known length, each read is capped at the bytes still due: for 5000
					// bytes the reads ask for 4096, then 904. With length -1 the loop runs until
					// read returns -1.
					if (tempUrlLength > 0 && tempUrlLength - mReadIndex < wanted) {
						wanted = tempUrlLength - mReadIndex;
					}
					mReadLen = input.read(buffer, 0, wanted);
					if (mReadLen <= 0)
						break;
					received.write(buffer, 0, mReadLen);
					mReadIndex += mReadLen;
					printLog("available_byte:" + newread + "read_byte:" + mReadLen);
					newread = input.available();
					if (mReadIndex == tempUrlLength)
						break;
				}
				// Bytes are decoded with the platform default charset.
				result = new String(received.toByteArray());

				printLog("Receive Update Response:" + result);
				COUNT = 0;
			}
		} catch (Exception e) {
			printErrorLog(e.toString());
			e.printStackTrace();
			// Returns null on any exception, without resetting COUNT.
			return null;
		} finally {
			try {
				if (connection != null)
					connection.disconnect();
				if (input != null)
					input.close();
				if (output != null)
					output.close();
			} catch (Exception e) {

				printErrorLog(e.toString());
				e.printStackTrace();
			}
		}
		return result;

	}

	/**
	 * 按宽度等比缩放图片
	 * 
	 * @param bitmap
	 *            原始图片
	 * @param defaultWidth
	 *            缩放后图片宽度
	 * @param defaultHeight
	 *            未使用
	 * @return 缩放后的图片，原图宽或高不大于0时为null
	 */
	public static Bitmap zoomImageWithSameRate(Bitmap bitmap, int defaultWidth, int defaultHeight) {
		// bitmap must be non-null, since its size is read before any check.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap bm = null;// 新生成的图片对象
		if (w > 0 && h > 0) {
			// 计算缩放比例
			float scale = (float) defaultWidth / w;
			// 取得想要缩放的matrix参数
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			// 得到新的图片
			bm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		}
		return bm;
	}

	/**
	 * 打印当前线程的调用堆栈
	 */
	public void printCallstack() {
		// Takes the current thread's frames from the all-threads snapshot and logs each at error
		// level under tag SS, regardless of isDebug.
		StackTraceElement[] ste = Thread.getAllStackTraces().get(Thread.currentThread());
		for (StackTraceElement ste1 : ste) {
			Log.e("SS", ste1.toString());
		}
	}
}
