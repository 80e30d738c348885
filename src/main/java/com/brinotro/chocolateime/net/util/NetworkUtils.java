package com.brinotro.chocolateime.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * The state of the device's network.
 */
public class NetworkUtils {

	private static NetworkInfo activeNetwork() {
		ConnectivityManager cm = (ConnectivityManager) ChocolateIME.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	/** Whether the device is online through Wi-Fi. */
	public static boolean isWifi() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
