package com.brinotro.chocolateime.net.util;

import android.util.Log;

/**
 * The app's log of what it does: actions, errors and debug lines, to Android's log.
 */
public class ActionLogger {

	/**
	 * Nothing here filters by build: debug lines are written whenever they are called.
	 */
	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
}
