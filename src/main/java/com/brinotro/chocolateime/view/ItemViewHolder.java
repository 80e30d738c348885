package com.brinotro.chocolateime.view;

import android.widget.TextView;

/**
 * A row of the phrase dialog's list.
 */
class ItemViewHolder {
	/**
	 * Shows the row's text.
	 */
	TextView text;
}
