/*
 * Once a download-finished callback reports a path, starts a second, emoji-type download of that
 * path into the storage root, labelled with the emoji-downloading string.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.net.util.StoragePaths;

class EmojiDownloadCallback implements DownloadCallback
{
	final LatinIME ime;

	EmojiDownloadCallback(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path)
	{
		// A null path stops the chain silently.
		if (path != null)
		{
			DownloadManager.getInstance().startDownload(path, StoragePaths.getRootDir(),
					DownloadManager.TYPE_EMOJI, ime.getString(R.string.emoji_downloading), null, size,
					false, false, false);
		}
	}
}
