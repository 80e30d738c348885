package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

// Per-language arrays of string resource IDs for the key labels: keys 0-9 first, then their
// upper-case variants. Tamil, Telugu and Thai reuse the lower labels for the upper half.
public class KeyLabelIds {

    /**
     * Every array here has the same layout. Index N (0-9) holds the label for key N, and index N +
     * 10 holds its upper-case variant. For example, polishLabels[3] is pl_key3_string and
     * polishLabels[13] is pl_key3_upper_string. Adding, removing or reordering an entry shifts
     * every label after it onto the wrong key. No array checks its own length, so it must stay at
     * exactly twenty.
     */
    public static final int[] polishLabels = {
            R.string.pl_key0_string, R.string.pl_key1_string, R.string.pl_key2_string, R.string.pl_key3_string, R.string.pl_key4_string,
            R.string.pl_key5_string, R.string.pl_key6_string, R.string.pl_key7_string, R.string.pl_key8_string, R.string.pl_key9_string,
            R.string.pl_key0_upper_string, R.string.pl_key1_upper_string, R.string.pl_key2_upper_string, R.string.pl_key3_upper_string, R.string.pl_key4_upper_string,
            R.string.pl_key5_upper_string, R.string.pl_key6_upper_string, R.string.pl_key7_upper_string, R.string.pl_key8_upper_string, R.string.pl_key9_upper_string
    };

    /**
     * These are the Portuguese labels, with keys 0-9 followed by their upper-case forms at 10-19.
     */
    public static final int[] portugueseLabels = {
            R.string.pt_key0_string, R.string.pt_key1_string, R.string.pt_key2_string, R.string.pt_key3_string, R.string.pt_key4_string,
            R.string.pt_key5_string, R.string.pt_key6_string, R.string.pt_key7_string, R.string.pt_key8_string, R.string.pt_key9_string,
            R.string.pt_key0_upper_string, R.string.pt_key1_upper_string, R.string.pt_key2_upper_string, R.string.pt_key3_upper_string, R.string.pt_key4_upper_string,
            R.string.pt_key5_upper_string, R.string.pt_key6_upper_string, R.string.pt_key7_upper_string, R.string.pt_key8_upper_string, R.string.pt_key9_upper_string
    };

    /**
     * This is a separate table from portugueseLabels and uses the pt601_ resource prefix. The two
     * cannot be merged by sharing IDs, because each points at its own set of strings.
     */
    public static final int[] portuguese601Labels = {
            R.string.pt601_key0_string, R.string.pt601_key1_string, R.string.pt601_key2_string, R.string.pt601_key3_string, R.string.pt601_key4_string,
            R.string.pt601_key5_string, R.string.pt601_key6_string, R.string.pt601_key7_string, R.string.pt601_key8_string, R.string.pt601_key9_string,
            R.string.pt601_key0_upper_string, R.string.pt601_key1_upper_string, R.string.pt601_key2_upper_string, R.string.pt601_key3_upper_string, R.string.pt601_key4_upper_string,
            R.string.pt601_key5_upper_string, R.string.pt601_key6_upper_string, R.string.pt601_key7_upper_string, R.string.pt601_key8_upper_string, R.string.pt601_key9_upper_string
    };

    /**
     * These are the Russian labels, laid out as lower keys 0-9 and then upper keys 0-9.
     */
    public static final int[] russianLabels = {
            R.string.ru_key0_string, R.string.ru_key1_string, R.string.ru_key2_string, R.string.ru_key3_string, R.string.ru_key4_string,
            R.string.ru_key5_string, R.string.ru_key6_string, R.string.ru_key7_string, R.string.ru_key8_string, R.string.ru_key9_string,
            R.string.ru_key0_upper_string, R.string.ru_key1_upper_string, R.string.ru_key2_upper_string, R.string.ru_key3_upper_string, R.string.ru_key4_upper_string,
            R.string.ru_key5_upper_string, R.string.ru_key6_upper_string, R.string.ru_key7_upper_string, R.string.ru_key8_upper_string, R.string.ru_key9_upper_string
    };

    /**
     * This table is distinct from russianLabels and russian202Labels. Each of the three Russian
     * arrays names its own resource prefix (ru_, ru201_, ru202_), so editing one leaves the others
     * unchanged.
     */
    public static final int[] russian201Labels = {
            R.string.ru201_key0_string, R.string.ru201_key1_string, R.string.ru201_key2_string, R.string.ru201_key3_string, R.string.ru201_key4_string,
            R.string.ru201_key5_string, R.string.ru201_key6_string, R.string.ru201_key7_string, R.string.ru201_key8_string, R.string.ru201_key9_string,
            R.string.ru201_key0_upper_string, R.string.ru201_key1_upper_string, R.string.ru201_key2_upper_string, R.string.ru201_key3_upper_string, R.string.ru201_key4_upper_string,
            R.string.ru201_key5_upper_string, R.string.ru201_key6_upper_string, R.string.ru201_key7_upper_string, R.string.ru201_key8_upper_string, R.string.ru201_key9_upper_string
    };

    /**
     * This uses the ru202_ resources. It has the same twenty-entry layout as the other tables,
     * with the upper variants starting at index 10.
     */
    public static final int[] russian202Labels = {
            R.string.ru202_key0_string, R.string.ru202_key1_string, R.string.ru202_key2_string, R.string.ru202_key3_string, R.string.ru202_key4_string,
            R.string.ru202_key5_string, R.string.ru202_key6_string, R.string.ru202_key7_string, R.string.ru202_key8_string, R.string.ru202_key9_string,
            R.string.ru202_key0_upper_string, R.string.ru202_key1_upper_string, R.string.ru202_key2_upper_string, R.string.ru202_key3_upper_string, R.string.ru202_key4_upper_string,
            R.string.ru202_key5_upper_string, R.string.ru202_key6_upper_string, R.string.ru202_key7_upper_string, R.string.ru202_key8_upper_string, R.string.ru202_key9_upper_string
    };

    /**
     * These are the Romanian labels, with upper-case variants offset by ten from their lower keys.
     */
    public static final int[] romanianLabels = {
            R.string.ro_key0_string, R.string.ro_key1_string, R.string.ro_key2_string, R.string.ro_key3_string, R.string.ro_key4_string,
            R.string.ro_key5_string, R.string.ro_key6_string, R.string.ro_key7_string, R.string.ro_key8_string, R.string.ro_key9_string,
            R.string.ro_key0_upper_string, R.string.ro_key1_upper_string, R.string.ro_key2_upper_string, R.string.ro_key3_upper_string, R.string.ro_key4_upper_string,
            R.string.ro_key5_upper_string, R.string.ro_key6_upper_string, R.string.ro_key7_upper_string, R.string.ro_key8_upper_string, R.string.ro_key9_upper_string
    };

    /**
     * These are the Slovak labels, with entries 10-19 holding the upper-case forms of keys 0-9.
     */
    public static final int[] slovakLabels = {
            R.string.sk_key0_string, R.string.sk_key1_string, R.string.sk_key2_string, R.string.sk_key3_string, R.string.sk_key4_string,
            R.string.sk_key5_string, R.string.sk_key6_string, R.string.sk_key7_string, R.string.sk_key8_string, R.string.sk_key9_string,
            R.string.sk_key0_upper_string, R.string.sk_key1_upper_string, R.string.sk_key2_upper_string, R.string.sk_key3_upper_string, R.string.sk_key4_upper_string,
            R.string.sk_key5_upper_string, R.string.sk_key6_upper_string, R.string.sk_key7_upper_string, R.string.sk_key8_upper_string, R.string.sk_key9_upper_string
    };

    /**
     * These are the Slovenian labels, with upper-case variants at index N + 10.
     */
    public static final int[] slovenianLabels = {
            R.string.sl_key0_string, R.string.sl_key1_string, R.string.sl_key2_string, R.string.sl_key3_string, R.string.sl_key4_string,
            R.string.sl_key5_string, R.string.sl_key6_string, R.string.sl_key7_string, R.string.sl_key8_string, R.string.sl_key9_string,
            R.string.sl_key0_upper_string, R.string.sl_key1_upper_string, R.string.sl_key2_upper_string, R.string.sl_key3_upper_string, R.string.sl_key4_upper_string,
            R.string.sl_key5_upper_string, R.string.sl_key6_upper_string, R.string.sl_key7_upper_string, R.string.sl_key8_upper_string, R.string.sl_key9_upper_string
    };

    /**
     * These are the Spanish labels, with lower keys 0-9 followed by the upper keys.
     */
    public static final int[] spanishLabels = {
            R.string.es_key0_string, R.string.es_key1_string, R.string.es_key2_string, R.string.es_key3_string, R.string.es_key4_string,
            R.string.es_key5_string, R.string.es_key6_string, R.string.es_key7_string, R.string.es_key8_string, R.string.es_key9_string,
            R.string.es_key0_upper_string, R.string.es_key1_upper_string, R.string.es_key2_upper_string, R.string.es_key3_upper_string, R.string.es_key4_upper_string,
            R.string.es_key5_upper_string, R.string.es_key6_upper_string, R.string.es_key7_upper_string, R.string.es_key8_upper_string, R.string.es_key9_upper_string
    };

    /**
     * This uses the es501_ resources, kept apart from spanishLabels. The upper half begins at
     * index 10, like every other table here.
     */
    public static final int[] spanish501Labels = {
            R.string.es501_key0_string, R.string.es501_key1_string, R.string.es501_key2_string, R.string.es501_key3_string, R.string.es501_key4_string,
            R.string.es501_key5_string, R.string.es501_key6_string, R.string.es501_key7_string, R.string.es501_key8_string, R.string.es501_key9_string,
            R.string.es501_key0_upper_string, R.string.es501_key1_upper_string, R.string.es501_key2_upper_string, R.string.es501_key3_upper_string, R.string.es501_key4_upper_string,
            R.string.es501_key5_upper_string, R.string.es501_key6_upper_string, R.string.es501_key7_upper_string, R.string.es501_key8_upper_string, R.string.es501_key9_upper_string
    };

    /**
     * These are the Swedish labels, with upper-case forms at indices 10-19.
     */
    public static final int[] swedishLabels = {
            R.string.sv_key0_string, R.string.sv_key1_string, R.string.sv_key2_string, R.string.sv_key3_string, R.string.sv_key4_string,
            R.string.sv_key5_string, R.string.sv_key6_string, R.string.sv_key7_string, R.string.sv_key8_string, R.string.sv_key9_string,
            R.string.sv_key0_upper_string, R.string.sv_key1_upper_string, R.string.sv_key2_upper_string, R.string.sv_key3_upper_string, R.string.sv_key4_upper_string,
            R.string.sv_key5_upper_string, R.string.sv_key6_upper_string, R.string.sv_key7_upper_string, R.string.sv_key8_upper_string, R.string.sv_key9_upper_string
    };

    /**
     * These are the Tagalog labels, with lower keys first and then upper-case variants offset by
     * ten.
     */
    public static final int[] tagalogLabels = {
            R.string.tl_key0_string, R.string.tl_key1_string, R.string.tl_key2_string, R.string.tl_key3_string, R.string.tl_key4_string,
            R.string.tl_key5_string, R.string.tl_key6_string, R.string.tl_key7_string, R.string.tl_key8_string, R.string.tl_key9_string,
            R.string.tl_key0_upper_string, R.string.tl_key1_upper_string, R.string.tl_key2_upper_string, R.string.tl_key3_upper_string, R.string.tl_key4_upper_string,
            R.string.tl_key5_upper_string, R.string.tl_key6_upper_string, R.string.tl_key7_upper_string, R.string.tl_key8_upper_string, R.string.tl_key9_upper_string
    };

    /**
     * The upper half repeats the ta_keyN_string IDs instead of pointing at upper-case resources,
     * so a shifted lookup at index N + 10 gives the same label as N. Keep the array at twenty
     * entries anyway: code that indexes the upper half would otherwise run past the end.
     */
    public static final int[] tamilLabels = {
            R.string.ta_key0_string, R.string.ta_key1_string, R.string.ta_key2_string, R.string.ta_key3_string, R.string.ta_key4_string,
            R.string.ta_key5_string, R.string.ta_key6_string, R.string.ta_key7_string, R.string.ta_key8_string, R.string.ta_key9_string,
            R.string.ta_key0_string, R.string.ta_key1_string, R.string.ta_key2_string, R.string.ta_key3_string, R.string.ta_key4_string,
            R.string.ta_key5_string, R.string.ta_key6_string, R.string.ta_key7_string, R.string.ta_key8_string, R.string.ta_key9_string
    };

    /**
     * As with Tamil, entries 10-19 reuse te_key0_string through te_key9_string, so shifted and
     * unshifted Telugu keys show identical labels. The duplication is what keeps the length at
     * twenty.
     */
    public static final int[] teluguLabels = {
            R.string.te_key0_string, R.string.te_key1_string, R.string.te_key2_string, R.string.te_key3_string, R.string.te_key4_string,
            R.string.te_key5_string, R.string.te_key6_string, R.string.te_key7_string, R.string.te_key8_string, R.string.te_key9_string,
            R.string.te_key0_string, R.string.te_key1_string, R.string.te_key2_string, R.string.te_key3_string, R.string.te_key4_string,
            R.string.te_key5_string, R.string.te_key6_string, R.string.te_key7_string, R.string.te_key8_string, R.string.te_key9_string
    };

    /**
     * Thai follows the same pattern as Tamil and Telugu: the second ten entries repeat
     * th_key0_string through th_key9_string, so upper-case lookups fall back to the lower labels.
     */
    public static final int[] thaiLabels = {
            R.string.th_key0_string, R.string.th_key1_string, R.string.th_key2_string, R.string.th_key3_string, R.string.th_key4_string,
            R.string.th_key5_string, R.string.th_key6_string, R.string.th_key7_string, R.string.th_key8_string, R.string.th_key9_string,
            R.string.th_key0_string, R.string.th_key1_string, R.string.th_key2_string, R.string.th_key3_string, R.string.th_key4_string,
            R.string.th_key5_string, R.string.th_key6_string, R.string.th_key7_string, R.string.th_key8_string, R.string.th_key9_string
    };
}
