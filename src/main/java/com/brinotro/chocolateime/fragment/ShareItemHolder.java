package com.brinotro.chocolateime.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a share dialog's row.
 */
class ShareItemHolder {
	/**
	 * Both views are filled and read by the share dialog's list; nothing here sets them.
	 */
	ImageView icon;
	TextView label;
}
