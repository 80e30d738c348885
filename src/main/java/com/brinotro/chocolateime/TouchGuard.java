package com.brinotro.chocolateime;

import android.os.SystemClock;

/**
 * Guards the candidate bar's function row for a moment after the keyboard changed under the
 * finger, so that the touch that caused the change does not also press a button there.
 */
public class TouchGuard {

	/**
	 * Milliseconds of uptime: a start at uptime 1000 guards until 1300.
	 */
	private static final long GUARD_TIME = 300;
	private static long guardedUntil;

	/** Starts the guard, e.g. when the candidate bar switches to its function row. */
	public static void start() {
		guardedUntil = SystemClock.uptimeMillis() + GUARD_TIME;
	}

	public static boolean isActive() {
		// Before the first start, guardedUntil is 0, so the guard is off.
		return SystemClock.uptimeMillis() < guardedUntil;
	}
}
