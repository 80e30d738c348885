package com.brinotro.chocolateime;

import java.io.File;

import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.util.UnzipCallback;

/**
 * The emoji pack fetched for the keyboard when its panel has none: takes the server's answer,
 * downloads the pack and unpacks it; EmojiUnzipNestedCallback2 reports.
 */
class EmojiUnzipNestedHolder implements DownloadCallback, DownloadManager.Listener {
	/**
	 * The keyboard's service, which gets the emoji download and, once it succeeds, the unpacking.
	 */
	final LatinIME ime;

	EmojiUnzipNestedHolder(LatinIME ime) {
		this.ime = ime;
	}

	/** What reports the unpacking. */
	UnzipCallback unzipReport() {
		return new EmojiUnzipNestedCallback2(this);
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path) {
		// A null path means there is nothing to download or the query failed; then no listener is
		// added, so none is left behind.
		if (path != null) {
			// Added before the download starts, so onDownloadEnded hears the end of the download
			// it starts.
			DownloadManager.getInstance().addListener(this);
			new EmojiDownloadCallback(ime).onDownloadFinished(status, url, size, path);
		}
	}

	@Override
	public void onDownloadEnded(String key, File file, boolean success) {
		// The manager tells every listener about every download; only the emoji download is
		// handled here, and the listener goes whether it failed or not.
		if (key.equals(DownloadManager.TYPE_EMOJI)) {
			DownloadManager.getInstance().removeListener(this);
			if (success) {
				DataManager.getInstance().loadEmoji(unzipReport());
			}
		}
	}
}
