/*
 * Downloads an HTTP resource into memory and reports on the device's active network.
 * downloadResource makes a new client for each call, sends it through a fixed proxy when isNetType
 * reports "cmwap", reads a 200 body in 1 KB chunks and ends by calling cancel in its finally
 * block. cancel can also be called from another thread to stop a read in progress: it sets the
 * shared isStop flag, shuts down the client and closes the open stream.
 */
package com.dalretra.android.tplayer.dmcj.loadgallery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public class Net {
	private DefaultHttpClient httpClient;
	private InputStream inputstream;
	/**
	 * Written by cancel and read between chunks, so a download stopped from another thread leaves
	 * the loop with the bytes gathered so far; volatile makes that write visible to the reading
	 * thread.
	 */
	private volatile boolean isStop = false;

	public synchronized void cancel() {
		try {
			if (this.httpClient != null) {
				this.isStop = true;
				this.httpClient.getConnectionManager().shutdown();
				this.httpClient = null;
			}
			if (this.inputstream != null) {
				this.inputstream.close();
			}
		} catch (IOException e) {
			throw Net.<RuntimeException>sneakyThrow(e);
		}

	}

	public byte[] downloadResource(Context context, String mDownloadUrl) {
		isStop = false;
		ByteArrayBuffer baf = null;

		try {
			HttpGet httpRequest = new HttpGet(mDownloadUrl);
			if (null != httpRequest) {
				this.httpClient = new DefaultHttpClient();
				String str_netType = isNetType(context);
				// On a network whose extra info is "cmwap", the fixed host on port 80 is set as
				// the client's default route.
				if ((str_netType != null) && str_netType.equals("cmwap")) {
					HttpHost localHttpHost = new HttpHost("10.0.0.172", 80);
					this.httpClient.getParams().setParameter(
							"http.route.default-proxy", localHttpHost);
				}
				HttpConnectionParams.setConnectionTimeout(
						this.httpClient.getParams(), 5000);
				HttpConnectionParams.setSoTimeout(this.httpClient.getParams(),
						60000);
				HttpResponse httpResponse = this.httpClient.execute(httpRequest);
				if (200 == httpResponse.getStatusLine().getStatusCode()) {
					this.inputstream = httpResponse.getEntity().getContent();
					if (null != inputstream) {
						int l = (int) httpResponse.getEntity()
								.getContentLength();
						baf = new ByteArrayBuffer(1024);
						byte[] buffer = new byte[1024];

						// If cancel closes the stream mid-read, read throws; the catch only logs,
						// and because baf is already set, the partial body is still returned.
						for (int len = 0; (len = inputstream.read(buffer)) != -1;) {
							if (isStop) {
								break;
							}
							baf.append(buffer, 0, len);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.i("", "---e=" + e);
		} finally {
			// Shuts down the client and closes the stream once the body is read or the request fails.
			cancel();
		}
		// Null when the status is not 200 or the request fails.
		return baf == null ? null : baf.toByteArray();
	}

	public static boolean isActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService("connectivity");
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null;
	}

	/**
	 * Gives the type name on Wi-Fi and the extra info (such as the access point name) on other
	 * types. Gives null for a null context or no active network, so downloadResource then uses no
	 * proxy.
	 */
	public static String isNetType(Context context) {
		if (context == null)
			return null;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService("connectivity");
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo == null)
			return null;
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
			return networkInfo.getTypeName();
		else {
			return networkInfo.getExtraInfo();
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
