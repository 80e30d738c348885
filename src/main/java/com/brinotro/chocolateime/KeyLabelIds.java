package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

// String resource id tables that map keyboard key positions to their labels for each
// language layout.
public class KeyLabelIds {
	/**
	 * Each table has 20 entries, indexed by key number 0 to 9 and then again 0 to 9. In this table
	 * the second ten repeat the first ten id for id, so a lookup at index 10 + n gets the same
	 * label as index n. Both halves must be kept, because callers may index up to 19. Dropping the
	 * repeat would throw ArrayIndexOutOfBoundsException for those keys.
	 */
	public static final int amharicKeyIds[] = {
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
	 * The second half repeats the first ten ids, so both halves resolve to the same labels. A
	 * layout with no case distinction still fills all 20 slots, which keeps every table the same
	 * length.
	 */
	public static final int arabicKeyIds[] = {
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
	 * This follows the same 20-slot layout as arabicKeyIds, with its own ar801 resources. Index n
	 * and index 10 + n name the same string for n from 0 to 9.
	 */
	public static final int arabic801KeyIds[] = {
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
	 * This has the same 20-slot layout, drawing on the ar802 resources. The second ten entries
	 * duplicate the first ten in order.
	 */
	public static final int arabic802KeyIds[] = {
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
	 * This has the same 20-slot layout, drawing on the ar803 resources. The second ten entries
	 * duplicate the first ten in order.
	 */
	public static final int arabic803KeyIds[] = {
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
	 * This has the same 20-slot layout, drawing on the ar804 resources. The second ten entries
	 * duplicate the first ten in order.
	 */
	public static final int arabic804KeyIds[] = {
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
	 * This has the same 20-slot layout, drawing on the ar8000 resources. The second ten entries
	 * duplicate the first ten in order.
	 */
	public static final int arabic8000KeyIds[] = {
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
	 * This has the same 20-slot layout, drawing on the ar8002 resources. The second ten entries
	 * duplicate the first ten in order.
	 */
	public static final int arabic8002KeyIds[] = {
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
	 * Here the second half of the table switches to the _upper_ variants, unlike the Arabic,
	 * Amharic and Bopomofo tables. So indices 10 to 19 give the uppercase label of the key at
	 * index minus 10, and indices 0 to 9 give the lowercase label.
	 */
	public static final int armenianKeyIds[] = {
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
	 * The blank line inside the initializer has no effect. The array still holds 20 ids, and
	 * entries 10 to 19 repeat entries 0 to 9.
	 */
	public static final int bengaliKeyIds[] = {
		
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
	public static final int bengali923KeyIds[] = {
		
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
	 * The first ten entries are lowercase labels and the last ten are _upper_ labels, in the same
	 * key order. For example, index 13 is the uppercase form of key 3.
	 */
	public static final int bulgarianKeyIds[] = {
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
	 * The second ten entries repeat the first ten, so indices 10 to 19 give the same bpmf labels
	 * as 0 to 9.
	 */
	public static final int bopomofoKeyIds[] = {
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
	 * Lowercase labels fill indices 0 to 9 and _upper_ labels fill 10 to 19. Keep the key order
	 * the same in both halves so that index 10 + n stays the uppercase form of key n.
	 */
	public static final int czechKeyIds[] = {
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
	 * Lowercase labels fill indices 0 to 9 and _upper_ labels fill 10 to 19, in matching key
	 * order.
	 */
	public static final int danishKeyIds[] = {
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
	 * Lowercase labels fill indices 0 to 9 and _upper_ labels fill 10 to 19, in matching key
	 * order. Any new table should keep this 20-entry shape.
	 */
	public static final int germanKeyIds[] = {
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

}
