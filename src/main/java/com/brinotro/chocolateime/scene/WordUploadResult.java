package com.brinotro.chocolateime.scene;

/**
 * A word sent to the cloud: the word, its kind, the place it was sent from, and where the cloud
 * keeps it (null when it was not taken).
 */
public class WordUploadResult {
	private final String word;
	/**
	 * Where the cloud keeps the word; null when the cloud did not take it.
	 */
	private final String url;
	private final int category;
	private final float latitude;
	private final float longitude;

	/**
	 * Built only inside this package. No field changes after construction.
	 */
	WordUploadResult(String word, String url, int category, float latitude, float longitude) {
		this.word = word;
		this.url = url;
		this.category = category;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getWord() {
		return word;
	}

	public String getUrl() {
		return url;
	}

	public int getCategory() {
		return category;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}
}
