package com.brinotro.chocolateime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.util.FileUtil;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.util.UnzipCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji data: the pictures and their index in the app's picture folder ("files/pic"), and the
 * recently used emojis. An emoji key is "<picture file name>%27<text to commit>".
 */
public class DataManager {

	/** The index files in the picture folder: one line per emoji, "category picture text". */
	private static final String EMOJI_INDEX = "emoji_index.txt";
	/** The index of the downloaded emoji pack, unzipped into the same folder. */
	private static final String EMOJI_PACK_INDEX = "emoji_index_pack.txt";
	/** The emoji pack, in the storage root, as it is downloaded. */
	public static final String EMOJI_PACK = "emoji1.0.zip";
	/** The preference holding the recent emoji keys, newest first, one per line. */
	private static final String PREF_RECENT_EMOJIS = "recent_emojis";
	private static final int MAX_RECENT_EMOJIS = 24;

	/**
	 * split takes a regular expression, but this string holds no special characters, so it matches
	 * as written.
	 */
	private static final String KEY_SEPARATOR = "%27";

	private static DataManager instance;

	/**
	 * synchronized, so threads calling at once share one instance.
	 */
	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	private File getPicDirectory() {
		return new File(CandidateViewTopContainer.picDirectory);
	}

	public boolean hasRecentEmojis() {
		return getRecentEmojis().size() > 0;
	}

	private List<String> getRecentEmojis() {
		List<String> recent = new ArrayList<String>();
		String saved = PrefUtils.getPreferences().getString(PREF_RECENT_EMOJIS, "");
		// An empty preference splits into one empty string, which the length check drops, giving
		// an empty list.
		for (String key : saved.split("\n")) {
			if (key.length() > 0) {
				recent.add(key);
			}
		}
		return recent;
	}

	/** Puts the emoji first in the recent list, keeping at most MAX_RECENT_EMOJIS. */
	public void addRecentEmoji(String key) {
		if (key == null || key.length() == 0) {
			return;
		}
		List<String> recent = getRecentEmojis();
		// Taking the key out first moves a reused emoji to the front instead of listing it twice.
		recent.remove(key);
		recent.add(0, key);
		StringBuilder saved = new StringBuilder();
		// Only the first MAX_RECENT_EMOJIS keys are written: 25 keys after the add keep the newest
		// 24.
		for (int i = 0; i < recent.size() && i < MAX_RECENT_EMOJIS; i++) {
			if (i > 0) {
				saved.append('\n');
			}
			saved.append(recent.get(i));
		}
		PrefUtils.getPreferences().edit().putString(PREF_RECENT_EMOJIS, saved.toString()).commit();
	}

	/**
	 * The emoji keys of a category: 0 the recent ones, newest first; 1 to 5 the ones the index
	 * file lists for that category, in its order. Empty when the folder holds no index yet.
	 */
	public String[] getEmojis(int category) {
		List<String> emojis;
		if (category == 0) {
			emojis = getRecentEmojis();
		} else {
			emojis = readIndex(category);
		}
		return emojis.toArray(new String[emojis.size()]);
	}

	/** Reads the indexes anew each time: the folder is filled by a background copy or a download. */
	private List<String> readIndex(int category) {
		List<String> emojis = new ArrayList<String>();
		// The base index is read first, so within a category the pack's emojis come after the base
		// ones.
		readIndex(new File(getPicDirectory(), EMOJI_INDEX), category, emojis);
		readIndex(new File(getPicDirectory(), EMOJI_PACK_INDEX), category, emojis);
		return emojis;
	}

	private void readIndex(File index, int category, List<String> emojis) {
		if (!index.exists()) {
			return;
		}
		// The trailing space keeps category 1 from matching lines of category 10 or above.
		String prefix = category + " ";
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(index), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith(prefix)) {
					continue;
				}
				int space = line.indexOf(' ', prefix.length());
				// A line needs both a picture name and some text: "2 smile.png :)" gives
				// "smile.png%27:)", while "2 smile.png" gives nothing.
				if (space > prefix.length() && space < line.length() - 1) {
					emojis.add(line.substring(prefix.length(), space) + KEY_SEPARATOR + line.substring(space + 1));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Whether the emoji pack is unpacked into the picture folder. */
	public boolean isEmojiLoaded() {
		return new File(getPicDirectory(), EMOJI_PACK_INDEX).exists();
	}

	private boolean unzipping;

	/**
	 * Unpacks the downloaded emoji pack (the storage root's emoji1.0.zip) into the picture folder
	 * in the background, then reports on the main thread: 0 done, 1 an unpacking already runs,
	 * 2 failed.
	 */
	public void loadEmoji(final UnzipCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		// Only one unpacking runs at a time; a second call gets 1 at once and does not wait for
		// the first.
		if (unzipping) {
			report(main, callback, 1);
			return;
		}
		unzipping = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean done = FileUtil.unzip(StoragePaths.getRootDir() + EMOJI_PACK, getPicDirectory().getPath());
				// Cleared before the report, so a callback may start another unpacking.
				unzipping = false;
				report(main, callback, done ? 0 : 2);
			}
		}).start();
	}

	private static void report(Handler main, final UnzipCallback callback, final int result) {
		if (callback == null) {
			return;
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				callback.onUnzipResult(result);
			}
		});
	}

	/** Asks the server where the emoji pack is; the answer goes to the holder, which fetches and unpacks it. */
	public void loadEmoji(DownloadCallback holder) {
		DownloadHub.getInstance().query(DownloadHub.KEY_EMOJI, holder);
	}

	/** Forgets the recent emojis and removes the unpacked emoji pack. */
	public void clear() {
		PrefUtils.getPreferences().edit().remove(PREF_RECENT_EMOJIS).commit();
		// Only the pack's index is removed; isEmojiLoaded and the index reads stop seeing the pack
		// from then on.
		new File(getPicDirectory(), EMOJI_PACK_INDEX).delete();
	}

	/** The picture of an emoji key, or null when the picture folder does not have it. */
	public Drawable getEmojiDrawable(String key) {
		if (key == null) {
			return null;
		}
		// The picture is the part before the separator; a key without one is taken whole as a file
		// name.
		File picture = new File(getPicDirectory(), key.split(KEY_SEPARATOR)[0]);
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = new FileInputStream(picture);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A missing file throws FileNotFoundException, an IOException, so it gives null.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// decodeStream gives null for data it cannot decode.
		if (bitmap == null) {
			return null;
		}
		return new BitmapDrawable(ChocolateIME.appContext.getResources(), bitmap);
	}
}
