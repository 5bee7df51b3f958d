package com.dalretra.android.tplayer.dmcj.loadgallery;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The folder of cached recommendation images, one file a URL, named after the URL's last path
 * segment.
 */
public class Files {

	private static File folder = null;

	public static void mkdir(Context context) {
		folder = new File(context.getCacheDir(), "recommends");
		folder.mkdirs();
	}

	private static File imageFile(String url) {
		return new File(folder, url.substring(url.lastIndexOf('/') + 1));
	}

	/**
	 * Whether the image of that URL is in the folder.
	 */
	public static boolean compare(String url) {
		return folder != null && imageFile(url).isFile();
	}

	public static byte[] readImage(String url) throws IOException {
		File file = imageFile(url);
		byte[] data = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(data);
		} finally {
			in.close();
		}
		return data;
	}
}
