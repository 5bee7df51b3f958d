/*
 * Supplies gallery rows, each showing an image, a caption and a progress spinner. Images are read
 * from ExitDialog.imagesCache, keyed by the URL at the same position. A cached bitmap hides the
 * spinner and fills the image. Otherwise the spinner stays unless hideWaiting(true) was set.
 * setNames and setUrl replace the lists, and the row count follows imageUrls.
 */
package com.dalretra.android.tplayer.dmcj.loadgallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalretra.android.tplayer.dmcj.tsxz.R;
import com.dalretra.android.tplayer.dmcj.widget.ExitDialog;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List imageUrls;
	
	public static final BaseAdapter Adapter = null;

	private Context context;

	private List names;

	int mGalleryItemBackground;

	private boolean hideWaiting=false;

	public ImageAdapter(List urls, List names, Context context) {
		this.imageUrls = urls;
		this.context = context;
		this.names = names;
		this.inflater = LayoutInflater.from(context);

		TypedArray a = context
				.obtainStyledAttributes(com.dalretra.android.tplayer.dmcj.tsxz.R.styleable.Gallery1);
		// Reads the first attribute of the Gallery1 styleable, or 0 if it is unset. recycle
		// returns the TypedArray for reuse, so it must not be read afterwards.
		mGalleryItemBackground = a.getResourceId(0, 0);
		a.recycle();
	}

	public int getCount() {

		return imageUrls.size();
	}

	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("", "---getView=" + position);
		View convertViews = inflater.inflate(R.layout.gallery_item, null);
		ImageView imageView = (ImageView) convertViews
				.findViewById(R.id.movie_image);
		RelativeLayout rl = (RelativeLayout) convertViews
				.findViewById(R.id.movie_rl);
		final ProgressBar pb = (ProgressBar) convertViews
				.findViewById(R.id.recommend_galler_progress);
		// Sets the initial spinner state; a cache hit below hides it regardless of this flag.
		if(this.hideWaiting){
			pb.setVisibility(View.GONE);
		}else{
			pb.setVisibility(View.VISIBLE);
		}
		if (imageUrls.size() != 0) {
			// The lookup key is the element of imageUrls itself, so the cache must use equal keys.
			// On a miss the image stays empty.
			Bitmap bitmap = (Bitmap) ExitDialog.imagesCache
					.get(imageUrls.get(position));
			Log.i("", "---getView-image=" + bitmap);
			if (bitmap != null) {
				pb.setVisibility(View.GONE);
				imageView.setImageBitmap(bitmap);
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// Size comes from integer resources and is passed to LayoutParams as pixels, so it
			// applies whether or not a bitmap was found.
			int width = context.getResources().getInteger(
					com.dalretra.android.tplayer.dmcj.tsxz.R.integer.galler_recommend_Item_width);
			int hiht = context.getResources().getInteger(
					com.dalretra.android.tplayer.dmcj.tsxz.R.integer.galler_recommend_Item_Height);
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,
					hiht));
		}
		final TextView tv = (TextView) convertViews
				.findViewById(R.id.movie_text);
		// names is indexed by the same position, so it must hold CharSequence values and be at
		// least as long as imageUrls.
		tv.setText((CharSequence) names.get(position));
		return convertViews;

	}

	/**
	 * Only stores the flag; rows already shown keep their spinner until they are rebuilt.
	 */
	public void hideWaiting(boolean b) {
		this.hideWaiting=b;
		
	}

	public void setNames(List names) {
		this.names = names;
	}
	public void setUrl(List urls) {
		this.imageUrls = urls;
	}
}
