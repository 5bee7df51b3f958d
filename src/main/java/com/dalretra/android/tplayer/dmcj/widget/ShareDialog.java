/*
 * Shares the current content by text message or multimedia message, or closes the dialog; all
 * three buttons go to one onClick that switches on the view id. The message text is
 * StringResName's "share_message". When DataManager has a non-empty WAP address, the text is built
 * instead from resource strings, the content name and that address.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.dalretra.android.tplayer.dmcj.tsxz.StringResName;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;
import com.dalretra.android.tplayer.dmcj.util.DataManager;

public class ShareDialog extends CustomDialog implements View.OnClickListener {
	private static final boolean DEBUG = true;
	private static final String TAG = "ShareDialog";
	private Context context = null;
	private Button smsBt = null;// 短信按钮
	private Button mmsBt = null;// 彩信按钮
	private Button cancelBt = null;// 取消按钮
	private DataManager dataManager;

	public ShareDialog(Context context) {
		super(context, 2130903049);
		this.context = context;
		dataManager = DataManager.getInstance();
		initDialog();
		onClickDialogListener();
	}

	@Override
	public void initDialog() {

		// These lookups go through the dialog's content view, which the superclass has already
		// set.
		smsBt = (Button) this.findViewById(2131099720);
		mmsBt = (Button) this.findViewById(2131099721);
		cancelBt = (Button) this.findViewById(2131099722);

	}

	@Override
	public void onClick(View v) {
		String contentName;
		switch (v.getId()) {
		case 2131099720:// 发送短信
			String sms_smsDes ;
			sms_smsDes=StringResName.getString("share_message");
			// A null address and an empty address both keep the default text.
			if (dataManager.getOpusWapUrl()!=null&&!dataManager.getOpusWapUrl().equals("")) {
				// Here the content name is first placed into a format string. The multimedia case
				// below uses the bare name.
				contentName = String.format(context.getResources().getString(2131361830),dataManager.getContentName());
				sms_smsDes = context.getResources().getString(2131361828)+contentName+context.getResources().getString(2131361827)+dataManager.getOpusWapUrl();
			}
			// An "smsto:" URI with no number opens a new message with no recipient; the text goes
			// in the "sms_body" extra.
			Intent intent_sms  = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"));//实现发送短信功能的Intent
			intent_sms.putExtra("sms_body", sms_smsDes);
			context.startActivity(intent_sms);
			
			if(DEBUG)Tool.printLog("share message");
			break;

		case 2131099721:// 发送彩信
			String path = "file://"+dataManager.getOpusLocalUrl();
			String mms_smsDes = StringResName.getString("share_message");
			if (dataManager.getOpusWapUrl()!=null&&!dataManager.getOpusWapUrl().equals("")) {
				mms_smsDes = context.getResources().getString(2131361828)+dataManager.getContentName()+context.getResources().getString(2131361827)+dataManager.getOpusWapUrl();
			}
			// This first targets one messaging activity by class name. If starting it throws, the
			// fallback sends a plain ACTION_SEND of type image/png, and its text is only
			// "share_message", without the address.
			try {
				Intent share_intent = new Intent(Intent.ACTION_SEND);
				share_intent.putExtra("sms_body", mms_smsDes);
				share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				share_intent.setClassName("com.android.mms","com.android.mms.ui.ComposeMessageActivity");
				share_intent.setType("image/*");
				context.startActivity(share_intent);
			} catch (Exception e) {
				e.printStackTrace();
				Intent share_intent = new Intent(Intent.ACTION_SEND);
				share_intent.putExtra("sms_body", StringResName.getString("share_message"));
				share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				share_intent.setType("image/png");
				context.startActivity(share_intent);
			}
			break;

		case 2131099722:// 取消
			dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	public void onClickDialogListener() {
		// All three buttons share the one onClick, which tells them apart by view id.
		smsBt.setOnClickListener(this);
		mmsBt.setOnClickListener(this);
		cancelBt.setOnClickListener(this);
	}

}
