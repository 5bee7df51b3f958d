/*
 * Base for the dialogs here: it inflates the layout given by each subclass into a centered dialog
 * with a fixed theme that closes on an outside touch. It keeps the inflated view for subclasses.
 * Subclass constructors call super first, so the view already exists when they call initDialog and
 * onClickDialogListener.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CustomDialog extends Dialog {
	private LayoutInflater inflater = null;
	private View dialogView = null;

	public CustomDialog(Context context, int resource) {
		super(context, 2131427329);
		initUi(context, resource);

	}

	private void initUi(Context context, int resource) {
		inflater = LayoutInflater.from(context);
		// Inflating with a null root drops the layout parameters of the layout's root element.
		dialogView = inflater.inflate(resource, null);
		this.setCanceledOnTouchOutside(true);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(dialogView);
	}

	/**
	 * 初始化弹出框
	 */
	public abstract void initDialog();

	/**
	 * 绑定弹出框响应事件
	 */
	public abstract void onClickDialogListener(); 
	 
	/**
	 * 返回当前弹出框view的实例 
	 * @return
	 */
	public View getDialogViewInstance() {
		if (null != dialogView) {
			return dialogView;
		}
		return null;

	}

	/**
	 * 返回当前弹出框inflater的实例 
	 * @return
	 */
	public LayoutInflater getInflaterInstance() {
		if (null != inflater) {
			return inflater;
		}
		return null;
	}

}
