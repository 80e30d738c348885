package com.brinotro.chocolateime;

/**
 * The input session whose keys are being labelled.
 */
public interface InputContext {

	/** The language of the active input session. */
	Language getLanguageType();
}
