/*
 * Turns the result codes that SceneWordDownloader posts into a dialog on this handler's thread.
 * The codes are 1 when words were added, 2 on failure, 3 when a mode 2 fetch returns 1, and 4 on a
 * location error. It replaces the owner's progress dialog in place, so it reads and writes the
 * downloader's shared fields.
 */
package com.brinotro.chocolateime.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.util.PrefUtils;

import java.util.Calendar;

class SceneWordHandler extends Handler {

	final SceneWordDownloader owner;

	SceneWordHandler(SceneWordDownloader owner) {
		super();
		this.owner = owner;
	}

	/**
	 * The old progress dialog is dismissed for every code; the new one gets a title, an OK button
	 * and a message only when an anchor or screen context exists, and otherwise stays unshown.
	 */
	@Override
	public void handleMessage(Message msg) {
		final Context context = ChocolateIME.appContext;
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.dismiss();
		}
		owner.progressDialog = new CustomDialog(owner.context != null ? owner.context : ChocolateIME.appContext);
		Window wd = owner.progressDialog.getWindow();
		WindowManager.LayoutParams lp = wd.getAttributes();
		if (owner.anchorView != null) {
			lp.token = owner.anchorView.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			wd.setAttributes(lp);
			wd.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
		// Shown over the anchor's window, or in the screen given as the context.
		if (owner.anchorView != null || owner.context != null) {
			owner.progressDialog.setTitle(R.string.common_setting_find_scene_words);
			owner.progressDialog.setPositiveButton(context.getString(android.R.string.ok),
					new OkClickListener(this));
			switch (msg.what) {
			case 1:
				// Codes 1 and 3 record now as the last check time, so checkEveryday waits until
				// the next calendar day.
				PrefUtils.setLastCheckTime(Calendar.getInstance()
						.getTimeInMillis());
				if (owner.listener != null) {
					owner.listener.onSceneWordAdded();
				}
				owner.progressDialog.setMessage(R.string.add_scene_word_success);
				break;
			case 2:
				owner.progressDialog.setMessage(R.string.add_scene_word_fail);//加入失败
				break;
			case 4:
				owner.progressDialog.setMessage(R.string.get_location_error);
				break;
			case 3:
				PrefUtils.setLastCheckTime(Calendar.getInstance()
						.getTimeInMillis());
				owner.progressDialog.setMessage(R.string.was_new_scene_word);
				break;
			default:
				break;
			}
			// A cancelled progress dialog suppresses the result, while notifications 1 and 2 are
			// cleared either way.
			if (!owner.dialogCancelled && !owner.progressDialog.isShowing()) {
				owner.progressDialog.show();
			}
			owner.cancelNotifications();
			super.handleMessage(msg);
		}
	}
}
