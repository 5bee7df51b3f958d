/*
 * Checked-change handler for a toggle. Checking it sets the pay_line_bg background and shows the
 * free hint message; unchecking it sets pay_line_bg_box and shows the flow hint message.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.widget.CompoundButton;

class FlowHintCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	FlowHintCheckedChangeListener(TMBPlayer tmbPlayer) {
		this.outer = tmbPlayer;
	}

	final TMBPlayer outer;

	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		if (isChecked) {
			btn.setBackgroundResource(R.drawable.pay_line_bg);
			outer.showMsg(R.string.str_vollte_free_hint);
		} else {
			btn.setBackgroundResource(R.drawable.pay_line_bg_box);
			outer.showMsg(R.string.str_vollte_flow_hint);
		}
	}
}
