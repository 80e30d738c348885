package com.brinotro.chocolateime;

import android.view.View;

/**
 * An entry of the keyboard's more panel.
 */
class MoreMenuClickListener implements View.OnClickListener {
	final LatinIME ime;
	final int item;

	/**
	 * item is passed to ime.onMoreMenuItem unchanged on every click.
	 */
	MoreMenuClickListener(LatinIME ime, int item) {
		this.ime = ime;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ime.onMoreMenuItem(item);
	}
}
