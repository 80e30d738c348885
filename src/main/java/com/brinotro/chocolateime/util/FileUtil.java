package com.brinotro.chocolateime.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.net.util.IoUtils;

/**
 * File helpers for the app's own folders.
 */
public class FileUtil {

	/** Deletes the folder and everything in it. A missing folder is not an error. */
	public static void deleteDirectory(String path) {
		delete(new File(path));
	}

	/**
	 * Children are deleted before the folder, since a folder that still has files is not deleted.
	 * Failures are ignored. listFiles gives null for a plain file or a missing path, so either
	 * case is handled.
	 */
	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/**
	 * Unpacks a zip archive into a folder, creating it; entries that would land outside the folder
	 * are refused. Returns false when the archive is missing or broken.
	 */
	public static boolean unzip(String zipPath, String destDir) {
		File dir = new File(destDir);
		dir.mkdirs();
		byte[] buffer = new byte[8192];
		ZipInputStream in = null;
		try {
			in = new ZipInputStream(new FileInputStream(zipPath));
			ZipEntry entry;
			boolean any = false;
			while ((entry = in.getNextEntry()) != null) {
				File dest = new File(dir, entry.getName());
				// The separator stops a sibling folder from passing. For dir /a/emoji, entry
				// "../emoji2/x" resolves to /a/emoji2/x, which starts with "/a/emoji" but not
				// "/a/emoji/". One such entry ends the whole unpacking with false, and entries
				// already written stay.
				if (!dest.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
					return false;
				}
				if (entry.isDirectory()) {
					dest.mkdirs();
					continue;
				}
				// Covers entries whose folder has no entry of its own in the archive.
				dest.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(dest);
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				any = true;
			}
			// An archive with only folders, or with no entries at all, gives false.
			return any;
		} catch (IOException e) {
			return false;
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * Copies every file of an assets folder into destDir, creating it. Files already there are
	 * kept (the caller clears the folder when the assets change), so a picture pack loaded into the
	 * same folder is not overwritten. Each file is written under a temporary name and then renamed,
	 * so a reader never sees half a file.
	 */
	public static void copyAssets2Local(String assetDir, String destDir) {
		AssetManager assets = ChocolateIME.appContext.getAssets();
		File dir = new File(destDir);
		dir.mkdirs();
		String[] names;
		try {
			names = assets.list(assetDir);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// When the list is null, nothing is copied.
		if (names == null) {
			return;
		}
		byte[] buffer = new byte[8192];
		for (String name : names) {
			File dest = new File(dir, name);
			if (dest.exists()) {
				continue;
			}
			File temp = new File(dir, name + ".tmp");
			InputStream in = null;
			OutputStream out = null;
			try {
				in = assets.open(assetDir + "/" + name);
				out = new FileOutputStream(temp);
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				out = null;
				temp.renameTo(dest);
			} catch (IOException e) {
				// A sub-folder cannot be opened as a file: it is skipped.
				temp.delete();
			} finally {
				IoUtils.closeQuietly(in);
				IoUtils.closeQuietly(out);
			}
		}
	}
}
