/*
 * Holds the radio button, label and icon views of one input-mode row.
 */
package com.brinotro.chocolateime.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class CnInputModeViewHolder {
	RadioButton radioButton;
	TextView label;
	ImageView icon;
}
