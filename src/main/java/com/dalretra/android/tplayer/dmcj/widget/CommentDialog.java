/*
 * Shows a dialog where the user types a comment of at most 140 characters and posts it. The post
 * runs on a worker thread, and its result comes back to a Handler that shows a toast. The
 * constructor must call initDialog before textWordCheck and onClickDialogListener, because both
 * attach listeners to views that initDialog looks up. A non-null, successful result closes the
 * dialog. A failed result keeps the dialog open, and a null result shows a fixed failure string.
 */
package com.dalretra.android.tplayer.dmcj.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevik.pluginInterface.ResultEntity;
import com.brinevik.service.api.ServiceApi;
import com.dalretra.android.tplayer.dmcj.tsxz.TMBPlayer;
import com.dalretra.android.tplayer.dmcj.util.DataManager;

public class CommentDialog extends CustomDialog {
	private static final String TAG = "CommentDialog";
	private View commentDialogView = null;
	private Button publishBt = null;
	EditText editText_comment;

	TextView wordstv;
	private static final int MAX_TXT = 140;
	private RelativeLayout itemProgressLayout;

	private RatingBar ratingBar = null;
	Context context = null;
	/**
	 * A Handler built with no Looper binds to the thread that creates the dialog, so its toasts
	 * and dismiss run there rather than on the worker thread.
	 */
	Handler commentHandlder = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Messages with arg1 == 1 carry their text in the bundle under "messageinfo" and are
			// checked first. A comment result never matches here because a new Message leaves arg1
			// at 0.
			if (msg.arg1 == 1) {
				Bundle bundle = msg.getData();
				String messageinfo = bundle.getString("messageinfo");
				String messagecode = bundle.getString("messagecode");
				Toast.makeText(context, messageinfo, Toast.LENGTH_LONG).show();
			} else if (msg.what == TMBPlayer.ADD_COMMENT_THREAD) {// result of posting a comment
				Log.i("", "commentHandlder ADD_COMMENT_THREAD");
				ResultEntity resultEntity = (ResultEntity) msg.obj;
				if (resultEntity != null) {
					Log.i("", "commentHandlder resultEntity.getResMsg()");
					Toast.makeText(context, resultEntity.getMessage(),Toast.LENGTH_LONG).show();
					// On failure the dialog stays open with the typed text still in place, so the
					// user can send it again.
					if (resultEntity.isSuccess()) {
						dismiss();
					}
				} else {
					Log.i("", "commentHandlder comment_failure");
					Toast.makeText(context, context.getResources().getString(2131361808),Toast.LENGTH_LONG).show();
				}
			}
		};
	};

	DataManager dataManager;
	private String opusId;
	private int channelId;

	public CommentDialog(final Context context) {
		super(context, 2130903040);

		this.context = context;
		this.opusId = opusId;
		this.channelId = channelId;
		dataManager = DataManager.getInstance();
		Log.i("", "---CommentDialog");

		initDialog();
		textWordCheck();
		onClickDialogListener();
	}

	public void addCommentStatus(boolean success) {
		Log.i("", "---addCommentStatus");

		// postInvalidate queues the redraw, so it also works when called off the main thread.
		itemProgressLayout.setVisibility(View.GONE);
		itemProgressLayout.postInvalidate();
	}

	@Override
	public void initDialog() {
		commentDialogView = this.getDialogViewInstance();
		publishBt = (Button) commentDialogView.findViewById(2131099654);
		editText_comment = (EditText) commentDialogView
				.findViewById(2131099653);
		wordstv = (TextView) commentDialogView.findViewById(2131099656);
		// This searches the dialog's content view, which CustomDialog set to the same inflated
		// view, so it finds the same view as a lookup through commentDialogView would.
		itemProgressLayout = (RelativeLayout) this
				.findViewById(2131099657);
		itemProgressLayout.setVisibility(View.GONE);

	}

	@Override
	public void onClickDialogListener() {
		publishBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only fully empty text is rejected; text of only spaces passes and is posted.
				if (editText_comment.getText().toString().equals("")) {
					Toast.makeText(context, 2131361826,
							Toast.LENGTH_LONG).show();
				} else {
					// The ids come from DataManager, not this dialog's fields. The call runs
					// on its own thread and its result comes back through commentHandlder.
					final String comment = editText_comment.getText().toString();
					new Thread() {
						public void run() {
							ResultEntity resultEntity = ServiceApi.getResult(dataManager
									.getChannelId(), dataManager.getOpusId(), comment);
							// arg1 is left at 0, so the handler takes the ADD_COMMENT_THREAD
							// branch.
							Message amsg = new Message();
							amsg.obj = resultEntity;
							amsg.what = TMBPlayer.ADD_COMMENT_THREAD;
							commentHandlder.sendMessage(amsg);
						}
					}.start();
				}

			}
		});
	}

	/**
	 * Clearing the text fires the watcher, which resets the counter to 140.
	 */
	public void resetStatus() {
		itemProgressLayout.setVisibility(View.GONE);
		editText_comment.setText("");
	}

	public void textWordCheck() {
		editText_comment.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selctionStart;
			private int selctionEnd;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				// The count goes negative while over the limit. Pasting to 150 characters briefly
				// shows -10, then the trim below re-enters this method at 140 and shows 0.
				int number = MAX_TXT - s.length();
				wordstv.setText("还可以输入" + Integer.toString(number) + "个字");
				selctionStart = editText_comment.getSelectionStart();
				selctionEnd = editText_comment.getSelectionEnd();
				Log.i("", "---start=" + selctionStart + ",end=" + selctionEnd
						+ "temp=" + temp.length());
				// temp is set in onTextChanged, which runs before this method for the same edit,
				// so it is not null here.
				if (temp.length() > MAX_TXT) {
					s.delete(MAX_TXT, temp.length());
					// setText moves the cursor, so the old position is saved first. A cursor at
					// 150 is then clamped to 140.
					int tempSelection = selctionStart;
					editText_comment.setText(s);
					// keep the cursor inside the shortened text
					editText_comment.setSelection(Math.min(tempSelection,
							editText_comment.getText().length()));
				}
			}
		});
	}
}
