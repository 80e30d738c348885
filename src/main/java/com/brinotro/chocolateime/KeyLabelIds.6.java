package com.brinotro.chocolateime;

import android.content.res.Resources;

import cn.g8251.y1920.R;

public class KeyLabelIds {

	/**
	 * Rows 0..9 are the digit keys, row 10 is '*' and row 11 is '#', indexed as in getKeySymbol.
	 * Column 0 is the landscape label, column 1 the portrait symbol, and column 2 the glyph used
	 * by getKeyAltSymbol.
	 */
	public static final String[][] keySymbolTable = new String[][] {
			{ "0", " ", " " }, //space - No Symbol 
			{ "1", "=", "\ue00f" }, //equal to
			{ "2", "_", "\ue010" }, // underline
			{ "3", "-" , "\ue005"}, //hyphen
			{ "4", "/", "\ue007" }, // slash
			{ "5", ":", "\ue008" }, // colon
			{ "6", "@", "\ue009" }, // at the rate
			{ "7", "*", "\ue002" }, // asterisk
			{ "8", "+", "\ue003" }, // plus
			{ "9", "#", "\ue001" }, // hash symbol
		    { "*", "*", "\ue002" }, // extra asterisk
		    { ".", "#", "\ue001" }, // extra hash symbol
	};

	/**
	 * Same row layout as keySymbolTable: digits 0..9, then '*' at 10 and '#' at 11. Its column 0
	 * is never read.
	 */
	public static final String[][] keyAltSymbolTable = new String[][] {
            { "0", "\\", "\\" }, // backslash
            { "1", ",", "," }, // comma
            { "2", ".", "." }, // period
            { "3", "-", "-" }, //hyphen
            { "4", "/", "/"}, // slash
            { "5", ":", ":" }, // colon
            { "6", ";", ";" }, // semicolon
            { "7", "*", "*" }, // asterisk
            { "8", "+", "+" }, // plus
            { "9", "#", "#" }, // hash symbol
            { "*", "*", "*" }, // extra asterisk
            { "#", "#", "#" }, // extra hash symbol
    };

	/**
	 * Number of digit keys. The label arrays and getDigitLabel's shifted offset both rely on this
	 * value.
	 */
	public static int getKeySlotCount() {
	    return 10;
	}

	/**
	 * Returns null for every language except English, and for any key outside '0'..'9'.
	 */
	public static String getDigitLabel(InputView inputView, Resources resources, int keyCode, boolean shifted) {
	    String string = null;
	    Language language = LanguageResolver.fromLocale(inputView.getLocale());
	    switch (language) {
	    case CS_LANG_ENGLISH:
	        if (keyCode >= '0' && keyCode <= '9') {
	            // Shifted labels follow the 10 unshifted ones, so shifted '0' reads index 10.
	            int offset = shifted ? getKeySlotCount() : 0;
	            int index = offset + (keyCode - '0');
	            string = resources.getString(englishMultitapDisplayLabels[index]);
	        }
	        break;
	    }
	    return string;
	}

	/**
	 * A null inputView falls back to English. A null resources, or a key with no label id, yields
	 * null.
	 */
	public static String getMultitapLabel(InputView inputView, Resources resources, int keyCode, int lastKeyCode, boolean shifted, boolean capitalized) {
	    String multiTapString = null;
	    Language language;
	    int resId;
	    if (inputView == null) {
	        language = Language.CS_LANG_ENGLISH;
	    } else {
	        language = LanguageResolver.fromLocale(inputView.getLocale());
	    }
	    // For Indic languages the native engine is asked first, using the previous and current
	    // key; only a null answer falls through to the resource labels.
	    if (Engine.isIndicLanguage(language)) {
	        // Key codes are cut to 16-bit chars before they reach the native query.
	        char lastChar = (char)lastKeyCode;
	        char key = (char)keyCode;
	        multiTapString = Engine.indicQueryMultitapNative(language.ordinal(), lastChar, key);
	        if (multiTapString != null) {
	            return multiTapString;
	        }
	    }
	    resId = getKeyLabelId(language, keyCode, shifted, capitalized);
	    if (resId > 0 && resources != null) {
	        multiTapString = resources.getString(resId);
	    }
	    return multiTapString;
	}

	/**
	 * Same as the full overload with capitalized set to false.
	 */
	public static String getMultitapLabel(InputView inputView, Resources resources, int keyCode, int lastKeyCode, boolean shifted) {
	    return getMultitapLabel(inputView, resources, keyCode, lastKeyCode, shifted, false);
	}

	private static int getKeyLabelId(Language language, int keyCode, boolean shifted, boolean capitalized) {
	    int resId = 0;
	    // Only digit keys have a slot in the label arrays, so every other key maps to 0, and
	    // callers treat 0 as "no label".
	    if (keyCode < '0' || keyCode > '9') {
	        return 0;
	    }
	    // Each label array holds getKeySlotCount() plain slots followed by as many shifted slots,
	    // so shifted '3' reads index 10 + 3 = 13.
	    int offset = shifted ? getKeySlotCount() : 0;
	    int index = offset + (keyCode - '0');
		// The current engine database id picks a variant array inside one language; ids not listed
		// fall back to the language's default array.
		int ldbId = Engine.getCurrentLDBIdNative();
	    switch (language) {
		case CS_LANG_AMHARIC: resId = amharicKeyIds[index]; break; // am
		case CS_LANG_ARABIC: // ar
			switch (ldbId) {
				case 801:
				case 806: resId = arabic801KeyIds[index]; break;
				case 802: resId = arabic802KeyIds[index]; break;
				case 803:
				case 809: resId = arabic803KeyIds[index]; break;
				case 804: resId = arabic804KeyIds[index]; break;
				case 8000: resId = arabic8000KeyIds[index]; break;
				case 8001:
				case 8002: resId = arabic8002KeyIds[index]; break;
				default: resId = arabicKeyIds[index]; break;
			}
			break;
		case CS_LANG_ARMENIAN: resId = armenianKeyIds[index]; break; // hy
		case CS_LANG_BENGALI: // bn
			if (ldbId == 923) {
				resId = bengali923KeyIds[index];
			} else {
				resId = bengaliKeyIds[index];
			}
			break;
		case CS_LANG_BULGARIAN: resId = bulgarianKeyIds[index]; break; // bg
	    case CS_LANG_CHS:
	        // Simplified Chinese uses the English labels, and the capitalized set when requested.
	        if (capitalized) {
	            resId = englishCapitalizationKeyLabels[index];
	        } else {
	            resId = englishKeyLabels[index];
	        }
	        break;
	    case CS_LANG_CHT:
	        resId = bopomofoKeyIds[index];
	        break;
		case CS_LANG_CZECH: resId = czechKeyIds[index]; break; // cs
		case CS_LANG_DANISH: resId = danishKeyIds[index]; break; // da
		case CS_LANG_DUTCH: resId = dutchKeyLabels[index]; break; // nl
		case CS_LANG_ENGLISH:
			// Capitalization takes priority over the 109 database variant.
			if (capitalized) {
				resId = englishCapitalizationKeyLabels[index];
			} else if (ldbId == 109) {
				resId = english109KeyLabels[index];
			} else {
				resId = englishKeyLabels[index];
			}
			break;
		case CS_LANG_HINGLISH:
		case CS_LANG_INDONESIAN:
		case CS_LANG_MALAY:
		case CS_LANG_SWAHILI:
			resId = englishKeyLabels[index];
			break;
		case CS_LANG_FINNISH: resId = finnishKeyLabels[index]; break; // fi
		case CS_LANG_FRENCH: resId = frenchKeyLabels[index]; break; // fr
		case CS_LANG_GEORGIAN: resId = georgianKeyLabels[index]; break; // ka
		case CS_LANG_GERMAN: resId = germanKeyIds[index]; break; // de
		case CS_LANG_GREEK: resId = greekKeyLabels[index]; break; // el
		case CS_LANG_GUJARATI: resId = gujaratiKeyLabels[index]; break; // gu
		case CS_LANG_HAUSA: resId = hausaKeyLabels[index]; break; // ha
		case CS_LANG_HEBREW: resId = hebrewKeyLabels[index]; break; // he
		case CS_LANG_HINDI: // hi
			switch (ldbId) {
				case 902:
				case 909:
				case 9000:
				case 9008: resId = hindi902KeyLabels[index]; break;
				case 903: resId = hindi903KeyLabels[index]; break;
				case 904: resId = hindi904KeyLabels[index]; break;
				case 906:
				case 908: resId = hi906Keys[index]; break;
				case 9001: resId = hi9001Keys[index]; break;
				default: resId = hindiKeyLabels[index]; break;
			}
			break;
		case CS_LANG_HUNGARIAN: resId = huKeys[index]; break; // hu
		case CS_LANG_ITALIAN: resId = itKeys[index]; break; // it
		case CS_LANG_KANNADA: resId = knKeys[index]; break; // kn
		case CS_LANG_KHMER: resId = kmKeys[index]; break; // km
		case CS_LANG_LAO: resId = loKeys[index]; break; // lo
		case CS_LANG_LITHUANIAN: resId = ltKeys[index]; break; // lt
		case CS_LANG_MALAYALAM: resId = mlKeys[index]; break; // ml
		case CS_LANG_MARATHI: resId = mrKeys[index]; break; // mr
		case CS_LANG_MYANMAR: resId = myKeys[index]; break; // my
		case CS_LANG_NORWEGIAN: resId = norwegianKeyLabels[index]; break; // no
		case CS_LANG_ORIYA: resId = orKeys[index]; break; // or
		case CS_LANG_PUNJABI: resId = paKeys[index]; break; // pa
		case CS_LANG_PERSIAN: // fa
			switch (ldbId) {
				case 462:
				case 468: resId = fa462Keys[index]; break;
				case 463:
				case 469: resId = fa463Keys[index]; break;
				default: resId = faKeys[index]; break;
			}
			break;
		case CS_LANG_POLISH: resId = polishLabels[index]; break; // pl
		case CS_LANG_PORTUGUESE: // pt
			if (ldbId == 601) {
				resId = portuguese601Labels[index];
			} else {
				resId = portugueseLabels[index];
			}
			break;
		case CS_LANG_ROMANIAN: resId = romanianLabels[index]; break; // ro
		case CS_LANG_RUSSIAN: // ru
			switch (ldbId) {
				case 201:
					resId = russian201Labels[index];
					break;
				case 202:
				case 207:
				case 208:
					resId = russian202Labels[index];
					break;
				default:
					resId = russianLabels[index];
					break;
			}
			break;
		case CS_LANG_SLOVAK: resId = slovakLabels[index]; break; // sk
		case CS_LANG_SLOVENIAN: resId = slovenianLabels[index]; break; // sl
		case CS_LANG_SPANISH: // es
			if (ldbId == 501) {
				resId = spanish501Labels[index];
			} else {
				resId = spanishLabels[index];
			}
			break;
		case CS_LANG_SWEDISH: resId = swedishLabels[index]; break; // sv
	    case CS_LANG_TAGALOG:
	        resId = tagalogLabels[index];
	        break;
		case CS_LANG_TAMIL: resId = tamilLabels[index]; break; // ta
		case CS_LANG_TELUGU: resId = teluguLabels[index]; break; // te
		// The '*' branch below is unreachable, since the check at the top of the method already
		// returns 0 for every non-digit key, so Thai '*' gets no label here.
		case CS_LANG_THAI:
			if (keyCode >= '0' && keyCode <= '9') {
				switch (ldbId) {
					case 361:
						resId = th361KeyIds[index]; break;
					case 362:
						resId = th362KeyIds[index]; break;
					case 363:
						resId = th363KeyIds[index]; break;
					case 364:
					case 368:
						resId = th364KeyIds[index]; break;
					case 366:
					case 369:
						resId = th366KeyIds[index]; break;
					case 3600:
						resId = th3600KeyIds[index]; break;
					case 3601:
					case 3608:
						resId = th3601KeyIds[index]; break;
					case 3602:
					case 3606:
						resId = th3602KeyIds[index]; break;
					case 3603:
					case 3607:
						resId = th3603KeyIds[index]; break;
					default:
						resId = thaiLabels[index];
						break;
				}
			} else if (keyCode == '*') {
				switch (ldbId) {
					case 362: resId = R.string.th362_key_star_string; break;
					case 3603:
					case 3607: resId = R.string.th3603_key_star_string; break;
					default: resId = R.string.th_key_star_string; break;
				}
			}
			break;
		case CS_LANG_TIBETAN: resId = boKeyIds[index]; break; // bo
		case CS_LANG_TURKISH: resId = trKeyIds[index]; break; // tr
		case CS_LANG_UKRAINIAN: resId = ukKeyIds[index]; break; // uk
		case CS_LANG_URDU: resId = urKeyIds[index]; break; // ur
		case CS_LANG_UYGHUR: // ug
			switch (ldbId) {
				case 941:
				case 948:
					resId = ug941KeyIds[index];
					break;
				default:
					resId = ugKeyIds[index];
					break;
			}
			break;
		case CS_LANG_VIETNAMESE: resId = viKeyIds[index]; break; // vi
		// Any language without its own case gets the English 109 labels instead of no label.
		default:
			resId = english109KeyLabels[index];
	        break;
	    }
	    return resId;
	}

	/**
	 * Only Simplified Chinese has its own layout; the landscape flag does not affect the result.
	 */
	public static int getKeyboardLayoutId(Language language, boolean landscape) {
		Engine.getCurrentLDBIdNative();
		int resId;
	    switch (language) {
	    case CS_LANG_CHS:
	        resId = R.xml.kbd_9keys_chs;
	        break;
	    default:
	        resId = R.xml.kbd_9keys_qwerty_en_fill;
	        break;
		}
	    return resId;
	}

	/**
	 * Returns false for a null inputView; otherwise true only for '*' under Thai.
	 */
	public static boolean isThaiStarKey(InputView inputView, int keyCode) {
	    boolean starKey = false;
	    if (inputView == null) return starKey;
	    Language language = LanguageResolver.fromLocale(inputView.getLocale());
	    switch (language) {
	    case CS_LANG_THAI:
	        if (keyCode == '*') {
	            starKey = true;
	        }
	        break;
	    }
	    return starKey;
	}

	private static final int[] candidateBlockColors = new int[] {
	    R.color.candidate_selection_block1, R.color.candidate_selection_block2, R.color.candidate_selection_block3,
	    R.color.candidate_selection_block4, R.color.candidate_selection_block5, R.color.candidate_selection_block6,
	    R.color.candidate_selection_block7, R.color.candidate_selection_block8, R.color.candidate_selection_block9,
	    R.color.candidate_selection_block10, R.color.candidate_selection_block11, R.color.candidate_selection_block12,
	    R.color.candidate_selection_block13, R.color.candidate_selection_block14, R.color.candidate_selection_block15,
		R.color.candidate_selection_block16
	};

    public static String getKeySymbol(int keyCode, boolean isLandscape, boolean isAlternateKey) {
        String symbol;
        int index = -1;
        if (keyCode == '*') {
            index = 10;
        } else if (keyCode == '#') {
            index = 11;
        } else if (keyCode >= '0' && keyCode <= '9') {
            index =  keyCode - '0';
        }
        // The bound admits 12, but both tables hold 12 rows (0..11); only '*' (10), '#' (11) and
        // digits (0..9) ever set index, so 12 is never reached and any other key returns "".
        if (index < 0 || index > 12) {
            return "";
        }
        if ( isAlternateKey ) {
        	symbol = keyAltSymbolTable[index][1];
        } else {
        	// Column 0 holds the digit itself, so landscape keys show the digit while portrait
        	// keys show the column 1 symbol; for '5' that is "5" in landscape and ":" in portrait.
        	symbol = keySymbolTable[index][isLandscape ? 0 : 1];
        }
        return symbol;
    }

   public static String getKeyAltSymbol(int keyCode, boolean isLandscape, boolean isAlternateKey) {
        String symbol;
        int index = -1;
        if (keyCode == '*') {
            index = 10;
        } else if (keyCode == '#') {
            index = 11;
        } else if (keyCode >= '0' && keyCode <= '9') {
            index =  keyCode - '0';
        }
        if (index < 0 || index > 12) {
            return "";
        }
        if ( isAlternateKey ) {
        	// The alternate table repeats the same symbol in columns 1 and 2, so alternate keys
        	// look the same in both getters.
        	symbol = keyAltSymbolTable[index][2];
        } else {
        	symbol = keySymbolTable[index][isLandscape ? 0 : 2];
        }
        return symbol;
    }

    // Maps the letters of the top QWERTY row to the digits printed on them.
    public static String getKeyDigit(int keyCode) {
    	String key = "";
    	switch (keyCode) {
    	case 'e':
    		key = "3";
    		break;
    	case 'i':
    		key = "8";
    		break;
    	case 'o':
    		key = "9";
    		break;
    	case 'p':
    		key = "0";
    		break;
    	case 'q':
    		key = "1";
    		break;
    	case 'r':
    		key = "4";
    		break;
    	case 't':
    		key = "5";
    		break;
    	case 'u':
    		key = "7";
    		break;
    	case 'w':
    		key = "2";
    		break;
    	case 'y':
    		key = "6";
    		break;
    	}
		return key;
    }

    public static boolean isAmharic(InputView inputView) {
    	boolean result = false;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		switch(language) {
		case CS_LANG_AMHARIC:
			result = true;
			break;
		}
		return result;
    }

    /**
     * Returns null for any language other than Amharic, or for any key code without a case. Each
     * string is the set of characters offered for that key, with the pressed character first.
     */
    public static String getAmharicDigits(InputView inputView, int keyCode) {
    	String result = null;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		if (language == Language.CS_LANG_AMHARIC) {
	    	switch (keyCode) {
	    	case '1':
	    		result = "\u1369\u136A\u136B\u136C\u136D\u136E\u136F\u1370\u1371\u1372\u1373\u1374\u1375\u1376\u1377\u1378\u1379\u137A\u137B\u137C";
	    		break;

	    	case 0x1200:
	    		result = "\u1200\u1201\u1202\u1203\u1204\u1205\u1206";
	    		break;
	    	case 0x1208:
	    		result = "\u1208\u1209\u120A\u120B\u120C\u120D\u120E\u120F";
	    		break;
	    	case 0x1218:
	    		result = "\u1218\u1219\u121A\u121B\u121C\u121D\u121E\u121F";
	    		break;
	    	case 0x1228:
	    		result = "\u1228\u1229\u122A\u122B\u122C\u122D\u122E\u122F";
	    		break;
	    	case 0x1230:
	    		result = "\u1230\u1231\u1232\u1233\u1234\u1235\u1236\u1237";
	    		break;
	    	case 0x1238:
	    		result = "\u1238\u1239\u123A\u123B\u123C\u123D\u123E\u123F";
	    		break;
	    	case 0x1240:
	    		result = "\u1240\u1241\u1242\u1243\u1244\u1245\u1246\u124B";
	    		break;
	    	case 0x1260:
	    		result = "\u1260\u1261\u1262\u1263\u1264\u1265\u1266\u1267";
	    		break;
	    	case 0x1268:
	    		result = "\u1268\u1269\u126A\u126B\u126C\u126D\u126E";
	    		break;
	    	case 0x1270:
	    		result = "\u1270\u1271\u1272\u1273\u1274\u1275\u1276\u1277";
	    		break;
	    	case 0x1278:
	    		result = "\u1278\u1279\u127A\u127B\u127C\u127D\u127E\u127F";
	    		break;
	    	case 0x1290:
	    		result = "\u1290\u1291\u1292\u1293\u1294\u1295\u1296\u1297";
	    		break;
	    	case 0x1298:
	    		result = "\u1298\u1299\u129A\u129B\u129C\u129D\u129E\u129F";
	    		break;
	    	case 0x12A0:
	    		result = "\u12A0\u12A1\u12A2\u12A3\u12A4\u12A5\u12A6";
	    		break;
	    	case 0x12A8:
	    		result = "\u12A8\u12A9\u12AA\u12AB\u12AC\u12AD\u12AE";
	    		break;
	    	case 0x12C8:
	    		result = "\u12C8\u12C9\u12CA\u12CB\u12CC\u12CD\u12CE";
	    		break;
	    	case 0x12D8:
	    		result = "\u12D8\u12D9\u12DA\u12DB\u12DC\u12DD\u12DE\u12DF";
	    		break;
	    	case 0x12E0:
	    		result = "\u12E0\u12E1\u12E2\u12E3\u12E4\u12E5\u12E6\u12E7";
	    		break;
	    	case 0x12E8:
	    		result = "\u12E8\u12E9\u12EA\u12EB\u12EC\u12ED\u12EE";
	    		break;
	    	case 0x12F0:
	    		result = "\u12F0\u12F1\u12F2\u12F3\u12F4\u12F5\u12F6\u12F7";
	    		break;
	    	case 0x1300:
	    		result = "\u1300\u1301\u1302\u1303\u1304\u1305\u1306\u1307";
	    		break;
	    	case 0x1308:
	    		result = "\u1308\u1309\u130A\u130B\u130C\u130D\u130E";
	    		break;
	    	case 0x1320:
	    		result = "\u1320\u1321\u1322\u1323\u1324\u1325\u1326\u1327";
	    		break;
	    	case 0x1328:
	    		result = "\u1328\u1329\u132A\u132B\u132C\u132D\u132E\u132F";
	    		break;
	    	case 0x1330:
	    		result = "\u1330\u1331\u1332\u1333\u1334\u1335\u1336";
	    		break;
	    	case 0x1340:
	    		result = "\u1340\u1341\u1342\u1343\u1344\u1345\u1346\u133F";
	    		break;
	    	case 0x1348:
	    		result = "\u1348\u1349\u134A\u134B\u134C\u134D\u134E\u134F";
	    		break;
	    	case 0x1350:
	    		result = "\u1350\u1351\u1352\u1353\u1354\u1355\u1356";
	    		break;
	    	// Each punctuation key starting at 0x135F lists its own character first and then the
	    	// rest of that group.
	    	case 0x135F:
	    		result = "\u135F\u1360\u1361\u1362\u1363\u1364\u1365\u1366\u1367\u1368";
	    		break;
	    	case 0x1360:
	    		result = "\u1360\u1361\u1362\u1363\u1364\u1365\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1361:
	    		result = "\u1361\u1360\u1362\u1363\u1364\u1365\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1362:
	    		result = "\u1362\u1360\u1361\u1363\u1364\u1365\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1363:
	    		result = "\u1363\u1360\u1361\u1362\u1364\u1365\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1364:
	    		result = "\u1364\u1360\u1361\u1362\u1363\u1365\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1365:
	    		result = "\u1365\u1360\u1361\u1362\u1363\u1364\u1366\u1367\u1368\u135F";
	    		break;
	    	case 0x1366:
	    		result = "\u1366\u1360\u1361\u1362\u1363\u1364\u1365\u1367\u1368\u135F";
	    		break;
	    	case 0x1367:
	    		result = "\u1367\u1360\u1361\u1362\u1363\u1364\u1365\u1366\u1368\u135F";
	    		break;
	    	case 0x1368:
	    		result = "\u1368\u1360\u1361\u1362\u1363\u1364\u1365\u1366\u1367\u135F";
	    		break;
	    	}
		}
		return result;
    }

    public static boolean isRightToLeft(InputView inputView) {
    	boolean result = false;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		switch(language) {
		case CS_LANG_ARABIC:
		case CS_LANG_HEBREW:
		case CS_LANG_PERSIAN:
		case CS_LANG_URDU:
		case CS_LANG_UYGHUR:
			result = true;
			break;
		}
		return result;
    }

    /**
     * Digits always count as input; '*' counts only under Thai.
     */
    public static boolean isInputChar(InputView inputView, int keyCode) {
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		language.ordinal();
    	return (keyCode >= '0' && keyCode <= '9') || isThaiStarKey(inputView, keyCode);
    }

    /**
     * Languages in this list return false; every other language returns true.
     */
    public static boolean isSpaceDelimited(InputView inputView) {
    	boolean result = true;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		switch(language) {
		case CS_LANG_AMHARIC:
		case CS_LANG_ARABIC:
		case CS_LANG_BENGALI:
		case CS_LANG_CHS:
		case CS_LANG_CHT:
		case CS_LANG_GEORGIAN:
		case CS_LANG_GUJARATI:
		case CS_LANG_HEBREW:
		case CS_LANG_HINDI:
		case CS_LANG_KANNADA:
		case CS_LANG_KHMER:
		case CS_LANG_LAO:
		case CS_LANG_MALAYALAM:
		case CS_LANG_MARATHI:
		case CS_LANG_MYANMAR:
		case CS_LANG_ORIYA:
		case CS_LANG_PUNJABI:
		case CS_LANG_PERSIAN:
		case CS_LANG_TAMIL:
		case CS_LANG_TELUGU:
		case CS_LANG_THAI:
		case CS_LANG_TIBETAN:
		case CS_LANG_URDU:
		case CS_LANG_UYGHUR:
		case CS_LANG_HANGUL:
			result = false;
			break;
		}
		return result;
    }

    public static boolean isTibetan(InputView inputView) {
    	boolean result = false;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		switch(language) {
		case CS_LANG_TIBETAN:
			result = true;
			break;
		}
		return result;
    }

    /**
     * Returns 1, -1 or 0 depending on the language. For Russian, only database ids 202, 207 and
     * 208 give -1; every other Russian id gives 0.
     */
    public static int getCursorShift(InputView inputView) {
        int result = 0;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		int ldbId = Engine.getCurrentLDBIdNative();
		switch(language) {
		case CS_LANG_AMHARIC:
		case CS_LANG_BENGALI:
		case CS_LANG_HEBREW:
		case CS_LANG_KHMER:
		case CS_LANG_THAI:
		case CS_LANG_TIBETAN:
			result = 1;
			break;
		case CS_LANG_ARABIC:
		case CS_LANG_ARMENIAN:
		case CS_LANG_BULGARIAN:
		case CS_LANG_PERSIAN:
		case CS_LANG_UKRAINIAN:
		case CS_LANG_URDU:
		case CS_LANG_UYGHUR:
			result = -1;
			break;
		case CS_LANG_RUSSIAN:
			switch (ldbId) {
			case 202:
			case 207:
			case 208:
				result = -1;
				break;
			default:
				result = 0;
				break;
			}
			break;
		}
		return result;
    }

}
