/*
 * Lets the user choose high (2), medium (1) or low (0) playback quality with three radio buttons
 * and passes a new choice to TMBPlayer. At start, the button for the current level is checked, and
 * no button is checked if the level is outside 0 to 2. When a quality-list text is given, each
 * level missing from the parsed map hides its button.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;
import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;

import java.util.HashMap;

public class QualityDialog extends CustomDialog {
	private static final String TAG = "PicQualityDialog";
	private View qualityView = null;
	private RadioButton rbCheckHD = null;
	private RadioButton rbCheckSD = null;
	private RadioButton rbCheckLD = null;
	private Context context = null;
	int quality = 1;
	/**
	 * Only the map's values are read, and containsValue boxes each literal as an Integer, so only
	 * Integer values match.
	 */
	private HashMap qualityList;

	/**
	 * This constructor leaves qualityList null, so all three buttons stay visible.
	 */
	public QualityDialog(Context context, int qua) {
		super(context, 2130903047);
		this.context = context;
		quality = qua;
		initDialog();
		onClickDialogListener();
	}

	public QualityDialog(Context context, int qua, String qualityListText) {
		super(context, 2130903047);
		this.context = context;
		this.quality = qua;

		this.qualityList = DmcjUtil.parseQualityList(qualityListText);
		initDialog();
		onClickDialogListener();
	}

	@Override
	public void initDialog() {
		qualityView = this.getDialogViewInstance();
		rbCheckHD = (RadioButton) qualityView.findViewById(2131099712);
		rbCheckSD = (RadioButton) qualityView.findViewById(2131099713);
		rbCheckLD = (RadioButton) qualityView.findViewById(2131099714);
		// 2 = high, 1 = medium, 0 = low quality
		if (2 == quality) {
			rbCheckHD.setChecked(true);
		} else if (1 == quality) {
			rbCheckSD.setChecked(true);
		} else if (0 == quality) {
			rbCheckLD.setChecked(true);
		}

		if (qualityList != null) {
			if (!qualityList.containsValue(2)) {
				rbCheckHD.setVisibility(View.GONE);
			}
			if (!qualityList
					.containsValue(1)) {
				rbCheckSD.setVisibility(View.GONE);
			}
			if (!qualityList.containsValue(0)) {
				rbCheckLD.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClickDialogListener() {
		// Click listeners fire even when the already checked button is clicked again. The guard
		// inside each skips the call only when the button matches the level given at creation.
		rbCheckHD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (2 != quality) {
					TMBPlayer tmbPlay = TMBPlayer.getInstance();
					tmbPlay.changeQuality(2);
				}

			}
		});
		rbCheckSD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (1 != quality) {
					TMBPlayer tmbPlay = TMBPlayer.getInstance();
					tmbPlay.changeQuality(1);
				}

			}
		});
		rbCheckLD.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (0 != quality) {
					TMBPlayer tmbPlay = TMBPlayer.getInstance();
					tmbPlay.changeQuality(0);
				}
			}
		});

		// These only log; the low-quality button gets no such listener.
		rbCheckHD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Tool.printLog("rbCheckHD check");
			}
		});
		rbCheckSD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Tool.printLog("rbCheckSD check");
			}
		});
	}

	/**
	 * Passing false disables only the high-quality button; the medium and low buttons stay enabled
	 * either way.
	 */
	public void setCheckEnable(boolean enable) {
		if (enable) {
			rbCheckHD.setEnabled(true);
			rbCheckLD.setEnabled(true);
			rbCheckSD.setEnabled(true);
		} else {
			rbCheckHD.setEnabled(false);
			rbCheckLD.setEnabled(true);
			rbCheckSD.setEnabled(true);
		}
	}

}
