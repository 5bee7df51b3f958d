/*
 * Applies background results to the ExitDialog on the handler's thread. A favourite result shows
 * its message and, on success, marks the work favourited; a null result shows the network error
 * and resets the icon. A recommendation list is stored on the dialog and, when non-null, loaded
 * into the gallery.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brinevik.pluginInterface.OpusEntity;
import com.brinevik.pluginInterface.ResultEntity;
import com.dalretra.android.tplayer.dmcj.tsxz.R;
import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;

import java.util.List;

class ExitHandler extends Handler {

	final ExitDialog dialog;
	
	ExitHandler(final ExitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		 case TMBPlayer.ADD_FAVORITE_THREAD:// 收藏结果
			 ResultEntity entity = (ResultEntity) msg.obj;
			 if (entity != null) {
				 String text=entity.getMessage();
				 Toast.makeText(
						dialog.context, text, Toast.LENGTH_LONG).show();
				 
				 // A non-null result that failed shows its message but leaves the icon unchanged.
				 if(entity.isSuccess()){//操作成功                	
					 dialog.setFavResultCode(dialog.ADD_FAV_OK) ;
					 dialog.context.setIsClt(1);
				 
				 }
			 }else{ // 网络问题，收藏失败
				 Toast.makeText(
							dialog.context, 
							dialog.context.getResources()
							.getString(R.string.network_unavalable),
							Toast.LENGTH_LONG).show();
				 dialog.setFavResultCode(dialog.ADD_FAV_ERR) ;
			 }
		     break;
		 case TMBPlayer.RECOMMENDS_THREAD:// 推荐数据
			 dialog. log( "ExitDialog || ExitHandler RECOMMENDS_THREAD");
			 // A null list is still stored, so the gallery keeps its placeholders.
			 List<OpusEntity> recommends=(List<OpusEntity>)msg.obj;
			 dialog.recommends=recommends;
			 if(recommends!=null){
				 dialog. log( "ExitDialog || ExitHandler loadGalleryData");
				 dialog.loadGalleryData();
			 }


			 break;

		}
	}
}
