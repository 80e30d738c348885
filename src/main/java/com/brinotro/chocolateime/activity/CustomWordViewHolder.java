package com.brinotro.chocolateime.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the custom phrase screen's list.
 */
class CustomWordViewHolder {
	/**
	 * The fields are filled by whoever inflates the row; none is set here.
	 */
	LinearLayout toolbar;
	Button indicator;
	TextView content;
	Button editButton;
	Button deleteButton;
}
