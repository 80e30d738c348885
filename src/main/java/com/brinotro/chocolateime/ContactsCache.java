package com.brinotro.chocolateime;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact names last loaded, which the engine's contact dictionary is read from.
 */
public class ContactsCache {

	private static List contacts = new ArrayList();

	public static void clear() {
		contacts = new ArrayList();
	}

	public static void setContacts(List list) {
		// The list is kept as given, not copied, so the caller's later changes show here.
		contacts = list;
	}

	public static List getContacts() {
		return contacts;
	}
}
