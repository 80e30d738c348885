package com.brinotro.chocolateime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the names of the phone's contacts from Android's contacts provider on a worker thread,
 * switches the engine's contact dictionary on, and tells the listener on the main thread: 0 and
 * the names, or 1 and none when the contacts cannot be read (no permission, no provider).
 */
public class ContactsLoader {

	private static ContactsLoader instance;
	/**
	 * Bound to the main looper, so the listener runs on the main thread whichever thread called
	 * load.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean loading;

	public static ContactsLoader getInstance() {
		if (instance == null) {
			instance = new ContactsLoader();
		}
		return instance;
	}

	/** Whether a load runs (until its listener is told). */
	public boolean isLoading() {
		return loading;
	}

	public void load(final ContactsLoadListener listener) {
		// Set before the thread starts and cleared only in the posted runnable, just before the
		// listener is told.
		loading = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List names = new ArrayList();
				final int result = readNames(ChocolateIME.appContext, names);
				main.post(new Runnable() {
					@Override
					public void run() {
						loading = false;
						if (result == 0) {
							// The contact dictionary is switched on only when the names were read;
							// a failure leaves it as it was.
							Engine.getInstance().setContactsEnabled(true);
						}
						listener.onContactsLoaded(result, names);
					}
				});
			}
		}).start();
	}

	private static int readNames(Context context, List names) {
		// Without the permission the provider is not queried at all.
		if (context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			return 1;
		}
		Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
		if (cursor == null) {
			return 1;
		}
		while (cursor.moveToNext()) {
			// Contacts with no display name are skipped.
			if (cursor.getString(0) != null) {
				names.add(cursor.getString(0));
			}
		}
		cursor.close();
		return 0;
	}
}
