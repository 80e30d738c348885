package com.brinotro.chocolateime.model;

/**
 * The record of the scene-word list last downloaded for a place: its md5 and the checksum in the
 * name of the file it was saved to. It is empty when there is none, or its words were added.
 */
public class DownloadResult {
	private final String md5;
	private final long crc;
	private final boolean imported;

	public DownloadResult(String md5, long crc, boolean imported) {
		this.md5 = md5;
		this.crc = crc;
		this.imported = imported;
	}

	/** No list is waiting for its words to be added. */
	public boolean isEmpty() {
		// A recorded list that was imported counts as empty, the same as having no record.
		return md5 == null || imported;
	}

	public String getMd5() {
		return md5;
	}

	public long getCrc() {
		return crc;
	}
}
