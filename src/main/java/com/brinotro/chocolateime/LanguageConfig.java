package com.brinotro.chocolateime;

/**
 * The keyboard settings of one input language.
 */
class LanguageConfig {
	/**
	 * Set once in the constructor; the settings of a language never change afterwards.
	 */
	final boolean spellCheckEnabled;
	final boolean autoCapitalize;
	final boolean predictionEnabled;
	final int symbolXml;
	final int qwertyXml;
	/** The compact qwerty layout, or 0 when the language has none. */
	final int qwertyXmlAlt;

	LanguageConfig(boolean spellCheckEnabled, boolean autoCapitalize, boolean predictionEnabled,
			int symbolXml, int qwertyXml, int qwertyXmlAlt) {
		this.spellCheckEnabled = spellCheckEnabled;
		this.autoCapitalize = autoCapitalize;
		this.predictionEnabled = predictionEnabled;
		this.symbolXml = symbolXml;
		this.qwertyXml = qwertyXml;
		this.qwertyXmlAlt = qwertyXmlAlt;
	}
}
