package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

//該類與某些語言相關，多國語言時需要從資源中取
public class KeyLabelIds {

	// th keyboard
	public static final int[] th361KeyIds = new int[] {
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
	 * 10-19 repeat them in the same order. This differs from boKeyIds, trKeyIds, ukKeyIds and
	 * viKeyIds, whose second half points to distinct shift or upper resources. Any code that reads
	 * index 10+n here gets the same id as index n. If this layout ever needs its own second set,
	 * replace only the last ten entries. Keep the length at 20 and keep each key number in the
	 * same slot, otherwise the lookups by position no longer line up with the other tables.
	 */
	public static final int[] th362KeyIds = new int[] {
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
	 * Like th361KeyIds and th362KeyIds, this table is 20 entries long. Slots 10-19 reuse the
	 * resource ids from slots 0-9, so index i and index i+10 always resolve to the same label.
	 * Nothing here separates a second, shifted set of labels for this layout.
	 */
	public static final int[] th363KeyIds = new int[] {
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
	 * This is the same 20-slot layout, with key0-key9 listed twice. Entry n and entry n+10 must
	 * stay equal for as long as this layout has no separate second set. If you edit one half
	 * without the other, the two halves show different labels for the same key.
	 */
	public static final int[] th364KeyIds = new int[] {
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
	 * The list of th tables skips from th364 to th366. This class holds no array between them, so
	 * code that picks a table by that name has nothing here to use. The ordering is the same as
	 * the other tables: twenty ids, key0-key9, then key0-key9 again.
	 */
	public static final int[] th366KeyIds = new int[] {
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
	 * The th36xx tables follow the 20-entry pattern of the th36x tables. The ten th3600 key
	 * resources are each listed twice, in key order. Every slot is a compile-time R.string id, so
	 * a renamed or removed string resource breaks the build here rather than at runtime.
	 */
	public static final int[] th3600KeyIds = new int[] {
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
	 * change is seen by every later user of th3601KeyIds.
	 */
	public static final int[] th3601KeyIds = new int[] {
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
	 * This is the th3602 variant. It uses the duplicated second half like the other th tables.
	 * Keep its length and order in step with its siblings, since they are all indexed the same
	 * way.
	 */
	public static final int[] th3602KeyIds = new int[] {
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
	 * This is the th3603 variant: twenty ids, the second ten the same as the first ten. It is the
	 * last th table before the bo, tr, uk, ur, ug and vi tables. Among those, ur, ug and ug941
	 * also repeat their first half, while bo, tr, uk and vi do not.
	 */
	public static final int[] th3603KeyIds = new int[] {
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
	public static final int[] boKeyIds = new int[] {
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
	public static final int[] trKeyIds = new int[] {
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
	public static final int[] ukKeyIds = new int[] {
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
	public static final int[] urKeyIds = new int[] {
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
	public static final int[] ugKeyIds = new int[] {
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
	public static final int[] ug941KeyIds = new int[] {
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
	public static final int[] viKeyIds = new int[] {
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

}
