/*
 * ArrayAdapter for menu rows. The base class inflates each row and fills in its text, then this
 * adapter restyles the row's tmb_url TextView as white, centred, 18 sp text.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MenuItemAdapter extends ArrayAdapter {

	final TMBPlayer outer;

	MenuItemAdapter(TMBPlayer tmbPlayer, Context arg0, int arg1, int arg2,
			String[] arg3) {
		super(arg0, arg1, arg2, arg3);
		this.outer = tmbPlayer;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The row layout given to the constructor must contain a tmb_url TextView; otherwise tv is
		// null and the styling calls throw.
		TextView tv = (TextView) view.findViewById(R.id.tmb_url);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(18);
		tv.setGravity(Gravity.CENTER);
		return view;
	}

}
