package com.brinotro.chocolateime;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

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

	/** The index file in the picture folder: one line per emoji, "category picture text". */
	private static final String EMOJI_INDEX = "emoji_index.txt";
	/** The preference holding the recent emoji keys, newest first, one per line. */
	private static final String PREF_RECENT_EMOJIS = "recent_emojis";
	private static final int MAX_RECENT_EMOJIS = 24;

	private static final String KEY_SEPARATOR = "%27";

	private static DataManager instance;

	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	private File getPicDirectory() {
		return new File(CandidateViewTopContainer.picDirectory);
	}

	private SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(ChocolateIME.appContext);
	}

	public boolean hasRecentEmojis() {
		return getRecentEmojis().size() > 0;
	}

	private List<String> getRecentEmojis() {
		List<String> recent = new ArrayList<String>();
		String saved = getPrefs().getString(PREF_RECENT_EMOJIS, "");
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
		recent.remove(key);
		recent.add(0, key);
		StringBuilder saved = new StringBuilder();
		for (int i = 0; i < recent.size() && i < MAX_RECENT_EMOJIS; i++) {
			if (i > 0) {
				saved.append('\n');
			}
			saved.append(recent.get(i));
		}
		getPrefs().edit().putString(PREF_RECENT_EMOJIS, saved.toString()).commit();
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

	/** Reads the index anew each time: the folder is filled by a background copy or a download. */
	private List<String> readIndex(int category) {
		List<String> emojis = new ArrayList<String>();
		File index = new File(getPicDirectory(), EMOJI_INDEX);
		if (!index.exists()) {
			return emojis;
		}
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
		return emojis;
	}

	/** The picture of an emoji key, or null when the picture folder does not have it. */
	public Drawable getEmojiDrawable(String key) {
		if (key == null) {
			return null;
		}
		File picture = new File(getPicDirectory(), key.split(KEY_SEPARATOR)[0]);
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = new FileInputStream(picture);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		if (bitmap == null) {
			return null;
		}
		return new BitmapDrawable(ChocolateIME.appContext.getResources(), bitmap);
	}
}
