package com.brinotro.chocolateime.handwriting;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.DownloadCallback;
import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.util.FileUtil;
import com.brinotro.chocolateime.util.UnzipCallback;

import java.io.File;

/**
 * The handwriting recogniser's library: installed by unpacking its archive (sino_mutil_lib.zip in
 * the storage root) into the app's files; the keyboard is told by UPDATE_HANDWRITING_UI.
 */
public class HandwritingLibraryManager {

	public static final String ARCHIVE = "sino_mutil_lib.zip";

	private static HandwritingLibraryManager instance;

	/**
	 * Made on first use; every caller then shares the one manager.
	 */
	public static HandwritingLibraryManager getInstance() {
		if (instance == null) {
			instance = new HandwritingLibraryManager();
		}
		return instance;
	}

	/** Where the library is unpacked. */
	public File getLibraryDir() {
		return new File(ChocolateIME.appContext.getFilesDir(), "hwlib");
	}

	public boolean isLibraryInstalled() {
		// list() gives null when the folder is missing; an empty folder also counts as not
		// installed.
		String[] files = getLibraryDir().list();
		return files != null && files.length > 0;
	}

	/** Installs the library from the local archive in the background; the callback may be null. */
	public void load(final UnzipCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Unpacking runs off the main thread; its result is carried back to the main
				// thread below.
				final boolean done = FileUtil.unzip(StoragePaths.getRootDir() + ARCHIVE, getLibraryDir().getPath());
				main.post(new Runnable() {
					@Override
					public void run() {
						if (done) {
							// The keyboard is told only when unpacking succeeded.
							ChocolateIME.appContext.sendBroadcast(new Intent("android.intent.action.UPDATE_HANDWRITING_UI"));
						}
						if (callback != null) {
							// The callback only ever sees 0 for success or 2 for failure.
							callback.onUnzipResult(done ? 0 : 2);
						}
					}
				});
			}
		}).start();
	}

	/** Asks the server where the library is; the answer goes to the callback, which fetches it. */
	public void load(DownloadCallback callback) {
		// Only the query is sent from here; the callback does the fetching.
		DownloadHub.getInstance().query(DownloadHub.KEY_HANDWRITING, callback);
	}
}
