package com.brinotro.chocolateime.scene;

/**
 * The keyboard's session with this program's cloud.
 */
public class CloudSession {

	private static CloudSession instance;

	public static CloudSession getInstance() {
		if (instance == null) {
			instance = new CloudSession();
		}
		return instance;
	}

	/** Ends the session; the next request opens a new one. */
	public void close() {
		instance = null;
	}
}
