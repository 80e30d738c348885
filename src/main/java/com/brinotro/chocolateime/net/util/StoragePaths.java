package com.brinotro.chocolateime.net.util;

import java.io.File;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * The app's storage folders, each ending with a separator.
 */
public class StoragePaths {

	/** Where downloaded packs and archives are kept: the app's external files, else its files. */
	public static String getRootDir() {
		File dir = ChocolateIME.appContext.getExternalFilesDir(null);
		// Null when external storage is missing or unmounted; private files are the fallback.
		if (dir == null) {
			dir = ChocolateIME.appContext.getFilesDir();
		}
		// mkdirs returns false when the folder already exists, so its result is not needed.
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/** Where the update package is downloaded (the update SDK's folder). */
	public static String getDownloadDir() {
		return getRootDir() + "download" + File.separator;
	}

	/** The free space for the app in the folder, in bytes. */
	public static long getAvailableSpace(String path) {
		return new File(path).getUsableSpace();
	}

	public static long toMegabytes(long bytes) {
		// Whole megabytes, rounded down: 1,572,864 bytes gives 1.
		return bytes / (1024 * 1024);
	}

	/** The app's own folder, in its private storage. */
	public static String getAppDir() {
		return ChocolateIME.appContext.getFilesDir().getPath() + File.separator;
	}
}
