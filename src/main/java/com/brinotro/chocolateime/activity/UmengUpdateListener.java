/*
 * Receives the update check's result. It closes the activity's progress dialog and, when there is
 * a response, saves the reported version and log and refreshes the badge. It then builds a dialog
 * by status: 0 offers the download, 1 says there is no new version, and any other status says the
 * check failed. The new dialog is stored in progressDialog, so a later dismiss of that field
 * closes it.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.UpdateLogStore;
import com.brinotro.chocolateime.update.UmengUpdateListenerBase;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * The screen's update check: shows the new version with its size and log, whose OK downloads it,
 * or that there is none, or that the check failed.
 */
class UmengUpdateListener extends UmengUpdateListenerBase {
	final HotwordUpdateActivity activity;

	UmengUpdateListener(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateCheckResult(int updateStatus, final UpdateResponse updateInfo) {
		// The null check lets a result arrive when no dialog was shown.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (updateInfo != null) {
			LatinIME.saveLatestVersion(updateInfo.version);
			UpdateLogStore.getInstance().save(updateInfo.updateLog);
			activity.updateNewVersionIcon();
		}
		CustomDialog dialog = new CustomDialog(activity);
		switch (updateStatus) {
		case 0:
			// This branch reads updateInfo without a check, so it needs a response whenever the
			// status is 0.
			dialog.setTitleText(activity.getString(R.string.software_update) + " (" + updateInfo.version + ")");
			dialog.setMessageText(String.format(activity.getString(R.string.full_update_version_message),
					ChocolateIME.formatSize(updateInfo.target_size), updateInfo.updateLog));
			dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					UmengUpdateAgent.startDownload(ChocolateIME.appContext, updateInfo);
				}
			});
			dialog.setNegativeButton(R.string.cancel, null);
			break;
		case 1:
			dialog.setTitle(R.string.software_update);
			dialog.setMessage(R.string.no_new_version);
			dialog.setNegativeButton(R.string.ok, null);
			break;
		default:
			dialog.setTitle(R.string.software_update);
			dialog.setMessage(R.string.network_connect_error);
			dialog.setNegativeButton(R.string.ok, null);
			break;
		}
		activity.progressDialog = dialog;
		dialog.show();
	}
}
