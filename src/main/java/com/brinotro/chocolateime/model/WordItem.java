package com.brinotro.chocolateime.model;

/**
 * A custom phrase: its id in the store (-1 while new), its text and its lookup key.
 */
public class WordItem {

	/**
	 * -1 until setId is called; any other id is read as an item already in the store.
	 */
	private int id = -1;
	private String content;
	private String key;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
