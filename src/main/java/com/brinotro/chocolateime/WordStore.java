package com.brinotro.chocolateime;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene words: the words of places (a scene key each), downloaded for the place or made by
 * the user there, with their pinyin, kept in the app's database.
 */
public class WordStore extends SQLiteOpenHelper {

	public WordStore(Context context) {
		// A version above 1 calls onUpgrade, which leaves the table as it is.
		super(context, "scene_words.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ON CONFLICT REPLACE makes a second add of the same word in the same scene overwrite its
		// pinyin and url. The same word in two scenes is two rows.
		db.execSQL("CREATE TABLE words (word TEXT NOT NULL, pinyin TEXT NOT NULL, url TEXT, scene TEXT NOT NULL, "
				+ "UNIQUE (word, scene) ON CONFLICT REPLACE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Keeps a word of a place.
	 *
	 * @param pinyin its syllables parted by "'"
	 * @param url where the cloud keeps the word the user sent; null for the others
	 */
	public void addWord(String word, String pinyin, String url, String scene) {
		ContentValues values = new ContentValues();
		values.put("word", word);
		values.put("pinyin", pinyin);
		values.put("url", url);
		values.put("scene", scene);
		// insert returns -1 on failure; that result is not read here.
		getWritableDatabase().insert("words", null, values);
	}

	/** The words of the place with this pinyin. */
	public List<String> getWords(String scene, String pinyin) {
		List<String> words = new ArrayList<String>();
		// pinyin must match exactly, so "ni'hao" does not find a word stored as "nihao". With no
		// ordering given, the order of the words is not fixed.
		Cursor cursor = getReadableDatabase().query("words", new String[] { "word" }, "scene = ? AND pinyin = ?",
				new String[] { scene, pinyin }, null, null, null);
		while (cursor.moveToNext()) {
			words.add(cursor.getString(0));
		}
		cursor.close();
		return words;
	}

	public void clear() {
		// Removes the words of every scene, not just one.
		getWritableDatabase().delete("words", null, null);
	}
}
