/*
 * Caches one list row's views: its name text, icon and state image.
 */
package com.brinotro.chocolateime.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ThemeItemViewHolder {
	TextView name;
	ImageView icon;
	ImageView state;
}
