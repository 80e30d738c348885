package com.brinotro.chocolateime.fragment;

import android.os.Handler;

/**
 * The web page fragment's handler; nothing posts to it in this build.
 */
class FragmentHandler extends Handler {
	/**
	 * The fragment it serves. No handleMessage is overridden, so any message posted here is
	 * dropped.
	 */
	final AboutOctopusFragment fragment;

	FragmentHandler(AboutOctopusFragment fragment) {
		this.fragment = fragment;
	}
}
