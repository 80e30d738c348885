package com.brinotro.chocolateime.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;

/**
 * The state of the device's network, as far as the user lets the keyboard use it (the options' network switch).
 */
public class NetworkUtils {

	private static NetworkInfo activeNetwork() {
		ConnectivityManager cm = (ConnectivityManager) ChocolateIME.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no active network reads as offline.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable() {
		// The user's switch comes first: with it off, the keyboard acts offline whatever the
		// device's state.
		if (!LatinIME.isNetworkEnabled()) {
			return false;
		}
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	/** Whether the device is online through Wi-Fi. */
	public static boolean isWifi() {
		if (!LatinIME.isNetworkEnabled()) {
			return false;
		}
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
