package com.brinotro.chocolateime;

/**
 * A candidate from the cloud: the word, and a hint shown with it.
 */
public class Candidate {
	/**
	 * Only the word reaches the strip; showCloudSuggestions keeps each word once.
	 */
	public String word;
	public String hint;
}
