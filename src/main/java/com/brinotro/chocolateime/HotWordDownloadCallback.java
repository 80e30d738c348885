/*
 * After a hot-word lookup finishes, either records the check time or downloads a newer hot-word
 * file.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.scene.DownloadManager;

import java.io.File;
import java.util.Calendar;

class HotWordDownloadCallback implements DownloadCallback
{
	final LatinIME ime;

	HotWordDownloadCallback(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path)
	{
		File file = new File(ChocolateIME.hotWordsPath);
		// If the local file already holds at least size bytes, or no path came back, only
		// hotWordCheckTime is stamped; otherwise path is fetched into the app files directory as
		// update_words.bin.
		if ((file.exists() && PrefUtils.getFileLength(ChocolateIME.hotWordsPath) >= size) || path == null)
		{
			ime.hotWordCheckTime = Calendar.getInstance().getTimeInMillis();
		}
		else
		{
			DownloadManager.getInstance().startDownload(path, ChocolateIME.appContext.getFilesDir().toString(),
					"update_words.bin", ChocolateIME.appContext.getString(R.string.hot_word), url, size, false, false,
					false);
		}
	}
}
