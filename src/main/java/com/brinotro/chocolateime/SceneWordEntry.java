package com.brinotro.chocolateime;

/**
 * A word and its reading, as the engine parses it: the codes of its syllables.
 */
public class SceneWordEntry {
	public String word;
	public int[] codes;
	/**
	 * codeLength is held apart from codes.length; read codes only up to it.
	 */
	public int codeLength;
}
