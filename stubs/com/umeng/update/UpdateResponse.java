package com.umeng.update;

/*
 * STAND-IN for the update SDK's answer (the SDK itself is not served by any registry): the update
 * server's answer to one check, with the fields the app reads.
 */

import org.json.JSONObject;

public class UpdateResponse {

	/** The newest version's name, e.g. "2.0". */
	public String version;
	/** What the newest version brings. */
	public String updateLog;
	/** The download is a patch against the installed version rather than the whole package. */
	public boolean delta;
	/** The download's size in bytes. */
	public String size;
	/** The whole package's size in bytes. */
	public String target_size;
	/** Where the package is downloaded from. */
	public String path;

	UpdateResponse(JSONObject answer) {
		version = answer.optString("version", null);
		updateLog = answer.optString("update_log", null);
		delta = answer.optBoolean("delta", false);
		size = answer.optString("size", "0");
		target_size = answer.optString("target_size", size);
		path = answer.optString("path", null);
	}
}
