package com.brinotro.chocolateime.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one cell of the keyboard-type popup.
 */
class KeyboardTypeViewHolder {
	/**
	 * The popup the cell belongs to. It is set once, at construction.
	 */
	final TopPopupWindow popup;
	ImageView typeIcon;
	ImageView previewImage;
	TextView nameText;
	View contentLayout;

	KeyboardTypeViewHolder(TopPopupWindow popup) {
		this.popup = popup;
	}
}
