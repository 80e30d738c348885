/*
 * Runs the hot-word update in two callbacks: onDownloadFinished gets a path from an earlier
 * request and, if it is non-null, registers this object with DownloadManager and downloads the
 * list into the files directory under the key HOT_WORDS. onDownloadEnded then unregisters it,
 * closes the activity's progress dialog and, on success, stores and shows today's date.
 */
package com.brinotro.chocolateime.activity;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.DownloadCallback;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screen's hot-word update: downloads the list the server names, then shows its date.
 */
class HotwordDownloadCallback implements DownloadCallback, DownloadManager.Listener {
	/** The hot-word list's file in the app's files, also its download's key (as the keyboard's). */
	static final String HOT_WORDS = "update_words.bin";

	final HotwordUpdateActivity activity;

	HotwordDownloadCallback(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path) {
		// A null path means the request failed, so no download is started.
		if (path == null) {
			activity.progressDialog.dismiss();
			ChocolateIME.showToast(R.string.download_fail);
			return;
		}
		// Registered before the download starts, so its end event cannot be missed.
		DownloadManager.getInstance().addListener(this);
		DownloadManager.getInstance().startDownload(path, ChocolateIME.appContext.getFilesDir().toString(), HOT_WORDS,
				activity.getString(R.string.hot_word), url, size, false, false, false);
	}

	@Override
	public void onDownloadEnded(String key, File file, boolean success) {
		// Ends of other downloads arrive here too; they are ignored and the listener stays
		// registered.
		if (!HOT_WORDS.equals(key)) {
			return;
		}
		DownloadManager.getInstance().removeListener(this);
		activity.progressDialog.dismiss();
		if (!success) {
			ChocolateIME.showToast(R.string.download_fail);
			return;
		}
		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		// Stored twice: as the title joined to the date by a colon, and as the bare date.
		PrefUtils.putString("last_update_hot_word", activity.getString(R.string.hot_word) + ":" + date);
		PrefUtils.putString("manual_update_hotword_summary", date);
		activity.hotwordUpdateTitle.setText(String.format(activity.getString(R.string.hotword_title), date));
		activity.manualHotwordUpdateSummary.setText(String.format(activity.getString(R.string.hotword_summary), date));
		ChocolateIME.showToast(R.string.hot_word_updated);
	}
}
