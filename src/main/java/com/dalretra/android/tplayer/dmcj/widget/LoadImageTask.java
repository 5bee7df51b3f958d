package com.dalretra.android.tplayer.dmcj.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.dalretra.android.tplayer.dmcj.loadgallery.Files;
import com.dalretra.android.tplayer.dmcj.loadgallery.Net;

/**
 * 取得其它观影图片的AsyncTask
 */

class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
	
	final ExitDialog dialog; 
	
	LoadImageTask(final ExitDialog dialog){
		this.dialog=dialog;
	}
	
    /**
     * Reads the image from local files when Files.compare matches, otherwise downloads it. Either
     * way the bitmap goes into the static imagesCache, and message 0 tells the gallery to redraw.
     * A null URL still sends the redraw; a failed download or an exception skips it and returns null.
     */
    protected Bitmap doInBackground(String... args) {
    	dialog.log("LoadImageTask || doInBackground");
	    Net net = null;
	    byte[] byteData = null;
	    Bitmap bitmap = null;
	    try {
	     String imgUrl = args[0];
	     if (imgUrl != null) {
	    	 	boolean f = Files.compare(imgUrl);
	    	 	if (!f) {
	    	 		 net = new Net();
	    	 		 byteData = net.downloadResource(dialog.context, imgUrl);
	    	 		 if (byteData == null) return null;
	    	 		 bitmap = BitmapFactory.decodeByteArray(byteData, 0,
				     byteData.length);
	    	 		 ExitDialog.imagesCache.put(imgUrl, bitmap);
	    	 	} else {
	    	 		byteData = Files.readImage(imgUrl);
	    			bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
	    			ExitDialog.imagesCache.put(imgUrl, bitmap);
	    	 	}
	     } else {
	      bitmap = null;
	     }
	    
	    Message msg = new Message();
	    msg.what = 0;
	    dialog.mHandler.sendMessage(msg);
	    
	   } catch (Exception e) {
	    e.printStackTrace();
	   }
	   return bitmap;
	  
    }

    @Override
    protected void onCancelled() {
	    super.onCancelled();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
    	super.onPostExecute(result);
    }

}
