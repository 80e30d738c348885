/*
 * Keeps the user's phrases in one SQLite table whose content column is unique, so the same text is
 * never stored twice. ChocolateIME.appContext must be set before the first getInstance call,
 * because the constructor passes it to the helper. Writes ignore conflicts, so duplicate text
 * comes back as false instead of an exception.
 */
package com.brinotro.chocolateime;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Patterns;

import com.brinotro.chocolateime.model.WordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom phrases, kept in the app's database ("custom_words.db").
 */
public class CacheManager extends SQLiteOpenHelper {

	private static CacheManager instance;

	public static CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	private CacheManager() {
		super(ChocolateIME.appContext, "custom_words.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// content is unique and required; key may be null.
		db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT UNIQUE NOT NULL, key TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The phrases, oldest first: 0 all, 1 the mail addresses, 2 the web addresses. */
	public List getWords(int filter) {
		List words = new ArrayList();
		// Sorting by id gives insertion order, because AUTOINCREMENT ids only grow.
		Cursor cursor = getReadableDatabase().query("words", new String[] { "id", "content", "key" }, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			String content = cursor.getString(1);
			if (filter == 1 && !Patterns.EMAIL_ADDRESS.matcher(content).matches()
					|| filter == 2 && !Patterns.WEB_URL.matcher(content).matches()) {
				continue;
			}
			WordItem word = new WordItem();
			word.setId(cursor.getInt(0));
			word.setContent(content);
			word.setKey(cursor.getString(2));
			words.add(word);
		}
		cursor.close();
		return words;
	}

	/** Adds the phrase; false when it is already there. */
	public boolean addWord(WordItem word) {
		ContentValues values = new ContentValues();
		values.put("content", word.getContent());
		values.put("key", word.getKey());
		// insertWithOnConflict returns -1 when the unique content makes it skip the row.
		return getWritableDatabase().insertWithOnConflict("words", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
	}

	/** Changes the phrase with the word's id; false when another phrase has that text already. */
	public boolean updateWord(WordItem word) {
		ContentValues values = new ContentValues();
		values.put("content", word.getContent());
		values.put("key", word.getKey());
		// The result is 0 when no row has this id or when the new text clashes with another row.
		return getWritableDatabase().updateWithOnConflict("words", values, "id = ?",
				new String[] { String.valueOf(word.getId()) }, SQLiteDatabase.CONFLICT_IGNORE) > 0;
	}

	public void deleteWord(int id) {
		getWritableDatabase().delete("words", "id = ?", new String[] { String.valueOf(id) });
	}

	/** Removes every phrase. */
	public void clear() {
		getWritableDatabase().delete("words", null, null);
	}
}
