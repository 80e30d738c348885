package com.brinotro.chocolateime;

import java.util.List;

/**
 * Told on the main thread when ContactsLoader has read the contacts: result 0 and the names
 * read, or another result when they could not be read.
 */
public interface ContactsLoadListener {

	/**
	 * Any result but 0 comes with an empty list.
	 */
	void onContactsLoaded(int result, List contacts);
}
