package com.brinotro.chocolateime.view;

import android.widget.TextView;

/**
 * The views of one emoji grid cell, kept in the cell's tag.
 */
class EmojiViewHolder {
	/**
	 * Shows the cell's emoji.
	 */
	TextView emojiView;
}
