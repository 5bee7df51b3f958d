/*
 * Click handler that switches the brightness panel between visible and gone. When it shows the
 * panel, it raises it above its sibling views so they do not cover it.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.view.View;

class BrightnessClickListener implements View.OnClickListener {

	final TMBPlayer outer;

	BrightnessClickListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	public void onClick(View paramView) {
		if (outer.layout_brightness.getVisibility() == View.VISIBLE) {
			outer.layout_brightness.setVisibility(View.GONE);
		} else {
			outer.layout_brightness.setVisibility(View.VISIBLE);
			outer.layout_brightness.bringToFront();
		}
	}
}
