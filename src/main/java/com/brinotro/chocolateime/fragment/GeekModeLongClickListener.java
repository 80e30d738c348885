package com.brinotro.chocolateime.fragment;

import android.view.View;

/**
 * A long press on the about row counts towards unlocking geek mode.
 */
class GeekModeLongClickListener implements View.OnLongClickListener {
	final SettingFragment fragment;

	GeekModeLongClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		// The long press counts the same as a tap on the version text.
		fragment.onVersionTextTapped();
		// Returning true consumes the press, so no click follows it.
		return true;
	}
}
