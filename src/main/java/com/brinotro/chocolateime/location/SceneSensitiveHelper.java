package com.brinotro.chocolateime.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * Where the user is, from Android's location service, and the scene key of a place: the grid
 * square of a tenth of a degree that holds it. 10000 stands for an unknown latitude or longitude.
 */
public class SceneSensitiveHelper implements LocationListener {

	/** Told when a new location is known. */
	public interface Callback {
		void onLocationChanged();
	}

	/**
	 * Outside every real coordinate (latitude within ±90, longitude within ±180), so it cannot be
	 * taken for a place.
	 */
	public static final float UNKNOWN = 10000;
	/** The location is asked again after this time (ms) or distance (m). */
	private static final long UPDATE_TIME = 10 * 60 * 1000;
	private static final float UPDATE_DISTANCE = 500;

	private static SceneSensitiveHelper instance;

	private Callback callback;

	public static SceneSensitiveHelper getInstance() {
		if (instance == null) {
			instance = new SceneSensitiveHelper();
		}
		return instance;
	}

	private LocationManager getLocationManager() {
		return (LocationManager) ChocolateIME.appContext.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Follows the location from now on, telling the callback of each new one. */
	public void setCallback(Callback callback) {
		this.callback = callback;
		LocationManager manager = getLocationManager();
		// Removing first keeps repeated calls from registering the listener twice.
		manager.removeUpdates(this);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				// getProvider is null on a device without that provider, and requesting updates
				// from it would throw.
				if (manager.getProvider(provider) != null) {
					// Updates come on the main looper, so the callback runs on the UI thread.
					manager.requestLocationUpdates(provider, UPDATE_TIME, UPDATE_DISTANCE, this, Looper.getMainLooper());
				}
			} catch (SecurityException e) {
				// not allowed to locate: the location stays unknown
			}
		}
	}

	/** The latest location Android knows. */
	private Location getLocation() {
		LocationManager manager = getLocationManager();
		// GPS goes first: a network fix is used only when GPS has none, however old the GPS fix
		// is.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					return last;
				}
			} catch (SecurityException e) {
				// Without permission, the other provider is not tried either.
				return null;
			}
		}
		return null;
	}

	public Float getLatitude() {
		Location last = getLocation();
		// Each call asks Android again; nothing is cached here.
		return last == null ? UNKNOWN : (float) last.getLatitude();
	}

	public Float getLongitude() {
		Location last = getLocation();
		return last == null ? UNKNOWN : (float) last.getLongitude();
	}

	/**
	 * Why the location is unknown: 400000 location is off in the settings, 200000 GPS has no fix,
	 * 300000 the network gives none; 0 when it is known.
	 */
	public int getLocationError() {
		if (getLocation() != null) {
			return 0;
		}
		LocationManager manager = getLocationManager();
		// GPS being on with no fix is reported before anything about the network.
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return 200000;
		}
		return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 300000 : 400000;
	}

	/** The scene key of a place: its grid square, "latitude_longitude" in tenths of a degree. */
	public String getSceneKey(float latitude, float longitude) {
		// Floor, not a cast: 39.95, -116.34 gives "399_-1164", where a cast would give -1163.
		// UNKNOWN gives "100000_100000".
		return (int) Math.floor(latitude * 10) + "_" + (int) Math.floor(longitude * 10);
	}

	@Override
	public void onLocationChanged(Location location) {
		if (callback != null) {
			callback.onLocationChanged();
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
