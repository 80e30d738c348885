package com.brinotro.chocolateime.download.request;

/**
 * A query for a hot-word list.
 */
public class HotwordDownloadRequest {

	/** The list's key on the server: "hotword" or "hotword_be". */
	public final String key;
	/** The time of the list held, in ms (0: none, the whole list is wanted). */
	public final long since;

	/**
	 * Both values are kept as given. A since of 0 asks for the whole list.
	 */
	public HotwordDownloadRequest(String key, long since) {
		this.key = key;
		this.since = since;
	}
}
