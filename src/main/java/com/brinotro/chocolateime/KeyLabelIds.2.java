package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

/**
 * Provide key lable id's more conveniently
 */
public class KeyLabelIds {

    /**
     * Each table here holds 20 string resource ids, in two blocks of ten ordered by digit key
     * 0..9. Inserting, removing or reordering an entry shifts every later key to the wrong label.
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
     * Same 20-entry layout as the other tables: index k (0..9) holds the lowercase label for digit
     * key k, and index 10 + k holds the uppercase label for the same key. For example, key 7
     * uppercase is at index 17. A lookup that adds 10 for the shifted state depends on every table
     * keeping exactly this order and length.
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
     * Indices 0..9 hold the all_first_lower ids for keys 0..9, and indices 10..19 hold the
     * all_first_upper ids. The offset of 10 between the two halves must match the other tables.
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
     * Display strings for multitap, one per digit key. Indices 10..19 hold the upper variants of
     * keys 0..9, in the same key order as indices 0..9.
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
     * Laid out like englishKeyLabels but with the en109 ids. Entries 0..9 are normal and entries
     * 10..19 are upper, with key k at k and at 10 + k.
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
     * Normal ids come first at 0..9, then upper ids at 10..19, each block in key order.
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
     * Normal ids come first at 0..9, then upper ids at 10..19, each block in key order.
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
     * This table has no separate uppercase ids. The second half repeats the first ten ids, so the
     * shifted state shows the same labels as the normal state. The repeat is still needed to keep
     * the length at 20, so index 10 + k stays in bounds for every key.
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
     * Normal ids come first at 0..9, then upper ids at 10..19, each block in key order.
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
     * The second ten entries repeat the first ten, so the shifted state uses the same labels. The
     * table is kept at 20 entries so that index 10 + k resolves for every key.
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
     * Normal ids are at 0..9 and upper ids at 10..19. Key k maps to indices k and 10 + k.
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
     * The block marked upper reuses the normal ids. Both states therefore show identical labels,
     * while the table keeps the 20-entry shape of the cased tables.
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
     * The shifted block reuses the normal ids, so indices 10..19 give the same strings as 0..9.
     * Removing the repeat would shorten the table to 10, and any shifted lookup would go out of
     * bounds.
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
     * The shifted block repeats the normal ids, so both states show the same labels. Index 10 + k
     * must stay valid, so the table keeps 20 entries.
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
     * The shifted block repeats the normal ids, which keeps the 20-entry shape while both states
     * show the same labels.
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
     * The shifted block repeats the normal ids, which keeps the 20-entry shape while both states
     * show the same labels.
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
}
