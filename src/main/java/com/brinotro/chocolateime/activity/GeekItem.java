package com.brinotro.chocolateime.activity;

/**
 * One row of the geek-mode menu: its title, its summary (none on the switch row) and its icon.
 */
public class GeekItem {
	public String title;
	public String summary;
	public int iconRes;

	/**
	 * The activity is taken but not kept; the caller sets the fields.
	 */
	GeekItem(GeekActivity activity) {
	}
}
