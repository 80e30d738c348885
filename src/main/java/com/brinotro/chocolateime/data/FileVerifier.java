package com.brinotro.chocolateime.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinotro.chocolateime.model.DownloadResult;

import java.util.zip.CRC32;

/**
 * The records of the scene-word lists downloaded, one per scene key: the list's md5, the
 * checksum of the key and md5 (which names the saved file), and whether its words were added.
 */
public class FileVerifier {

	private final SharedPreferences records;

	public FileVerifier(Context context) {
		records = context.getSharedPreferences("scene_word_records", Context.MODE_PRIVATE);
	}

	/** The md5 of the list last downloaded for the key, or null. */
	public String getMd5(String key) {
		return getRecord(key).getMd5();
	}

	/** Records the list downloaded for the key; returns its checksum. */
	public long saveRecord(String key, String md5, boolean imported) {
		CRC32 crc = new CRC32();
		// For example, key "a" and md5 "b" hash the bytes of "a:b". The same pair always gives the
		// same checksum.
		crc.update((key + ":" + md5).getBytes());
		// Stored as "md5,checksum,imported"; commit writes the record before returning.
		records.edit().putString(key, md5 + "," + crc.getValue() + "," + imported).commit();
		return crc.getValue();
	}

	public DownloadResult getRecord(String key) {
		String record = records.getString(key, null);
		if (record == null) {
			// An unknown key gives an empty record: null md5, checksum 0, not imported.
			return new DownloadResult(null, 0, false);
		}
		// Reads the three fields in the order saveRecord writes them.
		String[] parts = record.split(",");
		return new DownloadResult(parts[0], Long.parseLong(parts[1]), Boolean.parseBoolean(parts[2]));
	}

	/** Forgets every record, as when the scene words are cleared. */
	public void clear() {
		records.edit().clear().commit();
	}
}
