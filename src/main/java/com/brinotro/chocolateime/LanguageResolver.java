/*
 * Maps locale language codes to Language values and holds per-language keyboard settings. A static
 * block fills languageMap with two-letter codes plus zh_CN and zh_TW. It fills layoutConfigs with
 * entries for English and CHS only, and the getters fall back to fixed defaults for any other
 * language. normalizeLanguageCodes rewrites codes into the legacy forms the tables use. fromLocale
 * and fromLanguageTag try the two-letter code first, then the full string, and give CS_LANG_MAX
 * when neither matches.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class LanguageResolver {
	
	/**
	 * Checked case-insensitively by isSupportedLanguage. It lists "zh", although languageMap has
	 * only zh_CN and zh_TW, so Chinese is resolved only with its region.
	 */
	static final String[] supportedLanguages = {
		"bn",
		"in",
		"ms",
		"ar",
		"th",
		"vi",
		"hi",
		"de",
		"en",
		"es",
		"fr",
		"it",
		"pt",
		"ru",
		"zh",
		"my",
		"ur",
		"fa",
		"ug",
		"tr",
		"ro",
		"tl",
		"sw",
		"ha",
		"ce",
		"ta",
		"te",
		"el",
		"pa",
		"gu",
		"km", // 柬埔寨语
		"lo",
		"cs",
		"sl", // 斯洛文尼亚语
		"nl", // 荷兰语
		"pl", // 波兰语
		"da", // 丹麦语
		"uk", // 乌克兰语 
		"hr", // 克罗地亚语
		"ka", // 格鲁吉亚语
		"bo", // 藏语
		"am", // 阿姆哈拉语
		"iw", // hebrew的另一个代号
	};
	
	public static Map languageMap = new HashMap();
	
	/**
	 * Only the English and CHS entries exist; every other language gets the defaults in the
	 * getters below.
	 */
	public static Map layoutConfigs;
	
	public static final int[] symbolKeyboards = {
        		R.xml.kbd_symbols, 
        		R.xml.kbd_symbols_shift, 
        		R.xml.kbd_symbols_chs, 
        		R.xml.kbd_symbols_chs_shift,};
	static {

		languageMap.put("bn", Language.CS_LANG_BENGALI);
		languageMap.put("in", Language.CS_LANG_INDONESIAN);
		languageMap.put("ms", Language.CS_LANG_MALAY);
		languageMap.put("ar", Language.CS_LANG_ARABIC);
		languageMap.put("th", Language.CS_LANG_THAI);
		languageMap.put("vi", Language.CS_LANG_VIETNAMESE);
		languageMap.put("hi", Language.CS_LANG_HINDI);		
		
		languageMap.put("de", Language.CS_LANG_GERMAN);
		languageMap.put("en", Language.CS_LANG_ENGLISH);
		languageMap.put("es", Language.CS_LANG_SPANISH);
		languageMap.put("fr", Language.CS_LANG_FRENCH);
		languageMap.put("it", Language.CS_LANG_ITALIAN);
		languageMap.put("pt", Language.CS_LANG_PORTUGUESE);
		languageMap.put("ru", Language.CS_LANG_RUSSIAN);
		
		// Chinese is keyed with its region because simplified and traditional share the language
		// code; fromLocale reaches these keys through locale.toString().
		languageMap.put("zh_CN", Language.CS_LANG_CHS);
		languageMap.put("zh_TW", Language.CS_LANG_CHT);		

		languageMap.put("my", Language.CS_LANG_MYANMAR);
		languageMap.put("ur", Language.CS_LANG_URDU);
		languageMap.put("fa", Language.CS_LANG_PERSIAN);
		languageMap.put("ug", Language.CS_LANG_UYGHUR);
		languageMap.put("tr", Language.CS_LANG_TURKISH);
		languageMap.put("ro", Language.CS_LANG_ROMANIAN);
		languageMap.put("tl", Language.CS_LANG_TAGALOG);	
		languageMap.put("sw", Language.CS_LANG_SWAHILI);
		languageMap.put("ha", Language.CS_LANG_HAUSA);
		languageMap.put("ce", Language.CS_LANG_CEBUANO);	
		languageMap.put("ta", Language.CS_LANG_TAMIL);
		languageMap.put("te", Language.CS_LANG_TELUGU);
		languageMap.put("el", Language.CS_LANG_GREEK);
		languageMap.put("pa", Language.CS_LANG_PUNJABI);
		languageMap.put("gu", Language.CS_LANG_GUJARATI);
		languageMap.put("km", Language.CS_LANG_KHMER);
		languageMap.put("lo", Language.CS_LANG_LAO);
		languageMap.put("cs", Language.CS_LANG_CZECH);	
		
		languageMap.put("sl", Language.CS_LANG_SLOVENIAN);
		languageMap.put("nl", Language.CS_LANG_DUTCH);
		languageMap.put("pl", Language.CS_LANG_POLISH);
		languageMap.put("da", Language.CS_LANG_DANISH);
		languageMap.put("uk", Language.CS_LANG_UKRAINIAN);
		languageMap.put("hr", Language.CS_LANG_CROATIAN);
		languageMap.put("ka", Language.CS_LANG_GEORGIAN);		
		languageMap.put("bo", Language.CS_LANG_TIBETAN);	
		languageMap.put("am", Language.CS_LANG_AMHARIC);
		languageMap.put("iw", Language.CS_LANG_HEBREW);

		layoutConfigs = new HashMap();
		layoutConfigs.put(Language.CS_LANG_ENGLISH,
				new LanguageConfig(true, true, true,
						R.xml.kbd_symbols,
		        		R.xml.kbd_qwerty, 0));
		
		layoutConfigs.put(Language.CS_LANG_CHS,
				new LanguageConfig(true, false, true,
						R.xml.kbd_symbols_chs,
		        		R.xml.kbd_qwerty_chs, 0));
	}

	/**
	 * 规范化语言代码对照表中错误的项目
	 */
	public static void normalizeLanguageCodes(String[] langs) {
		// Only 2- or 5-character codes such as "he" or "he_IL" are checked. Their first two
		// characters are swapped for the legacy code and the rest is kept, so "id_ID" becomes
		// "in_ID". The array is changed in place.
		int len = langs.length;
		for (int i = 0; i < len; i++) {
			String lang = langs[i];
			if (lang.length() == 2 || lang.length() == 5) {
				String key = lang.substring(0, 2);
				if (key.equals("id")) {
					langs[i] = "in" + lang.substring(2);
				}
				if (key.equals("he")) {
					langs[i] = "iw" + lang.substring(2);// Java出于历史原因也支持iw
				}
				if (key.equals("yi")) {
					langs[i] = "ji" + lang.substring(2);// Java出于历史原因也支持ji
				}
			}
		}
	}
	
	public static boolean isSupportedLanguage(String lang) {
		return containsIgnoreCase(supportedLanguages, lang);
	}

	private static boolean containsIgnoreCase(String[] list,
			String item) {
		// Scans from the end; a null item matches nothing, because equalsIgnoreCase returns false
		// for null.
		int i = list.length;
		boolean result = false;
		while (i-- > 0) {
			if (list[i].equalsIgnoreCase(item)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Tries the bare language code, then the full language_COUNTRY form: locale fr_CA hits "fr",
	 * while zh_TW misses "zh" and hits "zh_TW" for CHT.
	 */
	public static Language fromLocale(Locale locale) {
		Language lang = 
			(Language) languageMap.get(locale.getLanguage());
		if (lang == null) {
			lang = (Language) languageMap.get(locale.toString());
		}
		if (lang == null) {
			// CS_LANG_MAX is the no-match result for callers to test.
			lang = Language.CS_LANG_MAX;
		}
		return lang;
	}

	/**
	 * Needs at least two characters, or substring throws. Only an underscore reaches the Chinese
	 * keys: "zh_CN" maps to CHS, while "zh-CN" falls through to CS_LANG_MAX.
	 */
	public static Language fromLanguageTag(String languageTag) {
		Language lang = 
			(Language) languageMap.get(languageTag.substring(0, 2));
		if (lang == null) {
			lang = (Language) languageMap.get(languageTag);
		}
		if (lang == null) {
			lang = Language.CS_LANG_MAX;
		}
		return lang;
	}

	/**
	 * Without a config, spell check and prediction default to off and auto-capitalisation to on.
	 */
	public static boolean isSpellCheckEnabled(Language lang) {
		LanguageConfig config = (LanguageConfig) layoutConfigs.get(lang);
		return config == null ? false : config.spellCheckEnabled;
	}
	
	public static boolean isAutoCapitalize(Language lang) {
		LanguageConfig config = (LanguageConfig) layoutConfigs.get(lang);
		return config == null ? true : config.autoCapitalize;
	}
	
	public static boolean isPredictionEnabled(Language lang) {
		LanguageConfig config = (LanguageConfig) layoutConfigs.get(lang);
		return config == null ? false : config.predictionEnabled;
	}
	
	public static int getSymbolKeyboardXml(Language lang) {
		LanguageConfig config = (LanguageConfig) layoutConfigs.get(lang);
		// Without a config, the plain kbd_symbols layout is used.
		return config == null ? R.xml.kbd_symbols : config.symbolXml;
	}
	
	public static int getQwertyKeyboardXml(Language lang, boolean compact) {
		LanguageConfig config = (LanguageConfig) layoutConfigs.get(lang);
		// Falls back to qwertyXml when compact is false or qwertyXmlAlt is 0, and to kbd_qwerty
		// when there is no config.
		return config == null ? R.xml.kbd_qwerty 
				: (compact && config.qwertyXmlAlt != 0) ?
						config.qwertyXmlAlt :
							config.qwertyXml;
	}
}
