package com.brinotro.chocolateime.fragment;

import android.graphics.drawable.Drawable;

/**
 * An app's activity that the share dialog offers: its icon and label, and the class to start.
 */
class ShareTarget {
	final SettingFragment fragment;
	Drawable icon;
	String label;
	/**
	 * Together with className, names the activity to start.
	 */
	String packageName;
	String className;

	ShareTarget(SettingFragment fragment) {
		this.fragment = fragment;
	}
}
