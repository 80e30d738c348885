/*
 * Holds per-language tables of string resource ids for the ten digit keys, plus static helpers
 * that turn a key code and the current language into label text, symbols, layout ids and small
 * text conversions. Most helpers resolve a Language from an InputView's locale or read it from an
 * InputContext, then switch on it. Digit lookups also ask Engine for the current LDB id to choose
 * among one language's variant tables. getMultitapLabel tries Engine's native query for Indic
 * languages first, then getKeyLabelId, which indexes a twenty-slot table at digit plus ten when
 * shifted. There are no instance members; the only state is the shared static arrays.
 */
package com.brinotro.chocolateime;

import android.content.res.Resources;

import cn.g8251.y1920.R;

// String resource id tables that map keyboard key positions to their labels for each
// language layout.
public class KeyLabelIds {

	/**
	 * getKeyLabelId picks this table for CS_LANG_AMHARIC without consulting the LDB id. Slots 10
	 * to 19 repeat the am_key0 to am_key9 ids, so the shifted flag does not change the label. For
	 * example, shifted key '3' reads index 13, which holds the same am_key3_string as index 3.
	 * Separate Amharic character strings are built in code by getAmharicDigits, not read from
	 * these resources.
	 */
	public static final int amharicKeyLabels[] = {
	     R.string.am_key0_string,
	     R.string.am_key1_string,
	     R.string.am_key2_string,
	     R.string.am_key3_string,
	     R.string.am_key4_string,
	     R.string.am_key5_string,
	     R.string.am_key6_string,
	     R.string.am_key7_string,
	     R.string.am_key8_string,
	     R.string.am_key9_string,
	     R.string.am_key0_string,
	     R.string.am_key1_string,
	     R.string.am_key2_string,
	     R.string.am_key3_string,
	     R.string.am_key4_string,
	     R.string.am_key5_string,
	     R.string.am_key6_string,
	     R.string.am_key7_string,
	     R.string.am_key8_string,
	     R.string.am_key9_string
	};
	/**
	 * This is the fallback Arabic table. The Arabic switch in getKeyLabelId uses it for any LDB id
	 * other than 801, 802, 803, 804, 806, 809, 8000, 8001 and 8002. Both halves name the same ar_
	 * ids, so shifted and unshifted digits share labels. Elsewhere in this class Arabic counts as
	 * right-to-left in isRightToLeft and gets a cursor shift of -1.
	 */
	public static final int arabicKeyLabels[] = {
	     R.string.ar_key0_string,
	     R.string.ar_key1_string,
	     R.string.ar_key2_string,
	     R.string.ar_key3_string,
	     R.string.ar_key4_string,
	     R.string.ar_key5_string,
	     R.string.ar_key6_string,
	     R.string.ar_key7_string,
	     R.string.ar_key8_string,
	     R.string.ar_key9_string,
	     R.string.ar_key0_string,
	     R.string.ar_key1_string,
	     R.string.ar_key2_string,
	     R.string.ar_key3_string,
	     R.string.ar_key4_string,
	     R.string.ar_key5_string,
	     R.string.ar_key6_string,
	     R.string.ar_key7_string,
	     R.string.ar_key8_string,
	     R.string.ar_key9_string
	};
	/**
	 * This follows the same 20-slot layout as arabicKeyLabels, with its own ar801 resources. Index n
	 * and index 10 + n name the same string for n from 0 to 9.
	 */
	public static final int arabic801KeyLabels[] = {
	     R.string.ar801_key0_string,
	     R.string.ar801_key1_string,
	     R.string.ar801_key2_string,
	     R.string.ar801_key3_string,
	     R.string.ar801_key4_string,
	     R.string.ar801_key5_string,
	     R.string.ar801_key6_string,
	     R.string.ar801_key7_string,
	     R.string.ar801_key8_string,
	     R.string.ar801_key9_string,
	     R.string.ar801_key0_string,
	     R.string.ar801_key1_string,
	     R.string.ar801_key2_string,
	     R.string.ar801_key3_string,
	     R.string.ar801_key4_string,
	     R.string.ar801_key5_string,
	     R.string.ar801_key6_string,
	     R.string.ar801_key7_string,
	     R.string.ar801_key8_string,
	     R.string.ar801_key9_string
	};
	/**
	 * Chosen only when the language is Arabic and the LDB id is exactly 802; no other id falls
	 * through to it. As in the other Arabic tables, index n and index n + 10 hold the same ar802
	 * resource.
	 */
	public static final int arabic802KeyLabels[] = {
	     R.string.ar802_key0_string,
	     R.string.ar802_key1_string,
	     R.string.ar802_key2_string,
	     R.string.ar802_key3_string,
	     R.string.ar802_key4_string,
	     R.string.ar802_key5_string,
	     R.string.ar802_key6_string,
	     R.string.ar802_key7_string,
	     R.string.ar802_key8_string,
	     R.string.ar802_key9_string,
	     R.string.ar802_key0_string,
	     R.string.ar802_key1_string,
	     R.string.ar802_key2_string,
	     R.string.ar802_key3_string,
	     R.string.ar802_key4_string,
	     R.string.ar802_key5_string,
	     R.string.ar802_key6_string,
	     R.string.ar802_key7_string,
	     R.string.ar802_key8_string,
	     R.string.ar802_key9_string
	};
	/**
	 * Shared by LDB ids 803 and 809, which fall through to one case in getKeyLabelId, so an edit
	 * here changes the labels of both ids. The second ten entries repeat the first ten.
	 */
	public static final int arabic803KeyLabels[] = {
	     R.string.ar803_key0_string,
	     R.string.ar803_key1_string,
	     R.string.ar803_key2_string,
	     R.string.ar803_key3_string,
	     R.string.ar803_key4_string,
	     R.string.ar803_key5_string,
	     R.string.ar803_key6_string,
	     R.string.ar803_key7_string,
	     R.string.ar803_key8_string,
	     R.string.ar803_key9_string,
	     R.string.ar803_key0_string,
	     R.string.ar803_key1_string,
	     R.string.ar803_key2_string,
	     R.string.ar803_key3_string,
	     R.string.ar803_key4_string,
	     R.string.ar803_key5_string,
	     R.string.ar803_key6_string,
	     R.string.ar803_key7_string,
	     R.string.ar803_key8_string,
	     R.string.ar803_key9_string
	};

	/**
	 * Read only for Arabic with LDB id 804. Its twenty entries follow the common layout: digit n
	 * at index n, and a repeat of it at index n + 10 for the shifted state.
	 */
	public static final int arabic804KeyLabels[] = {
	     R.string.ar804_key0_string,
	     R.string.ar804_key1_string,
	     R.string.ar804_key2_string,
	     R.string.ar804_key3_string,
	     R.string.ar804_key4_string,
	     R.string.ar804_key5_string,
	     R.string.ar804_key6_string,
	     R.string.ar804_key7_string,
	     R.string.ar804_key8_string,
	     R.string.ar804_key9_string,
	     R.string.ar804_key0_string,
	     R.string.ar804_key1_string,
	     R.string.ar804_key2_string,
	     R.string.ar804_key3_string,
	     R.string.ar804_key4_string,
	     R.string.ar804_key5_string,
	     R.string.ar804_key6_string,
	     R.string.ar804_key7_string,
	     R.string.ar804_key8_string,
	     R.string.ar804_key9_string
	};
	/**
	 * Read only for Arabic with LDB id 8000. LDB id 8001 does not come here: it falls through to
	 * the 8002 case and uses arabic8002KeyLabels.
	 */
	public static final int arabic8000KeyLabels[] = {
		R.string.ar8000_key0_string,
		R.string.ar8000_key1_string,
		R.string.ar8000_key2_string,
		R.string.ar8000_key3_string,
		R.string.ar8000_key4_string,
		R.string.ar8000_key5_string,
		R.string.ar8000_key6_string,
		R.string.ar8000_key7_string,
		R.string.ar8000_key8_string,
		R.string.ar8000_key9_string,
		R.string.ar8000_key0_string,
		R.string.ar8000_key1_string,
		R.string.ar8000_key2_string,
		R.string.ar8000_key3_string,
		R.string.ar8000_key4_string,
		R.string.ar8000_key5_string,
		R.string.ar8000_key6_string,
		R.string.ar8000_key7_string,
		R.string.ar8000_key8_string,
		R.string.ar8000_key9_string
	};
	/**
	 * Serves both LDB ids 8001 and 8002, because case 8001 has no body and falls into case 8002.
	 * Shifted lookups land on the repeated second half, so index 12 and index 2 both give
	 * ar8002_key2_string.
	 */
	public static final int arabic8002KeyLabels[] = {
		R.string.ar8002_key0_string,
		R.string.ar8002_key1_string,
		R.string.ar8002_key2_string,
		R.string.ar8002_key3_string,
		R.string.ar8002_key4_string,
		R.string.ar8002_key5_string,
		R.string.ar8002_key6_string,
		R.string.ar8002_key7_string,
		R.string.ar8002_key8_string,
		R.string.ar8002_key9_string,
		R.string.ar8002_key0_string,
		R.string.ar8002_key1_string,
		R.string.ar8002_key2_string,
		R.string.ar8002_key3_string,
		R.string.ar8002_key4_string,
		R.string.ar8002_key5_string,
		R.string.ar8002_key6_string,
		R.string.ar8002_key7_string,
		R.string.ar8002_key8_string,
		R.string.ar8002_key9_string
	};


	/**
	 * Unlike the Arabic tables, the second half points at distinct hy_ upper resources. Shifted
	 * key '5' reads index 15 and gets hy_key5_upper_string. getKeyLabelId selects this table for
	 * CS_LANG_ARMENIAN with no LDB variant, and getCursorShift gives Armenian -1.
	 */
	public static final int armenianKeyLabels[] = {
		R.string.hy_key0_string,
		R.string.hy_key1_string,
		R.string.hy_key2_string,
		R.string.hy_key3_string,
		R.string.hy_key4_string,
		R.string.hy_key5_string,
		R.string.hy_key6_string,
		R.string.hy_key7_string,
		R.string.hy_key8_string,
		R.string.hy_key9_string,
	     R.string.hy_key0_upper_string,
	     R.string.hy_key1_upper_string,
	     R.string.hy_key2_upper_string,
	     R.string.hy_key3_upper_string,
	     R.string.hy_key4_upper_string,
	     R.string.hy_key5_upper_string,
	     R.string.hy_key6_upper_string,
	     R.string.hy_key7_upper_string,
	     R.string.hy_key8_upper_string,
	     R.string.hy_key9_upper_string
	};
	
	/**
	 * This is the default Bengali table; getKeyLabelId switches to bengali923KeyLabels only when
	 * the LDB id equals 923. The blank lines inside the initializer do not affect positions, so
	 * indexes 10 to 19 still repeat bn_key0 to bn_key9.
	 */
	public static final int bengaliKeyLabels[] = {
		
	     R.string.bn_key0_string,
	     R.string.bn_key1_string,
	     R.string.bn_key2_string,
	     R.string.bn_key3_string,
	     R.string.bn_key4_string,
	     R.string.bn_key5_string,
	     R.string.bn_key6_string,
	     R.string.bn_key7_string,
	     R.string.bn_key8_string,
	     R.string.bn_key9_string,

	     R.string.bn_key0_string,
	     R.string.bn_key1_string,
	     R.string.bn_key2_string,
	     R.string.bn_key3_string,
	     R.string.bn_key4_string,
	     R.string.bn_key5_string,
	     R.string.bn_key6_string,
	     R.string.bn_key7_string,
	     R.string.bn_key8_string,
	     R.string.bn_key9_string
	};
	
	
	
	// Bengali (923)
	public static final int bengali923KeyLabels[] = {
		
	     R.string.bn923_key0_string,
	     R.string.bn923_key1_string,
	     R.string.bn923_key2_string,
	     R.string.bn923_key3_string,
	     R.string.bn923_key4_string,
	     R.string.bn923_key5_string,
	     R.string.bn923_key6_string,
	     R.string.bn923_key7_string,
	     R.string.bn923_key8_string,
	     R.string.bn923_key9_string,

	     R.string.bn923_key0_string,
	     R.string.bn923_key1_string,
	     R.string.bn923_key2_string,
	     R.string.bn923_key3_string,
	     R.string.bn923_key4_string,
	     R.string.bn923_key5_string,
	     R.string.bn923_key6_string,
	     R.string.bn923_key7_string,
	     R.string.bn923_key8_string,
	     R.string.bn923_key9_string
	};
	/**
	 * Bulgarian has separate upper-case resources in slots 10 to 19, reached when getKeyLabelId is
	 * called with shifted true. For example, shifted '0' gives index 10, bg_key0_upper_string.
	 * Bulgarian also appears in getCursorShift with a shift of -1.
	 */
	public static final int bulgarianKeyLabels[] = {
	     R.string.bg_key0_string,
	     R.string.bg_key1_string,
	     R.string.bg_key2_string,
	     R.string.bg_key3_string,
	     R.string.bg_key4_string,
	     R.string.bg_key5_string,
	     R.string.bg_key6_string,
	     R.string.bg_key7_string,
	     R.string.bg_key8_string,
	     R.string.bg_key9_string,
	     R.string.bg_key0_upper_string,
	     R.string.bg_key1_upper_string,
	     R.string.bg_key2_upper_string,
	     R.string.bg_key3_upper_string,
	     R.string.bg_key4_upper_string,
	     R.string.bg_key5_upper_string,
	     R.string.bg_key6_upper_string,
	     R.string.bg_key7_upper_string,
	     R.string.bg_key8_upper_string,
	     R.string.bg_key9_upper_string
	};
	/**
	 * Selected for CS_LANG_CHT, so that language's digit keys read the bpmf_ resources rather than
	 * the English tables used by CS_LANG_CHS. Both halves are the same ten ids, so shifting has no
	 * visible effect on CHT labels, and neither the capitalized flag nor the LDB id is consulted.
	 */
	public static final int bopomofoKeyLabels[] = {
	     R.string.bpmf_key0_string,
	     R.string.bpmf_key1_string,
	     R.string.bpmf_key2_string,
	     R.string.bpmf_key3_string,
	     R.string.bpmf_key4_string,
	     R.string.bpmf_key5_string,
	     R.string.bpmf_key6_string,
	     R.string.bpmf_key7_string,
	     R.string.bpmf_key8_string,
	     R.string.bpmf_key9_string,
	     R.string.bpmf_key0_string,
	     R.string.bpmf_key1_string,
	     R.string.bpmf_key2_string,
	     R.string.bpmf_key3_string,
	     R.string.bpmf_key4_string,
	     R.string.bpmf_key5_string,
	     R.string.bpmf_key6_string,
	     R.string.bpmf_key7_string,
	     R.string.bpmf_key8_string,
	     R.string.bpmf_key9_string
	};
	/**
	 * Czech entries follow the lower-then-upper layout, with cs_ upper resources from index 10.
	 * getKeyLabelId uses this table for CS_LANG_CZECH regardless of the LDB id or the capitalized
	 * flag.
	 */
	public static final int czechKeyLabels[] = {
	     R.string.cs_key0_string,
	     R.string.cs_key1_string,
	     R.string.cs_key2_string,
	     R.string.cs_key3_string,
	     R.string.cs_key4_string,
	     R.string.cs_key5_string,
	     R.string.cs_key6_string,
	     R.string.cs_key7_string,
	     R.string.cs_key8_string,
	     R.string.cs_key9_string,
	     R.string.cs_key0_upper_string,
	     R.string.cs_key1_upper_string,
	     R.string.cs_key2_upper_string,
	     R.string.cs_key3_upper_string,
	     R.string.cs_key4_upper_string,
	     R.string.cs_key5_upper_string,
	     R.string.cs_key6_upper_string,
	     R.string.cs_key7_upper_string,
	     R.string.cs_key8_upper_string,
	     R.string.cs_key9_upper_string
	};
	/**
	 * Danish table with distinct upper resources in the second half; shifted '9' reads index 19,
	 * da_key9_upper_string. No LDB variant exists for Danish.
	 */
	public static final int danishKeyLabels[] = {
	     R.string.da_key0_string,
	     R.string.da_key1_string,
	     R.string.da_key2_string,
	     R.string.da_key3_string,
	     R.string.da_key4_string,
	     R.string.da_key5_string,
	     R.string.da_key6_string,
	     R.string.da_key7_string,
	     R.string.da_key8_string,
	     R.string.da_key9_string,
	     R.string.da_key0_upper_string,
	     R.string.da_key1_upper_string,
	     R.string.da_key2_upper_string,
	     R.string.da_key3_upper_string,
	     R.string.da_key4_upper_string,
	     R.string.da_key5_upper_string,
	     R.string.da_key6_upper_string,
	     R.string.da_key7_upper_string,
	     R.string.da_key8_upper_string,
	     R.string.da_key9_upper_string
	};
	/**
	 * German table, with lower labels at 0 to 9 and de_ upper labels at 10 to 19. The capitalized
	 * flag has no effect for German; only English and CS_LANG_CHS switch to
	 * englishCapitalizationKeyLabels.
	 */
	public static final int germanKeyLabels[] = {
	     R.string.de_key0_string,
	     R.string.de_key1_string,
	     R.string.de_key2_string,
	     R.string.de_key3_string,
	     R.string.de_key4_string,
	     R.string.de_key5_string,
	     R.string.de_key6_string,
	     R.string.de_key7_string,
	     R.string.de_key8_string,
	     R.string.de_key9_string,
	     R.string.de_key0_upper_string,
	     R.string.de_key1_upper_string,
	     R.string.de_key2_upper_string,
	     R.string.de_key3_upper_string,
	     R.string.de_key4_upper_string,
	     R.string.de_key5_upper_string,
	     R.string.de_key6_upper_string,
	     R.string.de_key7_upper_string,
	     R.string.de_key8_upper_string,
	     R.string.de_key9_upper_string
	};

	/**
	 * Provide key lable id's more conveniently
	 */
    public static final int dutchKeyLabels[] = {

    R.string.nl_key0_string, R.string.nl_key1_string, R.string.nl_key2_string, R.string.nl_key3_string,
            R.string.nl_key4_string, R.string.nl_key5_string, R.string.nl_key6_string, R.string.nl_key7_string,
            R.string.nl_key8_string, R.string.nl_key9_string,

            R.string.nl_key0_upper_string, R.string.nl_key1_upper_string, R.string.nl_key2_upper_string,
            R.string.nl_key3_upper_string, R.string.nl_key4_upper_string, R.string.nl_key5_upper_string,
            R.string.nl_key6_upper_string, R.string.nl_key7_upper_string, R.string.nl_key8_upper_string,
            R.string.nl_key9_upper_string

    };
    /**
     * Several languages share this table: English when not capitalized and the LDB id is not 109,
     * CS_LANG_CHS when not capitalized, and Hinglish, Indonesian, Malay and Swahili in every case.
     * Editing a label here therefore changes the digit keys of all of those languages at once.
     */
    public static final int englishKeyLabels[] = {
            R.string.en_key0_string,
            R.string.en_key1_string,
            R.string.en_key2_string,
            R.string.en_key3_string,
            R.string.en_key4_string,
            R.string.en_key5_string,
            R.string.en_key6_string,
            R.string.en_key7_string,
            R.string.en_key8_string,
            R.string.en_key9_string,

            R.string.en_key0_upper_string,
            R.string.en_key1_upper_string,
            R.string.en_key2_upper_string,
            R.string.en_key3_upper_string,
            R.string.en_key4_upper_string,
            R.string.en_key5_upper_string,
            R.string.en_key6_upper_string,
            R.string.en_key7_upper_string,
            R.string.en_key8_upper_string,
            R.string.en_key9_upper_string
    };
    /**
     * Read instead of englishKeyLabels when capitalized is true, for English and CS_LANG_CHS only.
     * For English the capitalized test comes before the LDB 109 test, so capitalization wins even
     * under LDB id 109. Only the six-argument getMultitapLabel can pass true; the five-argument
     * overload passes false.
     */
    public static final int englishCapitalizationKeyLabels[] = {
            R.string.en_key0_all_first_lower_string,
            R.string.en_key1_all_first_lower_string,
            R.string.en_key2_all_first_lower_string,
            R.string.en_key3_all_first_lower_string,
            R.string.en_key4_all_first_lower_string,
            R.string.en_key5_all_first_lower_string,
            R.string.en_key6_all_first_lower_string,
            R.string.en_key7_all_first_lower_string,
            R.string.en_key8_all_first_lower_string,
            R.string.en_key9_all_first_lower_string,

            R.string.en_key0_all_first_upper_string,
            R.string.en_key1_all_first_upper_string,
            R.string.en_key2_all_first_upper_string,
            R.string.en_key3_all_first_upper_string,
            R.string.en_key4_all_first_upper_string,
            R.string.en_key5_all_first_upper_string,
            R.string.en_key6_all_first_upper_string,
            R.string.en_key7_all_first_upper_string,
            R.string.en_key8_all_first_upper_string,
            R.string.en_key9_all_first_upper_string
    };
    /**
     * Read only by getDigitLabel; getKeyLabelId never touches it, so these display strings do not
     * feed getMultitapLabel. getDigitLabel indexes it at the digit plus ten when shifted. For
     * example, shifted '7' gives 10 + 7 = 17 and reads en_key7_multitap_display_upper_string.
     */
    public static final int englishMultitapDisplayLabels[] = {
            R.string.en_key0_multitap_display_string,
            R.string.en_key1_multitap_display_string,
            R.string.en_key2_multitap_display_string,
            R.string.en_key3_multitap_display_string,
            R.string.en_key4_multitap_display_string,
            R.string.en_key5_multitap_display_string,
            R.string.en_key6_multitap_display_string,
            R.string.en_key7_multitap_display_string,
            R.string.en_key8_multitap_display_string,
            R.string.en_key9_multitap_display_string,

            R.string.en_key0_multitap_display_upper_string,
            R.string.en_key1_multitap_display_upper_string,
            R.string.en_key2_multitap_display_upper_string,
            R.string.en_key3_multitap_display_upper_string,
            R.string.en_key4_multitap_display_upper_string,
            R.string.en_key5_multitap_display_upper_string,
            R.string.en_key6_multitap_display_upper_string,
            R.string.en_key7_multitap_display_upper_string,
            R.string.en_key8_multitap_display_upper_string,
            R.string.en_key9_multitap_display_upper_string
    };

    /**
     * Used in two ways. English reads it when the LDB id is 109 and capitalized is false. It is
     * also the default branch of getKeyLabelId for any language with no case of its own, such as
     * Croatian, Nepali, Assamese, Cebuano and Hangul. A new Language value therefore shows these
     * labels until it gets its own case.
     */
    public static final int english109KeyLabels[] = {
            R.string.en109_key0_string,
            R.string.en109_key1_string,
            R.string.en109_key2_string,
            R.string.en109_key3_string,
            R.string.en109_key4_string,
            R.string.en109_key5_string,
            R.string.en109_key6_string,
            R.string.en109_key7_string,
            R.string.en109_key8_string,
            R.string.en109_key9_string,

            R.string.en109_key0_upper_string,
            R.string.en109_key1_upper_string,
            R.string.en109_key2_upper_string,
            R.string.en109_key3_upper_string,
            R.string.en109_key4_upper_string,
            R.string.en109_key5_upper_string,
            R.string.en109_key6_upper_string,
            R.string.en109_key7_upper_string,
            R.string.en109_key8_upper_string,
            R.string.en109_key9_upper_string
    };

    /**
     * Finnish lower and upper labels in the usual twenty slots. getKeyLabelId chooses this table
     * for CS_LANG_FINNISH with no LDB check.
     */
    public static final int finnishKeyLabels[] = {

    R.string.fi_key0_string, R.string.fi_key1_string, R.string.fi_key2_string, R.string.fi_key3_string,
            R.string.fi_key4_string, R.string.fi_key5_string, R.string.fi_key6_string, R.string.fi_key7_string,
            R.string.fi_key8_string, R.string.fi_key9_string,

            R.string.fi_key0_upper_string, R.string.fi_key1_upper_string, R.string.fi_key2_upper_string,
            R.string.fi_key3_upper_string, R.string.fi_key4_upper_string, R.string.fi_key5_upper_string,
            R.string.fi_key6_upper_string, R.string.fi_key7_upper_string, R.string.fi_key8_upper_string,
            R.string.fi_key9_upper_string

    };

    /**
     * French table with fr_ upper resources from index 10; shifted '1' reads index 11,
     * fr_key1_upper_string.
     */
    public static final int frenchKeyLabels[] = {

    R.string.fr_key0_string, R.string.fr_key1_string, R.string.fr_key2_string, R.string.fr_key3_string,
            R.string.fr_key4_string, R.string.fr_key5_string, R.string.fr_key6_string, R.string.fr_key7_string,
            R.string.fr_key8_string, R.string.fr_key9_string,

            R.string.fr_key0_upper_string, R.string.fr_key1_upper_string, R.string.fr_key2_upper_string,
            R.string.fr_key3_upper_string, R.string.fr_key4_upper_string, R.string.fr_key5_upper_string,
            R.string.fr_key6_upper_string, R.string.fr_key7_upper_string, R.string.fr_key8_upper_string,
            R.string.fr_key9_upper_string

    };

    /**
     * The initializer ends with a trailing comma after ka_key9_string. Java accepts it and adds no
     * element, so the array still has twenty entries. The second ten repeat the first, so Georgian
     * has no separate shifted labels.
     */
    public static final int georgianKeyLabels[] = {

    R.string.ka_key0_string, R.string.ka_key1_string, R.string.ka_key2_string, R.string.ka_key3_string,
            R.string.ka_key4_string, R.string.ka_key5_string, R.string.ka_key6_string, R.string.ka_key7_string,
            R.string.ka_key8_string, R.string.ka_key9_string,

            R.string.ka_key0_string, R.string.ka_key1_string, R.string.ka_key2_string, R.string.ka_key3_string,
            R.string.ka_key4_string, R.string.ka_key5_string, R.string.ka_key6_string, R.string.ka_key7_string,
            R.string.ka_key8_string, R.string.ka_key9_string,

    };

    /**
     * Greek keeps distinct upper resources at indexes 10 to 19 and is chosen for CS_LANG_GREEK
     * with no LDB variant.
     */
    public static final int greekKeyLabels[] = {

    R.string.el_key0_string, R.string.el_key1_string, R.string.el_key2_string, R.string.el_key3_string,
            R.string.el_key4_string, R.string.el_key5_string, R.string.el_key6_string, R.string.el_key7_string,
            R.string.el_key8_string, R.string.el_key9_string,

            R.string.el_key0_upper_string, R.string.el_key1_upper_string, R.string.el_key2_upper_string,
            R.string.el_key3_upper_string, R.string.el_key4_upper_string, R.string.el_key5_upper_string,
            R.string.el_key6_upper_string, R.string.el_key7_upper_string, R.string.el_key8_upper_string,
            R.string.el_key9_upper_string

    };

    /**
     * Gujarati repeats gu_key0 to gu_key9 in both halves, so shifted '4' (index 14) and unshifted
     * '4' (index 4) give the same gu_key4_string.
     */
    public static final int gujaratiKeyLabels[] = {

    R.string.gu_key0_string, R.string.gu_key1_string, R.string.gu_key2_string, R.string.gu_key3_string,
            R.string.gu_key4_string, R.string.gu_key5_string, R.string.gu_key6_string, R.string.gu_key7_string,
            R.string.gu_key8_string, R.string.gu_key9_string,

            R.string.gu_key0_string, R.string.gu_key1_string, R.string.gu_key2_string, R.string.gu_key3_string,
            R.string.gu_key4_string, R.string.gu_key5_string, R.string.gu_key6_string, R.string.gu_key7_string,
            R.string.gu_key8_string, R.string.gu_key9_string

    };
    /**
     * Hausa has its own ha_ upper resources in the second half, reached with shifted true. The
     * inline markers do not alter indexing, which depends only on entry order.
     */
    public static final int hausaKeyLabels[] = {

    // normal
    R.string.ha_key0_string, R.string.ha_key1_string, R.string.ha_key2_string, R.string.ha_key3_string,
            R.string.ha_key4_string, R.string.ha_key5_string, R.string.ha_key6_string, R.string.ha_key7_string,
            R.string.ha_key8_string, R.string.ha_key9_string,

            // upper
            R.string.ha_key0_upper_string, R.string.ha_key1_upper_string, R.string.ha_key2_upper_string,
            R.string.ha_key3_upper_string, R.string.ha_key4_upper_string, R.string.ha_key5_upper_string,
            R.string.ha_key6_upper_string, R.string.ha_key7_upper_string, R.string.ha_key8_upper_string,
            R.string.ha_key9_upper_string

    };

    /**
     * The run after the inline upper marker reuses he_key0 to he_key9 rather than separate upper
     * ids, so Hebrew digit labels ignore shifting. Hebrew is also listed as right-to-left and not
     * space-delimited, and it gets a cursor shift of 1.
     */
    public static final int hebrewKeyLabels[] = {

    // normal
    R.string.he_key0_string, R.string.he_key1_string, R.string.he_key2_string, R.string.he_key3_string,
            R.string.he_key4_string, R.string.he_key5_string, R.string.he_key6_string, R.string.he_key7_string,
            R.string.he_key8_string, R.string.he_key9_string,

            // upper
            R.string.he_key0_string, R.string.he_key1_string, R.string.he_key2_string, R.string.he_key3_string,
            R.string.he_key4_string, R.string.he_key5_string, R.string.he_key6_string, R.string.he_key7_string,
            R.string.he_key8_string, R.string.he_key9_string
    };

    /**
     * This is the default Hindi table, used when the LDB id is none of 902, 903, 904, 906, 908,
     * 909, 9000, 9001 or 9008. For any language that Engine.isIndicLanguage accepts, a non-null
     * native answer in getMultitapLabel bypasses these tables entirely.
     */
    public static final int hindiKeyLabels[] = {

    // normal
    R.string.hi_key0_string, R.string.hi_key1_string, R.string.hi_key2_string, R.string.hi_key3_string,
            R.string.hi_key4_string, R.string.hi_key5_string, R.string.hi_key6_string, R.string.hi_key7_string,
            R.string.hi_key8_string, R.string.hi_key9_string,

            // shifted
            R.string.hi_key0_string, R.string.hi_key1_string, R.string.hi_key2_string, R.string.hi_key3_string,
            R.string.hi_key4_string, R.string.hi_key5_string, R.string.hi_key6_string, R.string.hi_key7_string,
            R.string.hi_key8_string, R.string.hi_key9_string
    };

    /**
     * Shared by four LDB ids, 902, 909, 9000 and 9008, which fall through to one case in the Hindi
     * switch. Both halves repeat hi902_key0 to hi902_key9.
     */
    public static final int hindi902KeyLabels[] = {

    // normal
    R.string.hi902_key0_string, R.string.hi902_key1_string, R.string.hi902_key2_string, R.string.hi902_key3_string,
            R.string.hi902_key4_string, R.string.hi902_key5_string, R.string.hi902_key6_string, R.string.hi902_key7_string,
            R.string.hi902_key8_string, R.string.hi902_key9_string,

            // shifted
            R.string.hi902_key0_string, R.string.hi902_key1_string, R.string.hi902_key2_string, R.string.hi902_key3_string,
            R.string.hi902_key4_string, R.string.hi902_key5_string, R.string.hi902_key6_string, R.string.hi902_key7_string,
            R.string.hi902_key8_string, R.string.hi902_key9_string
    };

    /**
     * Read only for Hindi with LDB id 903; its shifted half duplicates the unshifted half.
     */
    public static final int hindi903KeyLabels[] = {

    // normal
    R.string.hi903_key0_string, R.string.hi903_key1_string, R.string.hi903_key2_string, R.string.hi903_key3_string,
            R.string.hi903_key4_string, R.string.hi903_key5_string, R.string.hi903_key6_string, R.string.hi903_key7_string,
            R.string.hi903_key8_string, R.string.hi903_key9_string,

            // shifted
            R.string.hi903_key0_string, R.string.hi903_key1_string, R.string.hi903_key2_string, R.string.hi903_key3_string,
            R.string.hi903_key4_string, R.string.hi903_key5_string, R.string.hi903_key6_string, R.string.hi903_key7_string,
            R.string.hi903_key8_string, R.string.hi903_key9_string
    };

    /**
     * Read only for Hindi with LDB id 904. The length must stay at twenty because shifted digits
     * index up to 19.
     */
    public static final int hindi904KeyLabels[] = {

    // normal
    R.string.hi904_key0_string, R.string.hi904_key1_string, R.string.hi904_key2_string, R.string.hi904_key3_string,
            R.string.hi904_key4_string, R.string.hi904_key5_string, R.string.hi904_key6_string, R.string.hi904_key7_string,
            R.string.hi904_key8_string, R.string.hi904_key9_string,

            // shifted
            R.string.hi904_key0_string, R.string.hi904_key1_string, R.string.hi904_key2_string, R.string.hi904_key3_string,
            R.string.hi904_key4_string, R.string.hi904_key5_string, R.string.hi904_key6_string, R.string.hi904_key7_string,
            R.string.hi904_key8_string, R.string.hi904_key9_string
    };

	/**
	 * Per-language string resource ids of the number-key labels: ten labels for keys 0-9,
	 * followed by ten for the shifted state.
	 */
	public static final int [] hindi906KeyLabels =
	{
		R.string.hi906_key0_string,
		R.string.hi906_key1_string,
		R.string.hi906_key2_string,
		R.string.hi906_key3_string,
		R.string.hi906_key4_string,
		R.string.hi906_key5_string,
		R.string.hi906_key6_string,
		R.string.hi906_key7_string,
		R.string.hi906_key8_string,
		R.string.hi906_key9_string,
		R.string.hi906_key0_string,
		R.string.hi906_key1_string,
		R.string.hi906_key2_string,
		R.string.hi906_key3_string,
		R.string.hi906_key4_string,
		R.string.hi906_key5_string,
		R.string.hi906_key6_string,
		R.string.hi906_key7_string,
		R.string.hi906_key8_string,
		R.string.hi906_key9_string,
	};
	
	/**
	 * Read only for Hindi with LDB id 9001. The trailing comma after the last entry adds nothing,
	 * so the length stays twenty.
	 */
	public static final int [] hindi9001KeyLabels =
	{
		R.string.hi9001_key0_string,
		R.string.hi9001_key1_string,
		R.string.hi9001_key2_string,
		R.string.hi9001_key3_string,
		R.string.hi9001_key4_string,
		R.string.hi9001_key5_string,
		R.string.hi9001_key6_string,
		R.string.hi9001_key7_string,
		R.string.hi9001_key8_string,
		R.string.hi9001_key9_string,
		R.string.hi9001_key0_string,
		R.string.hi9001_key1_string,
		R.string.hi9001_key2_string,
		R.string.hi9001_key3_string,
		R.string.hi9001_key4_string,
		R.string.hi9001_key5_string,
		R.string.hi9001_key6_string,
		R.string.hi9001_key7_string,
		R.string.hi9001_key8_string,
		R.string.hi9001_key9_string,
	};

	/**
	 * Hungarian uses hu_ upper resources at indexes 10 to 19. The trailing comma after
	 * hu_key9_upper_string adds no element.
	 */
	public static final int [] hungarianKeyLabels =
	{
		R.string.hu_key0_string,
		R.string.hu_key1_string,
		R.string.hu_key2_string,
		R.string.hu_key3_string,
		R.string.hu_key4_string,
		R.string.hu_key5_string,
		R.string.hu_key6_string,
		R.string.hu_key7_string,
		R.string.hu_key8_string,
		R.string.hu_key9_string,
		R.string.hu_key0_upper_string,
		R.string.hu_key1_upper_string,
		R.string.hu_key2_upper_string,
		R.string.hu_key3_upper_string,
		R.string.hu_key4_upper_string,
		R.string.hu_key5_upper_string,
		R.string.hu_key6_upper_string,
		R.string.hu_key7_upper_string,
		R.string.hu_key8_upper_string,
		R.string.hu_key9_upper_string,
	};
	
	/**
	 * Italian lower labels sit at 0 to 9 and it_ upper labels at 10 to 19; the table is chosen for
	 * CS_LANG_ITALIAN only.
	 */
	public static final int [] italianKeyLabels =
	{
		R.string.it_key0_string,
		R.string.it_key1_string,
		R.string.it_key2_string,
		R.string.it_key3_string,
		R.string.it_key4_string,
		R.string.it_key5_string,
		R.string.it_key6_string,
		R.string.it_key7_string,
		R.string.it_key8_string,
		R.string.it_key9_string,
		R.string.it_key0_upper_string,
		R.string.it_key1_upper_string,
		R.string.it_key2_upper_string,
		R.string.it_key3_upper_string,
		R.string.it_key4_upper_string,
		R.string.it_key5_upper_string,
		R.string.it_key6_upper_string,
		R.string.it_key7_upper_string,
		R.string.it_key8_upper_string,
		R.string.it_key9_upper_string,
	};
	
	/**
	 * Kannada repeats its ten ids, so shifted and unshifted digits match. getKeyLabelId reads it
	 * without looking at the LDB id.
	 */
	public static final int [] kannadaKeyLabels =
	{
		R.string.kn_key0_string,
		R.string.kn_key1_string,
		R.string.kn_key2_string,
		R.string.kn_key3_string,
		R.string.kn_key4_string,
		R.string.kn_key5_string,
		R.string.kn_key6_string,
		R.string.kn_key7_string,
		R.string.kn_key8_string,
		R.string.kn_key9_string,
		R.string.kn_key0_string,
		R.string.kn_key1_string,
		R.string.kn_key2_string,
		R.string.kn_key3_string,
		R.string.kn_key4_string,
		R.string.kn_key5_string,
		R.string.kn_key6_string,
		R.string.kn_key7_string,
		R.string.kn_key8_string,
		R.string.kn_key9_string,
	};
	
	/**
	 * Khmer repeats its ten ids in both halves. Elsewhere Khmer is treated as not space-delimited
	 * and gets a cursor shift of 1.
	 */
	public static final int [] khmerKeyLabels =
	{
		R.string.km_key0_string,
		R.string.km_key1_string,
		R.string.km_key2_string,
		R.string.km_key3_string,
		R.string.km_key4_string,
		R.string.km_key5_string,
		R.string.km_key6_string,
		R.string.km_key7_string,
		R.string.km_key8_string,
		R.string.km_key9_string,
		R.string.km_key0_string,
		R.string.km_key1_string,
		R.string.km_key2_string,
		R.string.km_key3_string,
		R.string.km_key4_string,
		R.string.km_key5_string,
		R.string.km_key6_string,
		R.string.km_key7_string,
		R.string.km_key8_string,
		R.string.km_key9_string,
	};
	
	/**
	 * Lao table with both halves identical. Lao also has its own symbols page resource in
	 * getSymbolPageLabel.
	 */
	public static final int [] laoKeyLabels =
	{
		R.string.lo_key0_string,
		R.string.lo_key1_string,
		R.string.lo_key2_string,
		R.string.lo_key3_string,
		R.string.lo_key4_string,
		R.string.lo_key5_string,
		R.string.lo_key6_string,
		R.string.lo_key7_string,
		R.string.lo_key8_string,
		R.string.lo_key9_string,
		R.string.lo_key0_string,
		R.string.lo_key1_string,
		R.string.lo_key2_string,
		R.string.lo_key3_string,
		R.string.lo_key4_string,
		R.string.lo_key5_string,
		R.string.lo_key6_string,
		R.string.lo_key7_string,
		R.string.lo_key8_string,
		R.string.lo_key9_string,
	};
	
	/**
	 * Lithuanian has separate lt_ upper ids in the second half, so shifted '2' reads index 12,
	 * lt_key2_upper_string.
	 */
	public static final int [] lithuanianKeyLabels =
	{
		R.string.lt_key0_string,
		R.string.lt_key1_string,
		R.string.lt_key2_string,
		R.string.lt_key3_string,
		R.string.lt_key4_string,
		R.string.lt_key5_string,
		R.string.lt_key6_string,
		R.string.lt_key7_string,
		R.string.lt_key8_string,
		R.string.lt_key9_string,
		R.string.lt_key0_upper_string,
		R.string.lt_key1_upper_string,
		R.string.lt_key2_upper_string,
		R.string.lt_key3_upper_string,
		R.string.lt_key4_upper_string,
		R.string.lt_key5_upper_string,
		R.string.lt_key6_upper_string,
		R.string.lt_key7_upper_string,
		R.string.lt_key8_upper_string,
		R.string.lt_key9_upper_string,
	};
	
	/**
	 * Malayalam table, with both halves the same ml_ ids and no LDB variant.
	 */
	public static final int [] malayalamKeyLabels =
	{
		R.string.ml_key0_string,
		R.string.ml_key1_string,
		R.string.ml_key2_string,
		R.string.ml_key3_string,
		R.string.ml_key4_string,
		R.string.ml_key5_string,
		R.string.ml_key6_string,
		R.string.ml_key7_string,
		R.string.ml_key8_string,
		R.string.ml_key9_string,
		R.string.ml_key0_string,
		R.string.ml_key1_string,
		R.string.ml_key2_string,
		R.string.ml_key3_string,
		R.string.ml_key4_string,
		R.string.ml_key5_string,
		R.string.ml_key6_string,
		R.string.ml_key7_string,
		R.string.ml_key8_string,
		R.string.ml_key9_string,
	};
	
	/**
	 * Marathi table, with both halves the same mr_ ids; selected for CS_LANG_MARATHI.
	 */
	public static final int [] marathiKeyLabels =
	{
		R.string.mr_key0_string,
		R.string.mr_key1_string,
		R.string.mr_key2_string,
		R.string.mr_key3_string,
		R.string.mr_key4_string,
		R.string.mr_key5_string,
		R.string.mr_key6_string,
		R.string.mr_key7_string,
		R.string.mr_key8_string,
		R.string.mr_key9_string,
		R.string.mr_key0_string,
		R.string.mr_key1_string,
		R.string.mr_key2_string,
		R.string.mr_key3_string,
		R.string.mr_key4_string,
		R.string.mr_key5_string,
		R.string.mr_key6_string,
		R.string.mr_key7_string,
		R.string.mr_key8_string,
		R.string.mr_key9_string,
	};
	
	/**
	 * Myanmar table, with both halves the same my_ ids. Myanmar also gets symbols_page_myanmar and
	 * is listed as not space-delimited.
	 */
	public static final int [] myanmarKeyLabels =
	{
		R.string.my_key0_string,
		R.string.my_key1_string,
		R.string.my_key2_string,
		R.string.my_key3_string,
		R.string.my_key4_string,
		R.string.my_key5_string,
		R.string.my_key6_string,
		R.string.my_key7_string,
		R.string.my_key8_string,
		R.string.my_key9_string,
		R.string.my_key0_string,
		R.string.my_key1_string,
		R.string.my_key2_string,
		R.string.my_key3_string,
		R.string.my_key4_string,
		R.string.my_key5_string,
		R.string.my_key6_string,
		R.string.my_key7_string,
		R.string.my_key8_string,
		R.string.my_key9_string,
	};
	
	/**
	 * Norwegian table with no_ upper ids from index 10, chosen for CS_LANG_NORWEGIAN without an
	 * LDB check.
	 */
	public static final int [] norwegianKeyLabels =
	{
		R.string.no_key0_string,
		R.string.no_key1_string,
		R.string.no_key2_string,
		R.string.no_key3_string,
		R.string.no_key4_string,
		R.string.no_key5_string,
		R.string.no_key6_string,
		R.string.no_key7_string,
		R.string.no_key8_string,
		R.string.no_key9_string,
		R.string.no_key0_upper_string,
		R.string.no_key1_upper_string,
		R.string.no_key2_upper_string,
		R.string.no_key3_upper_string,
		R.string.no_key4_upper_string,
		R.string.no_key5_upper_string,
		R.string.no_key6_upper_string,
		R.string.no_key7_upper_string,
		R.string.no_key8_upper_string,
		R.string.no_key9_upper_string,
	};
	
	/**
	 * Oriya repeats its ten or_ ids in the second half.
	 */
	public static final int [] oriyaKeyLabels =
	{
		R.string.or_key0_string,
		R.string.or_key1_string,
		R.string.or_key2_string,
		R.string.or_key3_string,
		R.string.or_key4_string,
		R.string.or_key5_string,
		R.string.or_key6_string,
		R.string.or_key7_string,
		R.string.or_key8_string,
		R.string.or_key9_string,
		R.string.or_key0_string,
		R.string.or_key1_string,
		R.string.or_key2_string,
		R.string.or_key3_string,
		R.string.or_key4_string,
		R.string.or_key5_string,
		R.string.or_key6_string,
		R.string.or_key7_string,
		R.string.or_key8_string,
		R.string.or_key9_string,
	};
	
	/**
	 * Punjabi repeats its ten pa_ ids; Punjabi also has its own symbols page label.
	 */
	public static final int [] punjabiKeyLabels =
	{
		R.string.pa_key0_string,
		R.string.pa_key1_string,
		R.string.pa_key2_string,
		R.string.pa_key3_string,
		R.string.pa_key4_string,
		R.string.pa_key5_string,
		R.string.pa_key6_string,
		R.string.pa_key7_string,
		R.string.pa_key8_string,
		R.string.pa_key9_string,
		R.string.pa_key0_string,
		R.string.pa_key1_string,
		R.string.pa_key2_string,
		R.string.pa_key3_string,
		R.string.pa_key4_string,
		R.string.pa_key5_string,
		R.string.pa_key6_string,
		R.string.pa_key7_string,
		R.string.pa_key8_string,
		R.string.pa_key9_string,
	};
	
	/**
	 * This is the default Persian table, used when the LDB id is not 462, 463, 468 or 469. Both
	 * halves match.
	 */
	public static final int [] persianKeyLabels =
	{
		R.string.fa_key0_string,
		R.string.fa_key1_string,
		R.string.fa_key2_string,
		R.string.fa_key3_string,
		R.string.fa_key4_string,
		R.string.fa_key5_string,
		R.string.fa_key6_string,
		R.string.fa_key7_string,
		R.string.fa_key8_string,
		R.string.fa_key9_string,
		R.string.fa_key0_string,
		R.string.fa_key1_string,
		R.string.fa_key2_string,
		R.string.fa_key3_string,
		R.string.fa_key4_string,
		R.string.fa_key5_string,
		R.string.fa_key6_string,
		R.string.fa_key7_string,
		R.string.fa_key8_string,
		R.string.fa_key9_string,
	};
	
	/**
	 * Serves LDB ids 462 and 468, because case 462 has no body and falls into 468.
	 */
	public static final int [] persian462KeyLabels =
	{
		R.string.fa462_key0_string,
		R.string.fa462_key1_string,
		R.string.fa462_key2_string,
		R.string.fa462_key3_string,
		R.string.fa462_key4_string,
		R.string.fa462_key5_string,
		R.string.fa462_key6_string,
		R.string.fa462_key7_string,
		R.string.fa462_key8_string,
		R.string.fa462_key9_string,
		R.string.fa462_key0_string,
		R.string.fa462_key1_string,
		R.string.fa462_key2_string,
		R.string.fa462_key3_string,
		R.string.fa462_key4_string,
		R.string.fa462_key5_string,
		R.string.fa462_key6_string,
		R.string.fa462_key7_string,
		R.string.fa462_key8_string,
		R.string.fa462_key9_string,
	};
	
	/**
	 * Serves LDB ids 463 and 469 through the same fall-through pattern, so those two ids always
	 * show identical digit labels.
	 */
	public static final int [] persian463KeyLabels =
	{
		R.string.fa463_key0_string,
		R.string.fa463_key1_string,
		R.string.fa463_key2_string,
		R.string.fa463_key3_string,
		R.string.fa463_key4_string,
		R.string.fa463_key5_string,
		R.string.fa463_key6_string,
		R.string.fa463_key7_string,
		R.string.fa463_key8_string,
		R.string.fa463_key9_string,
		R.string.fa463_key0_string,
		R.string.fa463_key1_string,
		R.string.fa463_key2_string,
		R.string.fa463_key3_string,
		R.string.fa463_key4_string,
		R.string.fa463_key5_string,
		R.string.fa463_key6_string,
		R.string.fa463_key7_string,
		R.string.fa463_key8_string,
		R.string.fa463_key9_string,
	};

	// Per-language arrays of string resource IDs for the key labels: keys 0-9 first, then their
	// upper-case variants. Tamil, Telugu and Thai reuse the lower labels for the upper half.
    /**
     * Every array here has the same layout. Index N (0-9) holds the label for key N, and index N +
     * 10 holds its upper-case variant. For example, polishKeyLabels[3] is pl_key3_string and
     * polishKeyLabels[13] is pl_key3_upper_string. Adding, removing or reordering an entry shifts
     * every label after it onto the wrong key. No array checks its own length, so it must stay at
     * exactly twenty.
     */
    public static final int[] polishKeyLabels = {
            R.string.pl_key0_string, R.string.pl_key1_string, R.string.pl_key2_string, R.string.pl_key3_string, R.string.pl_key4_string,
            R.string.pl_key5_string, R.string.pl_key6_string, R.string.pl_key7_string, R.string.pl_key8_string, R.string.pl_key9_string,
            R.string.pl_key0_upper_string, R.string.pl_key1_upper_string, R.string.pl_key2_upper_string, R.string.pl_key3_upper_string, R.string.pl_key4_upper_string,
            R.string.pl_key5_upper_string, R.string.pl_key6_upper_string, R.string.pl_key7_upper_string, R.string.pl_key8_upper_string, R.string.pl_key9_upper_string
    };

    /**
     * This is the default Portuguese table; getKeyLabelId switches to portuguese601KeyLabels only
     * for LDB id 601. The second half holds pt_ upper ids.
     */
    public static final int[] portugueseKeyLabels = {
            R.string.pt_key0_string, R.string.pt_key1_string, R.string.pt_key2_string, R.string.pt_key3_string, R.string.pt_key4_string,
            R.string.pt_key5_string, R.string.pt_key6_string, R.string.pt_key7_string, R.string.pt_key8_string, R.string.pt_key9_string,
            R.string.pt_key0_upper_string, R.string.pt_key1_upper_string, R.string.pt_key2_upper_string, R.string.pt_key3_upper_string, R.string.pt_key4_upper_string,
            R.string.pt_key5_upper_string, R.string.pt_key6_upper_string, R.string.pt_key7_upper_string, R.string.pt_key8_upper_string, R.string.pt_key9_upper_string
    };

    /**
     * This is a separate table from portugueseKeyLabels and uses the pt601_ resource prefix. The two
     * cannot be merged by sharing IDs, because each points at its own set of strings.
     */
    public static final int[] portuguese601KeyLabels = {
            R.string.pt601_key0_string, R.string.pt601_key1_string, R.string.pt601_key2_string, R.string.pt601_key3_string, R.string.pt601_key4_string,
            R.string.pt601_key5_string, R.string.pt601_key6_string, R.string.pt601_key7_string, R.string.pt601_key8_string, R.string.pt601_key9_string,
            R.string.pt601_key0_upper_string, R.string.pt601_key1_upper_string, R.string.pt601_key2_upper_string, R.string.pt601_key3_upper_string, R.string.pt601_key4_upper_string,
            R.string.pt601_key5_upper_string, R.string.pt601_key6_upper_string, R.string.pt601_key7_upper_string, R.string.pt601_key8_upper_string, R.string.pt601_key9_upper_string
    };

    /**
     * This is the default Russian table, used for any LDB id other than 201, 202, 207 and 208.
     * Those other Russian ids also get a cursor shift of 0 in getCursorShift.
     */
    public static final int[] russianKeyLabels = {
            R.string.ru_key0_string, R.string.ru_key1_string, R.string.ru_key2_string, R.string.ru_key3_string, R.string.ru_key4_string,
            R.string.ru_key5_string, R.string.ru_key6_string, R.string.ru_key7_string, R.string.ru_key8_string, R.string.ru_key9_string,
            R.string.ru_key0_upper_string, R.string.ru_key1_upper_string, R.string.ru_key2_upper_string, R.string.ru_key3_upper_string, R.string.ru_key4_upper_string,
            R.string.ru_key5_upper_string, R.string.ru_key6_upper_string, R.string.ru_key7_upper_string, R.string.ru_key8_upper_string, R.string.ru_key9_upper_string
    };

    /**
     * This table is distinct from russianKeyLabels and russian202KeyLabels. Each of the three Russian
     * arrays names its own resource prefix (ru_, ru201_, ru202_), so editing one leaves the others
     * unchanged.
     */
    public static final int[] russian201KeyLabels = {
            R.string.ru201_key0_string, R.string.ru201_key1_string, R.string.ru201_key2_string, R.string.ru201_key3_string, R.string.ru201_key4_string,
            R.string.ru201_key5_string, R.string.ru201_key6_string, R.string.ru201_key7_string, R.string.ru201_key8_string, R.string.ru201_key9_string,
            R.string.ru201_key0_upper_string, R.string.ru201_key1_upper_string, R.string.ru201_key2_upper_string, R.string.ru201_key3_upper_string, R.string.ru201_key4_upper_string,
            R.string.ru201_key5_upper_string, R.string.ru201_key6_upper_string, R.string.ru201_key7_upper_string, R.string.ru201_key8_upper_string, R.string.ru201_key9_upper_string
    };

    /**
     * Shared by LDB ids 202, 207 and 208. getCursorShift maps the same three Russian ids to -1.
     * Adding an id to only one of those two switches would give it these labels without that
     * shift, or the shift without these labels.
     */
    public static final int[] russian202KeyLabels = {
            R.string.ru202_key0_string, R.string.ru202_key1_string, R.string.ru202_key2_string, R.string.ru202_key3_string, R.string.ru202_key4_string,
            R.string.ru202_key5_string, R.string.ru202_key6_string, R.string.ru202_key7_string, R.string.ru202_key8_string, R.string.ru202_key9_string,
            R.string.ru202_key0_upper_string, R.string.ru202_key1_upper_string, R.string.ru202_key2_upper_string, R.string.ru202_key3_upper_string, R.string.ru202_key4_upper_string,
            R.string.ru202_key5_upper_string, R.string.ru202_key6_upper_string, R.string.ru202_key7_upper_string, R.string.ru202_key8_upper_string, R.string.ru202_key9_upper_string
    };

    /**
     * Romanian table with ro_ upper ids from index 10 and no LDB variant.
     */
    public static final int[] romanianKeyLabels = {
            R.string.ro_key0_string, R.string.ro_key1_string, R.string.ro_key2_string, R.string.ro_key3_string, R.string.ro_key4_string,
            R.string.ro_key5_string, R.string.ro_key6_string, R.string.ro_key7_string, R.string.ro_key8_string, R.string.ro_key9_string,
            R.string.ro_key0_upper_string, R.string.ro_key1_upper_string, R.string.ro_key2_upper_string, R.string.ro_key3_upper_string, R.string.ro_key4_upper_string,
            R.string.ro_key5_upper_string, R.string.ro_key6_upper_string, R.string.ro_key7_upper_string, R.string.ro_key8_upper_string, R.string.ro_key9_upper_string
    };

    /**
     * Slovak table with sk_ upper ids from index 10 and no LDB variant.
     */
    public static final int[] slovakKeyLabels = {
            R.string.sk_key0_string, R.string.sk_key1_string, R.string.sk_key2_string, R.string.sk_key3_string, R.string.sk_key4_string,
            R.string.sk_key5_string, R.string.sk_key6_string, R.string.sk_key7_string, R.string.sk_key8_string, R.string.sk_key9_string,
            R.string.sk_key0_upper_string, R.string.sk_key1_upper_string, R.string.sk_key2_upper_string, R.string.sk_key3_upper_string, R.string.sk_key4_upper_string,
            R.string.sk_key5_upper_string, R.string.sk_key6_upper_string, R.string.sk_key7_upper_string, R.string.sk_key8_upper_string, R.string.sk_key9_upper_string
    };

    /**
     * Slovenian table with sl_ upper ids from index 10 and no LDB variant.
     */
    public static final int[] slovenianKeyLabels = {
            R.string.sl_key0_string, R.string.sl_key1_string, R.string.sl_key2_string, R.string.sl_key3_string, R.string.sl_key4_string,
            R.string.sl_key5_string, R.string.sl_key6_string, R.string.sl_key7_string, R.string.sl_key8_string, R.string.sl_key9_string,
            R.string.sl_key0_upper_string, R.string.sl_key1_upper_string, R.string.sl_key2_upper_string, R.string.sl_key3_upper_string, R.string.sl_key4_upper_string,
            R.string.sl_key5_upper_string, R.string.sl_key6_upper_string, R.string.sl_key7_upper_string, R.string.sl_key8_upper_string, R.string.sl_key9_upper_string
    };

    /**
     * This is the default Spanish table; LDB id 501 switches to spanish501KeyLabels. Every other
     * id reads this array.
     */
    public static final int[] spanishKeyLabels = {
            R.string.es_key0_string, R.string.es_key1_string, R.string.es_key2_string, R.string.es_key3_string, R.string.es_key4_string,
            R.string.es_key5_string, R.string.es_key6_string, R.string.es_key7_string, R.string.es_key8_string, R.string.es_key9_string,
            R.string.es_key0_upper_string, R.string.es_key1_upper_string, R.string.es_key2_upper_string, R.string.es_key3_upper_string, R.string.es_key4_upper_string,
            R.string.es_key5_upper_string, R.string.es_key6_upper_string, R.string.es_key7_upper_string, R.string.es_key8_upper_string, R.string.es_key9_upper_string
    };

    /**
     * This uses the es501_ resources, kept apart from spanishKeyLabels. The upper half begins at
     * index 10, like every other table here.
     */
    public static final int[] spanish501KeyLabels = {
            R.string.es501_key0_string, R.string.es501_key1_string, R.string.es501_key2_string, R.string.es501_key3_string, R.string.es501_key4_string,
            R.string.es501_key5_string, R.string.es501_key6_string, R.string.es501_key7_string, R.string.es501_key8_string, R.string.es501_key9_string,
            R.string.es501_key0_upper_string, R.string.es501_key1_upper_string, R.string.es501_key2_upper_string, R.string.es501_key3_upper_string, R.string.es501_key4_upper_string,
            R.string.es501_key5_upper_string, R.string.es501_key6_upper_string, R.string.es501_key7_upper_string, R.string.es501_key8_upper_string, R.string.es501_key9_upper_string
    };

    /**
     * Swedish table with sv_ upper ids from index 10.
     */
    public static final int[] swedishKeyLabels = {
            R.string.sv_key0_string, R.string.sv_key1_string, R.string.sv_key2_string, R.string.sv_key3_string, R.string.sv_key4_string,
            R.string.sv_key5_string, R.string.sv_key6_string, R.string.sv_key7_string, R.string.sv_key8_string, R.string.sv_key9_string,
            R.string.sv_key0_upper_string, R.string.sv_key1_upper_string, R.string.sv_key2_upper_string, R.string.sv_key3_upper_string, R.string.sv_key4_upper_string,
            R.string.sv_key5_upper_string, R.string.sv_key6_upper_string, R.string.sv_key7_upper_string, R.string.sv_key8_upper_string, R.string.sv_key9_upper_string
    };

    /**
     * Tagalog uses tl_ upper ids in the second half. Cebuano has its own go-back and enter
     * resources in getKeyLabel but no case in getKeyLabelId, so it reads english109KeyLabels, not
     * this table.
     */
    public static final int[] tagalogKeyLabels = {
            R.string.tl_key0_string, R.string.tl_key1_string, R.string.tl_key2_string, R.string.tl_key3_string, R.string.tl_key4_string,
            R.string.tl_key5_string, R.string.tl_key6_string, R.string.tl_key7_string, R.string.tl_key8_string, R.string.tl_key9_string,
            R.string.tl_key0_upper_string, R.string.tl_key1_upper_string, R.string.tl_key2_upper_string, R.string.tl_key3_upper_string, R.string.tl_key4_upper_string,
            R.string.tl_key5_upper_string, R.string.tl_key6_upper_string, R.string.tl_key7_upper_string, R.string.tl_key8_upper_string, R.string.tl_key9_upper_string
    };

    /**
     * Tamil repeats ta_key0 to ta_key9 in both halves.
     */
    public static final int[] tamilKeyLabels = {
            R.string.ta_key0_string, R.string.ta_key1_string, R.string.ta_key2_string, R.string.ta_key3_string, R.string.ta_key4_string,
            R.string.ta_key5_string, R.string.ta_key6_string, R.string.ta_key7_string, R.string.ta_key8_string, R.string.ta_key9_string,
            R.string.ta_key0_string, R.string.ta_key1_string, R.string.ta_key2_string, R.string.ta_key3_string, R.string.ta_key4_string,
            R.string.ta_key5_string, R.string.ta_key6_string, R.string.ta_key7_string, R.string.ta_key8_string, R.string.ta_key9_string
    };

    /**
     * Telugu repeats te_key0 to te_key9 in both halves.
     */
    public static final int[] teluguKeyLabels = {
            R.string.te_key0_string, R.string.te_key1_string, R.string.te_key2_string, R.string.te_key3_string, R.string.te_key4_string,
            R.string.te_key5_string, R.string.te_key6_string, R.string.te_key7_string, R.string.te_key8_string, R.string.te_key9_string,
            R.string.te_key0_string, R.string.te_key1_string, R.string.te_key2_string, R.string.te_key3_string, R.string.te_key4_string,
            R.string.te_key5_string, R.string.te_key6_string, R.string.te_key7_string, R.string.te_key8_string, R.string.te_key9_string
    };

    /**
     * This is the default Thai digit table, used when the LDB id matches none of the Thai cases
     * (361, 362, 363, 364, 366, 368, 369, 3600 to 3603, 3606, 3607, 3608). The Thai '*' key never
     * reads any Thai array; it gets a separate star resource instead.
     */
    public static final int[] thaiKeyLabels = {
            R.string.th_key0_string, R.string.th_key1_string, R.string.th_key2_string, R.string.th_key3_string, R.string.th_key4_string,
            R.string.th_key5_string, R.string.th_key6_string, R.string.th_key7_string, R.string.th_key8_string, R.string.th_key9_string,
            R.string.th_key0_string, R.string.th_key1_string, R.string.th_key2_string, R.string.th_key3_string, R.string.th_key4_string,
            R.string.th_key5_string, R.string.th_key6_string, R.string.th_key7_string, R.string.th_key8_string, R.string.th_key9_string
    };

	//該類與某些語言相關，多國語言時需要從資源中取
	// th keyboard
	public static final int[] thai361KeyLabels = new int[] {
			R.string.th361_key0_string,
			R.string.th361_key1_string,
			R.string.th361_key2_string,
			R.string.th361_key3_string,
			R.string.th361_key4_string,
			R.string.th361_key5_string,
			R.string.th361_key6_string,
			R.string.th361_key7_string,
			R.string.th361_key8_string,
			R.string.th361_key9_string,
			R.string.th361_key0_string,
			R.string.th361_key1_string,
			R.string.th361_key2_string,
			R.string.th361_key3_string,
			R.string.th361_key4_string,
			R.string.th361_key5_string,
			R.string.th361_key6_string,
			R.string.th361_key7_string,
			R.string.th361_key8_string,
			R.string.th361_key9_string
	};
	/**
	 * The table has 20 entries in two runs of ten. Entries 0-9 are key0 through key9, and entries
	 * 10-19 repeat them in the same order. This differs from tibetanKeyLabels, turkishKeyLabels,
	 * ukrainianKeyLabels and vietnameseKeyLabels, whose second half points to distinct shift or
	 * upper resources. Any code that reads index 10+n here gets the same id as index n. If this
	 * layout ever needs its own second set, replace only the last ten entries. Keep the length at
	 * 20 and keep each key number in the same slot, otherwise the lookups by position no longer
	 * line up with the other tables.
	 */
	public static final int[] thai362KeyLabels = new int[] {
		R.string.th362_key0_string,
		R.string.th362_key1_string,
		R.string.th362_key2_string,
		R.string.th362_key3_string,
		R.string.th362_key4_string,
		R.string.th362_key5_string,
		R.string.th362_key6_string,
		R.string.th362_key7_string,
		R.string.th362_key8_string,
		R.string.th362_key9_string,
		R.string.th362_key0_string,
		R.string.th362_key1_string,
		R.string.th362_key2_string,
		R.string.th362_key3_string,
		R.string.th362_key4_string,
		R.string.th362_key5_string,
		R.string.th362_key6_string,
		R.string.th362_key7_string,
		R.string.th362_key8_string,
		R.string.th362_key9_string
    };
	/**
	 * Like thai361KeyLabels and thai362KeyLabels, this table is 20 entries long. Slots 10-19 reuse
	 * the resource ids from slots 0-9, so index i and index i+10 always resolve to the same label.
	 * Nothing here separates a second, shifted set of labels for this layout.
	 */
	public static final int[] thai363KeyLabels = new int[] {
		R.string.th363_key0_string,
		R.string.th363_key1_string,
		R.string.th363_key2_string,
		R.string.th363_key3_string,
		R.string.th363_key4_string,
		R.string.th363_key5_string,
		R.string.th363_key6_string,
		R.string.th363_key7_string,
		R.string.th363_key8_string,
		R.string.th363_key9_string,
		R.string.th363_key0_string,
		R.string.th363_key1_string,
		R.string.th363_key2_string,
		R.string.th363_key3_string,
		R.string.th363_key4_string,
		R.string.th363_key5_string,
		R.string.th363_key6_string,
		R.string.th363_key7_string,
		R.string.th363_key8_string,
		R.string.th363_key9_string
    };

	/**
	 * Serves LDB ids 364 and 368. Both halves are the same th364 ids.
	 */
	public static final int[] thai364KeyLabels = new int[] {
		R.string.th364_key0_string,
		R.string.th364_key1_string,
		R.string.th364_key2_string,
		R.string.th364_key3_string,
		R.string.th364_key4_string,
		R.string.th364_key5_string,
		R.string.th364_key6_string,
		R.string.th364_key7_string,
		R.string.th364_key8_string,
		R.string.th364_key9_string,
		R.string.th364_key0_string,
		R.string.th364_key1_string,
		R.string.th364_key2_string,
		R.string.th364_key3_string,
		R.string.th364_key4_string,
		R.string.th364_key5_string,
		R.string.th364_key6_string,
		R.string.th364_key7_string,
		R.string.th364_key8_string,
		R.string.th364_key9_string
	};
	
	/**
	 * Serves LDB ids 366 and 369, with both halves identical.
	 */
	public static final int[] thai366KeyLabels = new int[] {
		R.string.th366_key0_string,
		R.string.th366_key1_string,
		R.string.th366_key2_string,
		R.string.th366_key3_string,
		R.string.th366_key4_string,
		R.string.th366_key5_string,
		R.string.th366_key6_string,
		R.string.th366_key7_string,
		R.string.th366_key8_string,
		R.string.th366_key9_string,
		R.string.th366_key0_string,
		R.string.th366_key1_string,
		R.string.th366_key2_string,
		R.string.th366_key3_string,
		R.string.th366_key4_string,
		R.string.th366_key5_string,
		R.string.th366_key6_string,
		R.string.th366_key7_string,
		R.string.th366_key8_string,
		R.string.th366_key9_string
	};
	
	/**
	 * Read only for LDB id 3600. Its star key falls to th_key_star_string, because the star switch
	 * lists only 362, 3603 and 3607.
	 */
	public static final int[] thai3600KeyLabels = new int[] {
		R.string.th3600_key0_string,
		R.string.th3600_key1_string,
		R.string.th3600_key2_string,
		R.string.th3600_key3_string,
		R.string.th3600_key4_string,
		R.string.th3600_key5_string,
		R.string.th3600_key6_string,
		R.string.th3600_key7_string,
		R.string.th3600_key8_string,
		R.string.th3600_key9_string,
		R.string.th3600_key0_string,
		R.string.th3600_key1_string,
		R.string.th3600_key2_string,
		R.string.th3600_key3_string,
		R.string.th3600_key4_string,
		R.string.th3600_key5_string,
		R.string.th3600_key6_string,
		R.string.th3600_key7_string,
		R.string.th3600_key8_string,
		R.string.th3600_key9_string
	};
	
	/**
	 * This is the th3601 variant, with the same shape: the ten key resources in positions 0-9,
	 * repeated unchanged in positions 10-19. The table is declared public static final, but that
	 * only fixes the reference. Its elements can still be overwritten by any caller, and the
	 * change is seen by every later user of thai3601KeyLabels.
	 */
	public static final int[] thai3601KeyLabels = new int[] {
		R.string.th3601_key0_string,
		R.string.th3601_key1_string,
		R.string.th3601_key2_string,
		R.string.th3601_key3_string,
		R.string.th3601_key4_string,
		R.string.th3601_key5_string,
		R.string.th3601_key6_string,
		R.string.th3601_key7_string,
		R.string.th3601_key8_string,
		R.string.th3601_key9_string,
		R.string.th3601_key0_string,
		R.string.th3601_key1_string,
		R.string.th3601_key2_string,
		R.string.th3601_key3_string,
		R.string.th3601_key4_string,
		R.string.th3601_key5_string,
		R.string.th3601_key6_string,
		R.string.th3601_key7_string,
		R.string.th3601_key8_string,
		R.string.th3601_key9_string
	};

	/**
	 * Serves LDB ids 3602 and 3606, with both halves identical.
	 */
	public static final int[] thai3602KeyLabels = new int[] {
		R.string.th3602_key0_string,
		R.string.th3602_key1_string,
		R.string.th3602_key2_string,
		R.string.th3602_key3_string,
		R.string.th3602_key4_string,
		R.string.th3602_key5_string,
		R.string.th3602_key6_string,
		R.string.th3602_key7_string,
		R.string.th3602_key8_string,
		R.string.th3602_key9_string,
		R.string.th3602_key0_string,
		R.string.th3602_key1_string,
		R.string.th3602_key2_string,
		R.string.th3602_key3_string,
		R.string.th3602_key4_string,
		R.string.th3602_key5_string,
		R.string.th3602_key6_string,
		R.string.th3602_key7_string,
		R.string.th3602_key8_string,
		R.string.th3602_key9_string
	};
	
	/**
	 * Serves LDB ids 3603 and 3607 for digits. The same two ids choose th3603_key_star_string for
	 * '*', so this layout's digits and star key both come from the th3603 set.
	 */
	public static final int[] thai3603KeyLabels = new int[] {
		R.string.th3603_key0_string,
		R.string.th3603_key1_string,
		R.string.th3603_key2_string,
		R.string.th3603_key3_string,
		R.string.th3603_key4_string,
		R.string.th3603_key5_string,
		R.string.th3603_key6_string,
		R.string.th3603_key7_string,
		R.string.th3603_key8_string,
		R.string.th3603_key9_string,
		R.string.th3603_key0_string,
		R.string.th3603_key1_string,
		R.string.th3603_key2_string,
		R.string.th3603_key3_string,
		R.string.th3603_key4_string,
		R.string.th3603_key5_string,
		R.string.th3603_key6_string,
		R.string.th3603_key7_string,
		R.string.th3603_key8_string,
		R.string.th3603_key9_string
	};

	// bo keyboard
	public static final int[] tibetanKeyLabels = new int[] {
		R.string.bo_key0_string,
		R.string.bo_key1_string,
		R.string.bo_key2_string,
		R.string.bo_key3_string,
		R.string.bo_key4_string,
		R.string.bo_key5_string,
		R.string.bo_key6_string,
		R.string.bo_key7_string,
		R.string.bo_key8_string,
		R.string.bo_key9_string,
		R.string.bo_key0_shift_string,
		R.string.bo_key1_shift_string,
		R.string.bo_key2_shift_string,
		R.string.bo_key3_shift_string,
		R.string.bo_key4_shift_string,
		R.string.bo_key5_shift_string,
		R.string.bo_key6_shift_string,
		R.string.bo_key7_shift_string,
		R.string.bo_key8_shift_string,
		R.string.bo_key9_shift_string
	};

	// tr keyboard
	public static final int[] turkishKeyLabels = new int[] {
		R.string.tr_key0_string,
		R.string.tr_key1_string,
		R.string.tr_key2_string,
		R.string.tr_key3_string,
		R.string.tr_key4_string,
		R.string.tr_key5_string,
		R.string.tr_key6_string,
		R.string.tr_key7_string,
		R.string.tr_key8_string,
		R.string.tr_key9_string,
		R.string.tr_key0_upper_string,
		R.string.tr_key1_upper_string,
		R.string.tr_key2_upper_string,
		R.string.tr_key3_upper_string,
		R.string.tr_key4_upper_string,
		R.string.tr_key5_upper_string,
		R.string.tr_key6_upper_string,
		R.string.tr_key7_upper_string,
		R.string.tr_key8_upper_string,
		R.string.tr_key9_upper_string
	};
	
	// uk
	public static final int[] ukrainianKeyLabels = new int[] {
		R.string.uk_key0_string,
		R.string.uk_key1_string,
		R.string.uk_key2_string,
		R.string.uk_key3_string,
		R.string.uk_key4_string,
		R.string.uk_key5_string,
		R.string.uk_key6_string,
		R.string.uk_key7_string,
		R.string.uk_key8_string,
		R.string.uk_key9_string,
		R.string.uk_key0_upper_string,
		R.string.uk_key1_upper_string,
		R.string.uk_key2_upper_string,
		R.string.uk_key3_upper_string,
		R.string.uk_key4_upper_string,
		R.string.uk_key5_upper_string,
		R.string.uk_key6_upper_string,
		R.string.uk_key7_upper_string,
		R.string.uk_key8_upper_string,
		R.string.uk_key9_upper_string
	};

	// ur
	public static final int[] urduKeyLabels = new int[] {
		R.string.ur_key0_string,
		R.string.ur_key1_string,
		R.string.ur_key2_string,
		R.string.ur_key3_string,
		R.string.ur_key4_string,
		R.string.ur_key5_string,
		R.string.ur_key6_string,
		R.string.ur_key7_string,
		R.string.ur_key8_string,
		R.string.ur_key9_string,
		R.string.ur_key0_string,
		R.string.ur_key1_string,
		R.string.ur_key2_string,
		R.string.ur_key3_string,
		R.string.ur_key4_string,
		R.string.ur_key5_string,
		R.string.ur_key6_string,
		R.string.ur_key7_string,
		R.string.ur_key8_string,
		R.string.ur_key9_string
	};

	// ug
	public static final int[] uyghurKeyLabels = new int[] {
		R.string.ug_key0_string,
		R.string.ug_key1_string,
		R.string.ug_key2_string,
		R.string.ug_key3_string,
		R.string.ug_key4_string,
		R.string.ug_key5_string,
		R.string.ug_key6_string,
		R.string.ug_key7_string,
		R.string.ug_key8_string,
		R.string.ug_key9_string,
		R.string.ug_key0_string,
		R.string.ug_key1_string,
		R.string.ug_key2_string,
		R.string.ug_key3_string,
		R.string.ug_key4_string,
		R.string.ug_key5_string,
		R.string.ug_key6_string,
		R.string.ug_key7_string,
		R.string.ug_key8_string,
		R.string.ug_key9_string
	};

	
	// ug941
	public static final int[] uyghur941KeyLabels = new int[] {
		R.string.ug941_key0_string,
		R.string.ug941_key1_string,
		R.string.ug941_key2_string,
		R.string.ug941_key3_string,
		R.string.ug941_key4_string,
		R.string.ug941_key5_string,
		R.string.ug941_key6_string,
		R.string.ug941_key7_string,
		R.string.ug941_key8_string,
		R.string.ug941_key9_string,
		R.string.ug941_key0_string,
		R.string.ug941_key1_string,
		R.string.ug941_key2_string,
		R.string.ug941_key3_string,
		R.string.ug941_key4_string,
		R.string.ug941_key5_string,
		R.string.ug941_key6_string,
		R.string.ug941_key7_string,
		R.string.ug941_key8_string,
		R.string.ug941_key9_string
	};

	//越南用
	// vi
	public static final int[] vietnameseKeyLabels = new int[] {
		R.string.vi_key0_string,
		R.string.vi_key1_string,
		R.string.vi_key2_string,
		R.string.vi_key3_string,
		R.string.vi_key4_string,
		R.string.vi_key5_string,
		R.string.vi_key6_string,
		R.string.vi_key7_string,
		R.string.vi_key8_string,
		R.string.vi_key9_string,
		R.string.vi_key0_upper_string,
		R.string.vi_key1_upper_string,
		R.string.vi_key2_upper_string,
		R.string.vi_key3_upper_string,
		R.string.vi_key4_upper_string,
		R.string.vi_key5_upper_string,
		R.string.vi_key6_upper_string,
		R.string.vi_key7_upper_string,
		R.string.vi_key8_upper_string,
		R.string.vi_key9_upper_string
	};

	/**
	 * Twelve rows of three strings. Rows 0 to 9 belong to digits '0' to '9' by value, row 10 to
	 * '*' and row 11 to '#', matching the index that getKeySymbol and getKeyAltSymbol compute.
	 * Column 0 is the key's own character and is returned in landscape. Column 1 is the printable
	 * symbol that getKeySymbol returns in portrait. Column 2 is the escaped character that
	 * getKeyAltSymbol returns in portrait. Rows 7 and 10 carry the same symbol and escape, as do
	 * rows 9 and 11.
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
		    { "#", "#", "\ue001" }, // extra hash symbol
	};

	/**
	 * Read only when isAlternateKey is true, with the same row order as keySymbolTable so one
	 * index serves both tables. Columns 1 and 2 hold the same string in every row, so getKeySymbol
	 * and getKeyAltSymbol agree on alternate keys. Row 0's literal "\\" is a single backslash
	 * after Java escaping.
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
	 * Half-width of every label table: unshifted labels occupy indexes 0 to 9 and shifted ones
	 * start at this offset. getDigitLabel and getKeyLabelId add it when shifted, so shifted '7'
	 * becomes 10 + 7 = 17. Changing it without resizing every twenty-entry table would read past
	 * the ends of the tables or into the wrong half.
	 */
	public static int getKeySlotCount() {
	    return 10;
	}

	/**
	 * Produces a display string only for CS_LANG_ENGLISH and key codes '0' to '9'; other languages
	 * and keys leave the result null. Unlike getMultitapLabel, it calls getLocale on inputView
	 * without a null check, and it dereferences resources on the English digit path. Example:
	 * keyCode '4' with shifted true gives index 10 + 4 = 14, which is
	 * en_key4_multitap_display_upper_string.
	 */
	public static String getDigitLabel(InputView inputView, Resources resources, int keyCode, boolean shifted) {
	    String string = null;
	    Language language = LanguageResolver.fromLocale(inputView.getLocale());
	    switch (language) {
	    case CS_LANG_ENGLISH:
	        if (keyCode >= '0' && keyCode <= '9') {
	            int offset = shifted ? getKeySlotCount() : 0;
	            // keyCode - '0' turns a character code into its digit. '0' is 48, so keyCode 52
	            // ('4') gives 4.
	            int index = offset + (keyCode - '0');
	            // Resources.getString resolves the id against the active configuration and throws
	            // Resources.NotFoundException if the id has no value.
	            string = resources.getString(englishMultitapDisplayLabels[index]);
	        }
	        break;
	    }
	    return string;
	}

	/**
	 * Returns a key's label string in two stages. For languages that Engine.isIndicLanguage
	 * accepts, the native engine receives the previous and current key first, and a non-null
	 * answer is returned as is. Otherwise getKeyLabelId chooses a resource id and Resources turns
	 * it into text. The result is null when the key has no slot (id 0), when resources is null, or
	 * when no stage yields text.
	 */
	public static String getMultitapLabel(InputView inputView, Resources resources, int keyCode, int lastKeyCode, boolean shifted, boolean capitalized) {
	    String multiTapString = null;
	    Language language;
	    int resId;
	    // A null view does not fail here: the language defaults to CS_LANG_ENGLISH, so the table
	    // path still gives English labels.
	    if (inputView == null) {
	        language = Language.CS_LANG_ENGLISH;
	    } else {
	        // For a non-null view the locale is resolved on every call, so a locale change takes
	        // effect on the next key without any cached state in this class.
	        language = LanguageResolver.fromLocale(inputView.getLocale());
	    }
	    // The native query runs before the table lookup, so for these languages a non-null native
	    // answer wins even for digit keys that have a table entry.
	    if (Engine.isIndicLanguage(language)) {
	        // The casts keep only the low 16 bits of each key code, so the native query sees char
	        // values; a code above 0xFFFF would wrap.
	        char lastChar = (char)lastKeyCode;
	        char key = (char)keyCode;
	        // The native side receives language.ordinal(), the enum's declaration position.
	        // Reordering or inserting Language constants therefore changes the number passed here.
	        multiTapString = Engine.indicQueryMultitapNative(language.ordinal(), lastChar, key);
	        if (multiTapString != null) {
	            return multiTapString;
	        }
	    }
	    // Reached for non-Indic languages, and for Indic ones whose native query returned null.
	    resId = getKeyLabelId(language, keyCode, shifted, capitalized);
	    // An id of 0 marks a key with no slot, so this test keeps getString from being called with
	    // it. A null resources also gives null rather than an exception.
	    if (resId > 0 && resources != null) {
	        multiTapString = resources.getString(resId);
	    }
	    return multiTapString;
	}

	/**
	 * This convenience overload passes capitalized false, so it never reads
	 * englishCapitalizationKeyLabels.
	 */
	public static String getMultitapLabel(InputView inputView, Resources resources, int keyCode, int lastKeyCode, boolean shifted) {
	    return getMultitapLabel(inputView, resources, keyCode, lastKeyCode, shifted, false);
	}

	/**
	 * Maps a language and key to a string resource id, or 0 when the key has no label. Digits
	 * index one twenty-slot table chosen by language and, for several languages, by the engine's
	 * current LDB id. Thai '*' is the only non-digit that gets an id, taken from a star resource
	 * chosen by LDB id. Every index used for a table is offset plus digit, so it falls within 0 to
	 * 19.
	 */
	private static int getKeyLabelId(Language language, int keyCode, boolean shifted, boolean capitalized) {
	    int resId = 0;
	    // Only digit keys have a slot in the label arrays, and Thai '*' its own label, so every
	    // other key maps to 0, and callers treat 0 as "no label".
	    if ((keyCode < '0' || keyCode > '9') && !(keyCode == '*' && language == Language.CS_LANG_THAI)) {
	        return 0;
	    }
	    // shifted selects the second half of the table; getKeySlotCount returns 10.
	    int offset = shifted ? getKeySlotCount() : 0;
	    // For Thai '*' this is 42 - 48 = -6, or 4 when shifted. The Thai branch tests for a digit
	    // before indexing and takes the star path otherwise, so that value is never used.
	    int index = offset + (keyCode - '0');
		// The LDB id is read once per call, before the switch. Arabic, Bengali, English, Hindi,
		// Persian, Portuguese, Russian, Spanish, Thai and Uyghur use it to choose a variant table;
		// all other languages here ignore it.
		int ldbId = Engine.getCurrentLDBIdNative();
	    switch (language) {
		case CS_LANG_AMHARIC: resId = amharicKeyLabels[index]; break; // am
		case CS_LANG_ARABIC: // ar
			// Three fall-through pairs share tables: 801 and 806, 803 and 809, and 8001 and 8002.
			// Ids 802, 804 and 8000 each have their own table, and any other id, 0 included, uses
			// arabicKeyLabels.
			switch (ldbId) {
				case 801:
				case 806: resId = arabic801KeyLabels[index]; break;
				case 802: resId = arabic802KeyLabels[index]; break;
				case 803:
				case 809: resId = arabic803KeyLabels[index]; break;
				case 804: resId = arabic804KeyLabels[index]; break;
				case 8000: resId = arabic8000KeyLabels[index]; break;
				case 8001:
				case 8002: resId = arabic8002KeyLabels[index]; break;
				default: resId = arabicKeyLabels[index]; break;
			}
			break;
		case CS_LANG_ARMENIAN: resId = armenianKeyLabels[index]; break; // hy
		case CS_LANG_BENGALI: // bn
			// Only LDB id 923 gets the bengali923 table; every other Bengali id gets
			// bengaliKeyLabels.
			if (ldbId == 923) {
				resId = bengali923KeyLabels[index];
			} else {
				resId = bengaliKeyLabels[index];
			}
			break;
		case CS_LANG_BULGARIAN: resId = bulgarianKeyLabels[index]; break; // bg
	    // CS_LANG_CHS borrows the English tables, so its digit keys show English labels. It
	    // follows the capitalized flag but never takes the LDB 109 variant.
	    case CS_LANG_CHS:
	        if (capitalized) {
	            resId = englishCapitalizationKeyLabels[index];
	        } else {
	            resId = englishKeyLabels[index];
	        }
	        break;
	    // CS_LANG_CHT ignores both the capitalized flag and the LDB id.
	    case CS_LANG_CHT:
	        resId = bopomofoKeyLabels[index];
	        break;
		case CS_LANG_CZECH: resId = czechKeyLabels[index]; break; // cs
		case CS_LANG_DANISH: resId = danishKeyLabels[index]; break; // da
		case CS_LANG_DUTCH: resId = dutchKeyLabels[index]; break; // nl
		case CS_LANG_ENGLISH:
			// Order matters here: capitalized is tested first, so English with LDB id 109 and
			// capitalized true still gets englishCapitalizationKeyLabels, not english109KeyLabels.
			if (capitalized) {
				resId = englishCapitalizationKeyLabels[index];
			} else if (ldbId == 109) {
				resId = english109KeyLabels[index];
			} else {
				resId = englishKeyLabels[index];
			}
			break;
		// These four languages share englishKeyLabels and ignore both the capitalized flag and the
		// LDB id.
		case CS_LANG_HINGLISH:
		case CS_LANG_INDONESIAN:
		case CS_LANG_MALAY:
		case CS_LANG_SWAHILI:
			resId = englishKeyLabels[index];
			break;
		case CS_LANG_FINNISH: resId = finnishKeyLabels[index]; break; // fi
		case CS_LANG_FRENCH: resId = frenchKeyLabels[index]; break; // fr
		// Georgian's table repeats its ten ids, so shifted Georgian digits read the same resources
		// as unshifted ones.
		case CS_LANG_GEORGIAN: resId = georgianKeyLabels[index]; break; // ka
		case CS_LANG_GERMAN: resId = germanKeyLabels[index]; break; // de
		case CS_LANG_GREEK: resId = greekKeyLabels[index]; break; // el
		case CS_LANG_GUJARATI: resId = gujaratiKeyLabels[index]; break; // gu
		case CS_LANG_HAUSA: resId = hausaKeyLabels[index]; break; // ha
		// Hebrew's table also repeats its ten ids, whatever the shifted flag.
		case CS_LANG_HEBREW: resId = hebrewKeyLabels[index]; break; // he
		case CS_LANG_HINDI: // hi
			// Four ids fall through to hindi902KeyLabels and two ids (906 and 908) to
			// hindi906KeyLabels. Ids 903, 904 and 9001 have their own tables, and any other id
			// uses hindiKeyLabels.
			switch (ldbId) {
				case 902:
				case 909:
				case 9000:
				case 9008: resId = hindi902KeyLabels[index]; break;
				case 903: resId = hindi903KeyLabels[index]; break;
				case 904: resId = hindi904KeyLabels[index]; break;
				case 906:
				case 908: resId = hindi906KeyLabels[index]; break;
				case 9001: resId = hindi9001KeyLabels[index]; break;
				default: resId = hindiKeyLabels[index]; break;
			}
			break;
		case CS_LANG_HUNGARIAN: resId = hungarianKeyLabels[index]; break; // hu
		case CS_LANG_ITALIAN: resId = italianKeyLabels[index]; break; // it
		case CS_LANG_KANNADA: resId = kannadaKeyLabels[index]; break; // kn
		case CS_LANG_KHMER: resId = khmerKeyLabels[index]; break; // km
		case CS_LANG_LAO: resId = laoKeyLabels[index]; break; // lo
		case CS_LANG_LITHUANIAN: resId = lithuanianKeyLabels[index]; break; // lt
		case CS_LANG_MALAYALAM: resId = malayalamKeyLabels[index]; break; // ml
		case CS_LANG_MARATHI: resId = marathiKeyLabels[index]; break; // mr
		case CS_LANG_MYANMAR: resId = myanmarKeyLabels[index]; break; // my
		case CS_LANG_NORWEGIAN: resId = norwegianKeyLabels[index]; break; // no
		case CS_LANG_ORIYA: resId = oriyaKeyLabels[index]; break; // or
		case CS_LANG_PUNJABI: resId = punjabiKeyLabels[index]; break; // pa
		case CS_LANG_PERSIAN: // fa
			// Ids 462 and 468 share one table, and 463 and 469 share another; every other Persian
			// id gets persianKeyLabels.
			switch (ldbId) {
				case 462:
				case 468: resId = persian462KeyLabels[index]; break;
				case 463:
				case 469: resId = persian463KeyLabels[index]; break;
				default: resId = persianKeyLabels[index]; break;
			}
			break;
		case CS_LANG_POLISH: resId = polishKeyLabels[index]; break; // pl
		case CS_LANG_PORTUGUESE: // pt
			// Only LDB id 601 changes the Portuguese table.
			if (ldbId == 601) {
				resId = portuguese601KeyLabels[index];
			} else {
				resId = portugueseKeyLabels[index];
			}
			break;
		case CS_LANG_ROMANIAN: resId = romanianKeyLabels[index]; break; // ro
		case CS_LANG_RUSSIAN: // ru
			// Id 201 has its own table; 202, 207 and 208 share one; every other id, including 0,
			// uses russianKeyLabels.
			switch (ldbId) {
				case 201:
					resId = russian201KeyLabels[index];
					break;
				case 202:
				case 207:
				case 208:
					resId = russian202KeyLabels[index];
					break;
				default:
					resId = russianKeyLabels[index];
					break;
			}
			break;
		case CS_LANG_SLOVAK: resId = slovakKeyLabels[index]; break; // sk
		case CS_LANG_SLOVENIAN: resId = slovenianKeyLabels[index]; break; // sl
		case CS_LANG_SPANISH: // es
			// Only LDB id 501 changes the Spanish table.
			if (ldbId == 501) {
				resId = spanish501KeyLabels[index];
			} else {
				resId = spanishKeyLabels[index];
			}
			break;
		case CS_LANG_SWEDISH: resId = swedishKeyLabels[index]; break; // sv
	    case CS_LANG_TAGALOG:
	        resId = tagalogKeyLabels[index];
	        break;
		case CS_LANG_TAMIL: resId = tamilKeyLabels[index]; break; // ta
		case CS_LANG_TELUGU: resId = teluguKeyLabels[index]; break; // te
		// Thai is the only language that reaches this switch with '*' as well as digits, because
		// the guard at the top lets Thai '*' through.
		case CS_LANG_THAI:
			// This re-check for a digit keeps the negative star index from being used to read an
			// array.
			if (keyCode >= '0' && keyCode <= '9') {
				switch (ldbId) {
					// Nine variant tables cover fourteen LDB ids. The pairs 364/368, 366/369,
					// 3601/3608, 3602/3606 and 3603/3607 share tables.
					case 361:
						resId = thai361KeyLabels[index]; break;
					case 362:
						resId = thai362KeyLabels[index]; break;
					case 363:
						resId = thai363KeyLabels[index]; break;
					case 364:
					case 368:
						resId = thai364KeyLabels[index]; break;
					case 366:
					case 369:
						resId = thai366KeyLabels[index]; break;
					case 3600:
						resId = thai3600KeyLabels[index]; break;
					case 3601:
					case 3608:
						resId = thai3601KeyLabels[index]; break;
					case 3602:
					case 3606:
						resId = thai3602KeyLabels[index]; break;
					case 3603:
					case 3607:
						resId = thai3603KeyLabels[index]; break;
					default:
						resId = thaiKeyLabels[index];
						break;
				}
			} else if (keyCode == '*') {
				// The star key gets one id whatever the shifted flag. Only 362 and the pair
				// 3603/3607 have their own star resources. Every other Thai LDB id, including
				// those with their own digit tables, gets th_key_star_string.
				switch (ldbId) {
					case 362: resId = R.string.th362_key_star_string; break;
					case 3603:
					case 3607: resId = R.string.th3603_key_star_string; break;
					default: resId = R.string.th_key_star_string; break;
				}
			}
			break;
		// Tibetan's table has distinct bo_ shift resources in its second half, so shifted Tibetan
		// digits read different strings from unshifted ones.
		case CS_LANG_TIBETAN: resId = tibetanKeyLabels[index]; break; // bo
		// Turkish and Ukrainian read tr_ and uk_ upper resources in their second halves.
		case CS_LANG_TURKISH: resId = turkishKeyLabels[index]; break; // tr
		case CS_LANG_UKRAINIAN: resId = ukrainianKeyLabels[index]; break; // uk
		// Urdu's table repeats ur_key0 to ur_key9, so shifting has no effect on Urdu labels.
		case CS_LANG_URDU: resId = urduKeyLabels[index]; break; // ur
		case CS_LANG_UYGHUR: // ug
			// Ids 941 and 948 share uyghur941KeyLabels; any other id uses uyghurKeyLabels.
			switch (ldbId) {
				case 941:
				case 948:
					resId = uyghur941KeyLabels[index];
					break;
				default:
					resId = uyghurKeyLabels[index];
					break;
			}
			break;
		// Vietnamese reads vi_ upper resources from index 10.
		case CS_LANG_VIETNAMESE: resId = vietnameseKeyLabels[index]; break; // vi
		// Languages with no case above, such as Croatian, Nepali, Assamese, Cebuano and Hangul,
		// land here and read english109KeyLabels.
		default:
			resId = english109KeyLabels[index];
	        break;
	    }
	    // Every path past the early return assigns an id from a table or a Thai star resource, so
	    // 0 comes back only from the guard.
	    return resId;
	}

	/**
	 * Returns a layout XML resource id: kbd_9keys_chs for CS_LANG_CHS, and
	 * kbd_9keys_qwerty_en_fill for every other language, CS_LANG_CHT included.
	 */
	public static int getKeyboardXml(Language language, boolean landscape) {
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
	 * True only when the view's locale resolves to Thai and keyCode is '*'. A null view returns
	 * false instead of failing. By contrast, isAmharic, isRightToLeft, isSpaceDelimited, isTibetan
	 * and getCursorShift call getLocale on the view without a null check.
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

	/**
	 * Sixteen color resource ids, read only through getPaletteColor, which wraps positions onto
	 * them with a modulo. For example, position 17 gives 17 % 16 = 1, candidate_selection_block2.
	 */
	private static final int[] candidateBlockColors = new int[] {
	    R.color.candidate_selection_block1, R.color.candidate_selection_block2, R.color.candidate_selection_block3,
	    R.color.candidate_selection_block4, R.color.candidate_selection_block5, R.color.candidate_selection_block6,
	    R.color.candidate_selection_block7, R.color.candidate_selection_block8, R.color.candidate_selection_block9,
	    R.color.candidate_selection_block10, R.color.candidate_selection_block11, R.color.candidate_selection_block12,
	    R.color.candidate_selection_block13, R.color.candidate_selection_block14, R.color.candidate_selection_block15,
		R.color.candidate_selection_block16
	};

    /**
     * Maps '*' to row 10, '#' to row 11 and '0' to '9' to rows 0 to 9. Any other key keeps index
     * -1 and returns an empty string, not null. With isAlternateKey the landscape flag is ignored
     * and column 1 of keyAltSymbolTable is read. Otherwise landscape selects column 0 of
     * keySymbolTable, the key itself, and portrait selects column 1. Example: keyCode '6' in
     * portrait, not alternate, gives keySymbolTable[6][1], "@".
     */
    public static String getKeySymbol(int keyCode, boolean isLandscape, boolean isAlternateKey) {
        String symbol;
        int index = -1;
        // '*' (42) and '#' (35) both lie below '0' (48). These explicit rows are what keep them
        // out of the digit subtraction below.
        if (keyCode == '*') {
            index = 10;
        } else if (keyCode == '#') {
            index = 11;
        } else if (keyCode >= '0' && keyCode <= '9') {
            // The digit subtracts '0' (48), so '7' (55) selects row 7.
            index =  keyCode - '0';
        }
        // The branches above produce only -1 or a value from 0 to 11, so only an unrecognised key
        // returns here.
        if (index < 0 || index > 12) {
            return "";
        }
        if ( isAlternateKey ) {
        	symbol = keyAltSymbolTable[index][1];
        } else {
        	// A landscape caller gets back the character it pressed, for example "5" for '5'.
        	symbol = keySymbolTable[index][isLandscape ? 0 : 1];
        }
        return symbol;
    }

   /**
    * Uses the same index mapping and empty-string fallback as getKeySymbol, but reads column 2 of
    * each table. In landscape without the alternate flag it still returns column 0, so both
    * methods give the key's own character there. With isAlternateKey, column 2 equals column 1 in
    * every row, so the result matches getKeySymbol.
    */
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
        	symbol = keyAltSymbolTable[index][2];
        } else {
        	// Portrait, non-alternate keys get the escaped character in column 2. For example, '9'
        	// reads keySymbolTable[9][2], the same string as '#' in row 11.
        	symbol = keySymbolTable[index][isLandscape ? 0 : 2];
        }
        return symbol;
    }

    // Maps the letters of the top QWERTY row to the digits printed on them.
    public static String getKeyDigit(int keyCode) {
    	// Only the ten listed lower-case letters have a digit; upper-case letters and all other
    	// codes return the empty string, not null. In keyboard order q w e r t y u i o p, the
    	// results run "1" to "9" and then "0", so 'r' gives "4".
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

    /**
     * True only when the locale resolves to CS_LANG_AMHARIC. The view must be non-null, because
     * getLocale is called without a check.
     */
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
     * Returns null unless the locale resolves to Amharic and keyCode is '1' or one of the listed
     * hex codes. '1' gives a fixed twenty-character string of consecutive code points, 0x1369 to
     * 0x137C. Every hex case returns a string whose first character is the key code itself,
     * followed by further characters.
     */
    public static String getAmharicDigits(InputView inputView, int keyCode) {
    	String result = null;
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		if (language == Language.CS_LANG_AMHARIC) {
	    	switch (keyCode) {
	    	case '1':
	    		result = "\u1369\u136A\u136B\u136C\u136D\u136E\u136F\u1370\u1371\u1372\u1373\u1374\u1375\u1376\u1377\u1378\u1379\u137A\u137B\u137C";
	    		break;

	    	// Most of these cases list the key code followed by the code points just above it in
	    	// ascending order, seven or eight characters in all.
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
	    	// Cases 0x135F to 0x1368 return the same ten code points, 0x135F to 0x1368, each time
	    	// with the pressed one first. From 0x1360 on, the rest follow in ascending order with
	    	// 0x135F moved to the end. For example, 0x1362 gives 0x1362, 0x1360, 0x1361, 0x1363 to
	    	// 0x1368, then 0x135F.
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
		// A key with no case, or any non-Amharic language, leaves result null.
		return result;
    }

    /**
     * True for exactly five languages: Arabic, Hebrew, Persian, Urdu and Uyghur. Every other
     * language, including any Language value added later, returns false. The view must be
     * non-null.
     */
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
     * True for '0' to '9' in any language, and for '*' only when isThaiStarKey confirms a Thai
     * locale. '#' and letters never count as input characters here.
     */
    public static boolean isInputChar(InputView inputView, int keyCode) {
		Language language = LanguageResolver.fromLocale(inputView.getLocale());
		language.ordinal();
    	return (keyCode >= '0' && keyCode <= '9') || isThaiStarKey(inputView, keyCode);
    }

    /**
     * Defaults to true, so any language not listed, including new ones, counts as space-delimited.
     * The twenty-five listed languages return false.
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

    /**
     * True only for CS_LANG_TIBETAN; the view must be non-null.
     */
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
     * Returns 1, -1 or 0 depending on the language. Six languages give 1, seven give -1, Russian
     * depends on the LDB id, and all others give 0.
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
			// Ids 202, 207 and 208 give -1; they are the same ids that select russian202KeyLabels
			// in getKeyLabelId. Any other Russian id gives 0.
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

    /**
     * Returns the caption for a function key. The symbols, digits and pinyin switch keys get
     * literal strings chosen by language. Go-back, the four negative enter action codes, the
     * confirm enter key and the smart mode key each read a per-language resource, with an English
     * resource as the default. Any other primaryCode returns null. resources is dereferenced only
     * on the resource branches.
     */
    public static String getKeyLabel(InputContext ic, Resources resources, int primaryCode) {
        String result = null;
        // This call runs for every key code, including codes that end up returning null, so a null
        // ic throws even when no label would be produced.
        // Every inner switch below selects on this value, the language of ic.
        Language languageType = ic.getLanguageType();
        // Cases are keyed on LatinIME constants and on raw negative codes. Each outer case ends
        // with break, so no key runs into another key's switch.
        switch (primaryCode) {

        // symbol keyboard switch keys
        case LatinIME.KEYCODE_NINE_KEY_SYMBOLS:
        // Both key codes share the inner switch below, so they always show the same caption.
        case LatinIME.KEYCODE_SYMBOLS_PAGE:
            // The two Chinese languages get literal strings written in the code rather than
            // resources. Every other language sees the same ASCII "#@:)".
            switch (languageType) {
            case CS_LANG_CHS:
                result = "符号";
                break;

            case CS_LANG_CHT:
                result = "符號";
                break;

            default:
                result = "#@:)";
                break;
            }
            break;

        // number keyboard switch key
        case LatinIME.KEYCODE_DIGITS:
            // The same pattern applies here: literal strings for CHS and CHT, and "Num" for every
            // other language.
            switch (languageType) {
            case CS_LANG_CHS:
                result = "数字";
                break;

            case CS_LANG_CHT:
                result = "數位";
                break;

            default:
                result = "Num";
                break;
            }
            break;

        // pinyin keyboard switch key
        case LatinIME.KEYCODE_PINYIN:
            // Only CS_LANG_CHT gets a different caption; CHS and every other language share the
            // default literal.
            switch (languageType) {
            case CS_LANG_CHT:
                result = "注音";
                break;

            default:
                result = "拼音";
                break;
            }
            break;

        // go back key
        case LatinIME.KEYCODE_GO_BACK:
            // Each listed language reads its own resource id. Any language not listed, including
            // ones added to Language later, gets the English resource from the default branch.
            // Resources.getString throws Resources.NotFoundException if an id has no value for the
            // active configuration.
            switch (languageType) {

            // The enter switches below list the same languages as this one. Every case ends in
            // break, so the order of cases has no effect on the result.
            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_go_back);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_go_back);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_go_back);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_go_back);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_go_back);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_go_back);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_go_back);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_go_back);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_go_back);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_go_back);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_go_back);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_go_back);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_go_back);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_go_back);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_go_back);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_go_back);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_go_back);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_go_back);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_go_back);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_go_back);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_go_back);
                break;

            // Here, unlike the three switch keys above, both Chinese languages read resources with
            // chs_ and cht_ prefixes rather than literals.
            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_go_back);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_go_back);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_go_back);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_go_back);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_go_back);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_go_back);
                break;
            
            // Hinglish has its own hin_ resource rather than sharing Hindi's hi_ one, although
            // getKeyLabelId gives Hinglish the English digit table.
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_go_back);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_go_back);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_go_back);
                break;

            // Assamese, Nepali, Cebuano and Croatian have go-back resources here but no case in
            // getKeyLabelId, where they fall to english109KeyLabels.
            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_go_back);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_go_back);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_go_back);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_go_back);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_go_back);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_go_back);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_go_back);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_go_back);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_go_back);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_go_back);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_go_back);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_go_back);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_go_back);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_go_back);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_go_back);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_go_back);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_go_back);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_go_back);
                break;
                
            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_go_back);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_go_back);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_go_back);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_go_back);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_go_back);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_go_back);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_go_back);
                break;

            // Malay and Indonesian share englishKeyLabels for digit keys, yet they still get
            // separate ms_ and in_ go-back resources.
            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_go_back);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_go_back);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_go_back);
                break;

            // Any Language value without a case here, Hangul for example, gets the English go-back
            // resource.
            default:
                result =  resources.getString(R.string.en_key_label_go_back);
                break;
            }
            break;

        // enter key in "send" mode
        case -205:
            // Key code -205 runs a parallel switch that reads _key_label_enter_send resources,
            // with the same English default. The switches are independent copies, so a language
            // added to one but not the others shows English on the keys it was left out of.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_send);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_send);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_send);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_send);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_send);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_send);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_send);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_send);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_send);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_send);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_send);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_send);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_send);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_send);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_send);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_send);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_send);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_send);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_send);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_send);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_send);
                break;

            // CS_LANG_CHS and CS_LANG_CHT have their own send resources, as in the go-back switch.
            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_send);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_send);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_send);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_send);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_send);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_send);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_send);
                break;

            // Hinglish again reads its own hin_ send resource, separate from Hindi's.
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_send);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_send);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_send);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_send);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_send);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_send);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_send);
                break;

            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_send);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_send);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_send);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_send);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_send);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_send);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_send);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_send);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_send);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_send);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_send);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_send);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_send);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_send);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_send);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_send);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_send);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_send);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_send);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_send);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_send);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_send);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_send);
                break;

            // Languages not listed fall back to en_key_label_enter_send.
            default:
                result =  resources.getString(R.string.en_key_label_enter_send);
                break;
            }
            break;

        // enter key in "done" mode
        case -203:
            // Key code -203 reads _key_label_enter_done resources; its language cases mirror the
            // send switch.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_done);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_done);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_done);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_done);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_done);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_done);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_done);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_done);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_done);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_done);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_done);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_done);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_done);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_done);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_done);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_done);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_done);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_done);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_done);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_done);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_done);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_done);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_done);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_done);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_done);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_done);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_done);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_done);
                break;
            
            // Hinglish is placed after Marathi here, as in the send switch. Placement within a
            // switch has no effect, because every case breaks.
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_done);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_done);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_done);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_done);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_done);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_done);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_done);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_done);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_done);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_done);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_done);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_done);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_done);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_done);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_done);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_done);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_done);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_done);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_done);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_done);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_done);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_done);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_done);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_done);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_done);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_done);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_done);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_done);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_done);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_done);
                break;

            // Unlisted languages get en_key_label_enter_done.
            default:
                result =  resources.getString(R.string.en_key_label_enter_done);
                break;
            }
            break;

        // enter key in "next" mode
        case -202:
            // Key code -202 reads _key_label_enter_next resources, with the same language cases
            // and English default.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_next);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_next);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_next);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_next);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_next);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_next);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_next);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_next);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_next);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_next);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_next);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_next);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_next);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_next);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_next);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_next);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_next);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_next);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_next);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_next);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_next);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_next);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_next);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_next);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_next);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_next);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_next);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_next);
                break;
            
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_next);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_next);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_next);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_next);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_next);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_next);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_next);
                break;
               
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_next);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_next);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_next);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_next);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_next);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_next);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_next);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_next);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_next);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_next);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_next);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_next);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_next);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_next);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_next);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_next);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_next);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_next);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_next);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_next);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_next);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_next);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_next);
                break;

            // Unlisted languages get en_key_label_enter_next.
            default:
                result =  resources.getString(R.string.en_key_label_enter_next);
                break;
            }
            break;

        // enter key in "go" mode
        case -201:
            // Key code -201 reads _key_label_enter_go resources, with the same language cases and
            // English default.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_go);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_go);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_go);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_go);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_go);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_go);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_go);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_go);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_go);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_go);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_go);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_go);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_go);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_go);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_go);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_go);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_go);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_go);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_go);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_go);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_go);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_go);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_go);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_go);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_go);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_go);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_go);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_go);
                break;

            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_go);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_go);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_go);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_go);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_go);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_go);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_go);
                break;

            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_go);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_go);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_go);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_go);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_go);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_go);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_go);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_go);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_go);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_go);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_go);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_go);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_go);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_go);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_go);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_go);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_go);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_go);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_go);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_go);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_go);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_go);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_go);
                break;

            // Unlisted languages get en_key_label_enter_go.
            default:
                result =  resources.getString(R.string.en_key_label_enter_go);
                break;
            }
            break;
            
        // enter key in "confirm" mode
        case LatinIME.KEYCODE_ENTER:
            // The KEYCODE_ENTER constant reads _key_label_enter_confirm resources. The four action
            // codes above are written as raw negative numbers instead.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_enter_confirm);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_enter_confirm);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_enter_confirm);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_enter_confirm);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_enter_confirm);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_enter_confirm);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_enter_confirm);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_enter_confirm);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_enter_confirm);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_enter_confirm);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_enter_confirm);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_enter_confirm);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_enter_confirm);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_enter_confirm);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_enter_confirm);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_enter_confirm);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_enter_confirm);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_enter_confirm);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_enter_confirm);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_enter_confirm);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_enter_confirm);
                break;

            case CS_LANG_CHS:
                result =  resources.getString(R.string.chs_key_label_enter_confirm);
                break;

            case CS_LANG_CHT:
                result =  resources.getString(R.string.cht_key_label_enter_confirm);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_enter_confirm);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_enter_confirm);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_enter_confirm);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_enter_confirm);
                break;

            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_enter_confirm);
                break;
                
            case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_enter_confirm);
                break;
                
            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_enter_confirm);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_enter_confirm);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_enter_confirm);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_enter_confirm);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_enter_confirm);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_enter_confirm);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_enter_confirm);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_enter_confirm);
                break;

            case CS_LANG_KANNADA:
                result =  resources.getString(R.string.kn_key_label_enter_confirm);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_enter_confirm);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_enter_confirm);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_enter_confirm);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_enter_confirm);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_enter_confirm);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_enter_confirm);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_enter_confirm);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_enter_confirm);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_enter_confirm);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_enter_confirm);
                break;
                
            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_enter_confirm);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_enter_confirm);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_enter_confirm);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_enter_confirm);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_enter_confirm);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_enter_confirm);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_enter_confirm);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_enter_confirm);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_enter_confirm);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_enter_confirm);
                break;

            // Unlisted languages get en_key_label_enter_confirm.
            default:
                result =  resources.getString(R.string.en_key_label_enter_confirm);
                break;
            }
            break;

        // smart mode switch key
        case -116:
            // Key code -116 reads _key_label_smart_mode resources. This switch has no case for
            // CS_LANG_CHS or CS_LANG_CHT, so both fall to the default and show
            // en_key_label_smart_mode. Every other key in this method gives them their own
            // resource or literal.
            switch (languageType) {

            case CS_LANG_BULGARIAN:
                result =  resources.getString(R.string.bg_key_label_smart_mode);
                break;

            case CS_LANG_CZECH:
                result =  resources.getString(R.string.cs_key_label_smart_mode);
                break;

            case CS_LANG_DANISH:
                result =  resources.getString(R.string.da_key_label_smart_mode);
                break;

            case CS_LANG_GERMAN:
                result =  resources.getString(R.string.de_key_label_smart_mode);
                break;
            case CS_LANG_GREEK:
                result =  resources.getString(R.string.el_key_label_smart_mode);
                break;

            case CS_LANG_SPANISH:
                result =  resources.getString(R.string.es_key_label_smart_mode);
                break;

            case CS_LANG_FINNISH:
                result =  resources.getString(R.string.fi_key_label_smart_mode);
                break;

            case CS_LANG_FRENCH:
                result =  resources.getString(R.string.fr_key_label_smart_mode);
                break;

            case CS_LANG_HUNGARIAN:
                result =  resources.getString(R.string.hu_key_label_smart_mode);
                break;

            case CS_LANG_ITALIAN:
                result =  resources.getString(R.string.it_key_label_smart_mode);
                break;

            case CS_LANG_LITHUANIAN:
                result =  resources.getString(R.string.lt_key_label_smart_mode);
                break;

            case CS_LANG_DUTCH:
                result =  resources.getString(R.string.nl_key_label_smart_mode);
                break;

            case CS_LANG_NORWEGIAN:
                result =  resources.getString(R.string.no_key_label_smart_mode);
                break;

            case CS_LANG_POLISH:
                result =  resources.getString(R.string.pl_key_label_smart_mode);
                break;

            case CS_LANG_PORTUGUESE:
                result =  resources.getString(R.string.pt_key_label_smart_mode);
                break;

            case CS_LANG_ROMANIAN:
                result =  resources.getString(R.string.ro_key_label_smart_mode);
                break;

            case CS_LANG_RUSSIAN:
                result =  resources.getString(R.string.ru_key_label_smart_mode);
                break;

            case CS_LANG_SLOVAK:
                result =  resources.getString(R.string.sk_key_label_smart_mode);
                break;

            case CS_LANG_SLOVENIAN:
                result =  resources.getString(R.string.sl_key_label_smart_mode);
                break;

            case CS_LANG_SWEDISH:
                result =  resources.getString(R.string.sv_key_label_smart_mode);
                break;

            case CS_LANG_UKRAINIAN:
                result =  resources.getString(R.string.uk_key_label_smart_mode);
                break;

            case CS_LANG_ARABIC:
                result =  resources.getString(R.string.ar_key_label_smart_mode);
                break;

            case CS_LANG_PERSIAN:
                result =  resources.getString(R.string.fa_key_label_smart_mode);
                break;

            case CS_LANG_HEBREW:
                result =  resources.getString(R.string.he_key_label_smart_mode);
                break;

            case CS_LANG_HINDI:
                result =  resources.getString(R.string.hi_key_label_smart_mode);
                break;
                
             case CS_LANG_HINGLISH:
                result =  resources.getString(R.string.hin_key_label_smart_mode);
                break;
                
            case CS_LANG_MARATHI:
                result =  resources.getString(R.string.mr_key_label_smart_mode);
                break;

            case CS_LANG_BENGALI:
                result =  resources.getString(R.string.bn_key_label_smart_mode);
                break;

            case CS_LANG_ASSAMESE:
                result =  resources.getString(R.string.as_key_label_smart_mode);
                break;

            case CS_LANG_PUNJABI:
                result =  resources.getString(R.string.pa_key_label_smart_mode);
                break;

            case CS_LANG_ORIYA:
                result =  resources.getString(R.string.or_key_label_smart_mode);
                break;

            case CS_LANG_URDU:
                result =  resources.getString(R.string.ur_key_label_smart_mode);
                break;

            case CS_LANG_TAMIL:
                result =  resources.getString(R.string.ta_key_label_smart_mode);
                break;
                
            case CS_LANG_NEPALI:
                result =  resources.getString(R.string.ne_key_label_smart_mode);
                break;

            case CS_LANG_TELUGU:
                result =  resources.getString(R.string.te_key_label_smart_mode);
                break;

            case CS_LANG_KANNADA:
               result =  resources.getString(R.string.kn_key_label_smart_mode);
                break;

            case CS_LANG_MALAYALAM:
                result =  resources.getString(R.string.ml_key_label_smart_mode);
                break;

            case CS_LANG_THAI:
                result =  resources.getString(R.string.th_key_label_smart_mode);
                break;

            case CS_LANG_TURKISH:
                result =  resources.getString(R.string.tr_key_label_smart_mode);
                break;

            case CS_LANG_VIETNAMESE:
                result =  resources.getString(R.string.vi_key_label_smart_mode);
                break;

            case CS_LANG_ARMENIAN:
                result =  resources.getString(R.string.hy_key_label_smart_mode);
                break;

            case CS_LANG_GEORGIAN:
                result =  resources.getString(R.string.ka_key_label_smart_mode);
                break;

            case CS_LANG_AMHARIC:
                result =  resources.getString(R.string.am_key_label_smart_mode);
                break;

            case CS_LANG_UYGHUR:
                result =  resources.getString(R.string.ug_key_label_smart_mode);
                break;

            case CS_LANG_SWAHILI:
                result =  resources.getString(R.string.sw_key_label_smart_mode);
                break;

            case CS_LANG_GUJARATI:
                result =  resources.getString(R.string.gu_key_label_smart_mode);
                break;

            case CS_LANG_HAUSA:
                result =  resources.getString(R.string.ha_key_label_smart_mode);
                break;

            case CS_LANG_LAO:
                result =  resources.getString(R.string.lo_key_label_smart_mode);
                break;

            case CS_LANG_TIBETAN:
                result =  resources.getString(R.string.bo_key_label_smart_mode);
                break;

            case CS_LANG_KHMER:
                result =  resources.getString(R.string.km_key_label_smart_mode);
                break;

            case CS_LANG_MYANMAR:
                result =  resources.getString(R.string.my_key_label_smart_mode);
                break;

            case CS_LANG_TAGALOG:
                result =  resources.getString(R.string.tl_key_label_smart_mode);
                break;

            case CS_LANG_CEBUANO:
                result =  resources.getString(R.string.ce_key_label_smart_mode);
                break;

            case CS_LANG_MALAY:
                result =  resources.getString(R.string.ms_key_label_smart_mode);
                break;

            case CS_LANG_INDONESIAN:
                result =  resources.getString(R.string.in_key_label_smart_mode);
                break;

            case CS_LANG_CROATIAN:
                result =  resources.getString(R.string.hr_key_label_smart_mode);
                break;

            default:
                result =  resources.getString(R.string.en_key_label_smart_mode);
                break;
            } //smart mode label
            break;
            
        // Any other key code, including ordinary character keys, returns null without touching
        // resources.
        default:
            break;
        }
        // A null result means the key has no caption from this method.
        return result;
    }

	/*
	 * Key label helpers: the stroke character lookup, the symbol page and ellipsis labels,
	 * the palette colour lookup, and the full-width and T9 digit string conversions.
	 *
	 * Used here and declared with the rest of the class:
	 *   private static final int[] candidateBlockColors;
	 */
    public static String getSymbolPageLabel(InputContext inputContext, Resources res) {
        // Every branch of the switch below, default included, assigns an id. Unlisted languages
        // such as Urdu, Bengali and the European languages all get symbols_page_latin_more.
        int resId = 0;
        // Unlike the InputView helpers, this method takes the language directly from inputContext;
        // a null inputContext fails here.
        Language type = inputContext.getLanguageType();

        switch (type) {
            case CS_LANG_ARABIC:
                resId = R.string.symbols_page_arabic;
                break;
            case CS_LANG_PERSIAN:
                resId = R.string.symbols_page_persian;
                break;
            case CS_LANG_HINDI:
                resId = R.string.symbols_page_hindi;
                break;
            case CS_LANG_LAO:
                resId = R.string.symbols_page_lao;
                break;
            case CS_LANG_KHMER:
                resId = R.string.symbols_page_khmer;
                break;
            case CS_LANG_GUJARATI:
                resId = R.string.symbols_page_gujarati;
                break;
            case CS_LANG_MYANMAR:
                resId = R.string.symbols_page_myanmar;
                break;
            case CS_LANG_PUNJABI:
                resId = R.string.symbols_page_punjabi;
                break;
            // CS_LANG_CHT and CS_LANG_CHS share symbols_page_chinese through fall-through.
            case CS_LANG_CHT:
            case CS_LANG_CHS:
                resId = R.string.symbols_page_chinese;
                break;
            case CS_LANG_VIETNAMESE:
                resId = R.string.symbols_page_vietnamese;
                break;
            case CS_LANG_THAI:
                resId = R.string.symbols_page_thai;
                break;
            default:
                resId = R.string.symbols_page_latin_more;
                break;
        }

        String ret = null;
        // A null res gives a null label instead of an exception, so callers must handle a null
        // result.
        if (resId > 0 && res != null) {
            ret = res.getString(resId);
        }

        return ret;
    }

    /**
     * Shifts only the ASCII letters A to Z and a to z; digits, punctuation and spaces are copied
     * unchanged. Adding 0xFEE0 moves each letter into the Unicode fullwidth forms block: 'A'
     * (0x41) becomes 0xFF21 and 'z' (0x7A) becomes 0xFF5A. A null src comes back as null, and an
     * empty one as an empty string.
     */
    public static String toFullWidth(String src) {
        if (src != null) {
            // toCharArray returns a new array, so the edits below do not change the caller's
            // string; a fresh String is built from the array afterwards.
            char[] chars = src.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                if (    (chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z')) {
                    chars[i] += 0x00FEE0;
                }
            }

            src = String.valueOf(chars);
        }

        return src;
    }

    /**
     * Maps letters to phone-keypad digits: a to c give 2, d to f 3, g to i 4, j to l 5, m to o 6,
     * p to s 7, t to v 8, and w to z 9. Characters outside a to z after lower-casing are dropped,
     * so "a1b" gives "22" and the result can be shorter than the input. Null or empty input
     * returns null, not an empty string. Example: "Hello" becomes "43556".
     */
    public static String toT9Digits(String key) {
        String ret = null;
        if (key != null && key.length() > 0) {
            ret = "";
            char ch;
            for (int i = 0; i < key.length(); ++i) {
                // Lower-casing first makes upper-case letters map like their lower-case forms, so
                // 'H' and 'h' both give '4'.
                ch = key.toLowerCase().charAt(i);

                if (ch >= 'a' && ch <= 'c') {
                    ret += '2';
                } else if (ch >= 'd' && ch <= 'f') {
                    ret += '3';
                } else if (ch >= 'g' && ch <= 'i') {
                    ret += '4';
                } else if (ch >= 'j' && ch <= 'l') {
                    ret += '5';
                } else if (ch >= 'm' && ch <= 'o') {
                    ret += '6';
                } else if (ch >= 'p' && ch <= 's') {
                    // The 7 and 9 ranges cover four letters each (p q r s and w x y z); every
                    // other digit covers three.
                    ret += '7';
                } else if (ch >= 't' && ch <= 'v') {
                    ret += '8';
                } else if (ch >= 'w' && ch <= 'z') {
                    ret += '9';
                }
            }
        }
        return ret;
    }

    // return the stroke code of the predefined stroke key ('1'..'6')
    public static int getStrokeCharacter(int strokeKeyId) {
        // strokeKeyId values 49 to 54 are the character codes of '1' to '6'; any other id returns
        // 0.
        int stroke = 0;
        switch (strokeKeyId) {
            case 49:
                stroke = 0x4E00; // heng "一"
                break;
            case 50:
                stroke = 0x4E28; // shu "丨"
                break;
            case 51:
                stroke = 0x4E3F; // pie "丿"
                break;
            case 52:
                stroke = 0x4E36; // dian "丶"
                break;
            case 53:
                stroke = 0x4E5B; // zhe "乛"
                break;
            case 54:
                stroke = 0xFF1F; // any stroke "？"
                break;
        }

        return stroke;
    }

    /**
     * Non-Chinese languages get the literal three ASCII dots rather than a localized resource. A
     * null inputContext fails at the language lookup.
     */
    public static String getEllipsisLabel(InputContext inputContext) {
        String ellipsis = null;
        // The Chinese languages get null; the others get "...".
        Language type = inputContext.getLanguageType();

        switch (type) {
            case CS_LANG_CHS:
            case CS_LANG_CHT:
                break;
            default:
                ellipsis = "...";
                break;
        }

        return ellipsis;
    }

    /**
     * pos % 16 maps any non-negative position onto the sixteen colors: pos 20 gives 4,
     * candidate_selection_block5. A negative pos stays negative under Java's remainder (-1 % 16 is
     * -1), and the array read then throws ArrayIndexOutOfBoundsException.
     */
    public static int getPaletteColor(Resources res, int pos) {
        pos = pos % candidateBlockColors.length;
        // res must be non-null; the color is resolved through Resources.getColor on every call,
        // with no caching here.
        return res.getColor(candidateBlockColors[pos]);
    }

}
