/*
 * Handles the end of a contacts load: picks a success or failure message, closes the activity's
 * progress dialog if one exists, stores the list in ContactsCache, marks the engine's contacts as
 * updated and shows the message as a toast.
 */
package com.brinotro.chocolateime.activity;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.ContactsCache;
import com.brinotro.chocolateime.ContactsLoadListener;
import com.brinotro.chocolateime.Engine;

import java.util.List;

class ContactsLoadCallback implements ContactsLoadListener {
    final ContactsLoadClearActivity activity;

    ContactsLoadCallback(ContactsLoadClearActivity activity) {
        this.activity = activity;
    }

    public void onContactsLoaded(int result, List contacts)
    {
        String message;
        // 0 means the contacts were loaded successfully
        if (result == 0)
            message = String.format(activity.getString(R.string.loading_contracts_finish), new Object[] { Integer.valueOf(contacts.size()) });
        else
            message = activity.getString(R.string.loading_contracts_fail);
        if (activity.dialog != null)
            activity.dialog.dismiss();
        // This runs for both results, so a failed load also replaces the cached list.
        ContactsCache.setContacts(contacts);
        Engine.getInstance().setContactsUpdated(true);
        ChocolateIME.showToast(message);
    }
}
