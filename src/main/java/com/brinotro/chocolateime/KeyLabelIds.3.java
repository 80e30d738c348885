package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

/**
 * Per-language string resource ids of the number-key labels: ten labels for keys 0-9,
 * followed by ten for the shifted state.
 */
public class KeyLabelIds {
	

	/**
	 * Layout shared by every array here: index n (0-9) is the label for number key n, and index n
	 * + 10 is the same key in the shifted state. Every array must keep exactly twenty entries in
	 * that order, because a lookup at n + 10 on a shorter array would throw
	 * ArrayIndexOutOfBoundsException. This table reuses the unshifted ids for its second half, so
	 * shifting leaves the labels unchanged.
	 */
	public static final int [] hi906Keys =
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
	 * Indices 10-19 repeat the ids of indices 0-9, so shifted and unshifted labels are the same
	 * resources. Only a table whose upper half names separate *_upper_string ids can show
	 * different shifted labels.
	 */
	public static final int [] hi9001Keys =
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
	 * One of the tables with a real shifted half: index 10 + n holds hu_keyN_upper_string. Adding
	 * or removing a key here means changing both halves at matching offsets. For example, key 3 is
	 * read from index 3 and, when shifted, from index 13.
	 */
	public static final int [] huKeys =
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
	 * Shifted half uses the it_keyN_upper_string ids. The upper id for key n must sit at exactly n
	 * + 10; listing them out of order would give a shifted key another key's label, with no error
	 * at build or run time.
	 */
	public static final int [] itKeys =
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
	 * Second half repeats kn_key0..9_string, so the shifted state shows the same labels.
	 */
	public static final int [] knKeys =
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
	 * Second half repeats km_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] kmKeys =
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
	 * Second half repeats lo_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] loKeys =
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
	 * Shifted half uses lt_keyN_upper_string at index n + 10. For example, shifted key 9 reads
	 * index 19, lt_key9_upper_string.
	 */
	public static final int [] ltKeys =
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
	 * Second half repeats ml_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] mlKeys =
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
	 * Second half repeats mr_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] mrKeys =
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
	 * Second half repeats my_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] myKeys =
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
	 * Shifted half uses no_keyN_upper_string at index n + 10, in the same key order as the first
	 * half.
	 */
	public static final int [] noKeys =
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
	 * Second half repeats or_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] orKeys =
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
	 * Second half repeats pa_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] paKeys =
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
	 * Second half repeats fa_key0..9_string, so shifted labels equal unshifted ones. The fa462 and
	 * fa463 tables below are separate arrays that point to their own resource ids.
	 */
	public static final int [] faKeys =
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
	 * Second half repeats fa462_key0..9_string, so shifted labels equal unshifted ones.
	 */
	public static final int [] fa462Keys =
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
	 * Second half repeats fa463_key0..9_string, so shifted labels equal unshifted ones. The arrays
	 * are public static final, but their elements can still be reassigned, and any caller that
	 * writes into one changes the labels for every other reader.
	 */
	public static final int [] fa463Keys =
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
}
