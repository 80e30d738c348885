/*
 * Takes the server's answer for the handwriting library, registers with the shared DownloadManager
 * and starts the archive's download into the storage root. When that download ends, it unregisters
 * and, on success, has HandwritingLibraryManager load the library with no unzip report. It must
 * register before starting, so the end is heard.
 */
package com.brinotro.chocolateime;

import java.io.File;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.handwriting.HandwritingLibraryManager;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.util.UnzipCallback;

/**
 * The handwriting library fetched for the keyboard's broadcast receiver: takes the server's
 * answer, downloads the library's archive and installs it.
 */
class HandwritingLoadCallback implements DownloadCallback, DownloadManager.Listener {
	final LatinImeReceiver receiver;

	HandwritingLoadCallback(LatinImeReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path) {
		// A null path means there is nothing to download or the query failed, so nothing is
		// registered or started.
		if (path != null) {
			DownloadManager.getInstance().addListener(this);
			DownloadManager.getInstance().startDownload(path, StoragePaths.getRootDir(), HandwritingLibraryManager.ARCHIVE,
					receiver.ime.getString(R.string.downloading_handwriting_library), url, size, true, false, false);
		}
	}

	@Override
	public void onDownloadEnded(String key, File file, boolean success) {
		// Endings of other downloads also reach this listener; they are ignored and leave it
		// registered.
		if (key.equals(HandwritingLibraryManager.ARCHIVE)) {
			DownloadManager.getInstance().removeListener(this);
			if (success) {
				HandwritingLibraryManager.getInstance().load((UnzipCallback) null);
			}
		}
	}
}
