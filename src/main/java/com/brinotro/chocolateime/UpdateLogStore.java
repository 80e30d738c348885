package com.brinotro.chocolateime;

import com.brinotro.chocolateime.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The release notes the update server sent, newest first: the version history.
 */
public class UpdateLogStore {

	private static UpdateLogStore instance;

	public static UpdateLogStore getInstance() {
		if (instance == null) {
			instance = new UpdateLogStore();
		}
		return instance;
	}

	/** Keeps a release note unless it is the newest one kept. */
	public void save(String log) {
		// Null or empty notes are never kept.
		if (log == null || log.length() == 0) {
			return;
		}
		List<String> logs = getLogs();
		// Only the newest note is compared, so a note equal to an older one is kept again.
		if (!logs.isEmpty() && logs.get(0).equals(log)) {
			return;
		}
		// A new array with the note first keeps the list newest first. The list grows with every
		// new note.
		JSONArray array = new JSONArray();
		array.put(log);
		for (String kept : logs) {
			array.put(kept);
		}
		PrefUtils.putString("update_logs", array.toString());
	}

	public List<String> getLogs() {
		List<String> logs = new ArrayList<String>();
		try {
			// A missing value reads as an empty list. A bad value gives the notes read before the
			// failure, possibly none.
			JSONArray array = new JSONArray(PrefUtils.getString("update_logs", "[]"));
			for (int i = 0; i < array.length(); i++) {
				logs.add(array.getString(i));
			}
		} catch (JSONException e) {
		}
		return logs;
	}
}
