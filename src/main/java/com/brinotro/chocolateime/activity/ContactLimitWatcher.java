package com.brinotro.chocolateime.activity;

/**
 * Keeps the contact at most 50 characters.
 */
class ContactLimitWatcher extends ContentLimitWatcher {

	ContactLimitWatcher(FeedbackActivity activity) {
		// 50 replaces the feedback text's 500; the toast names 50.
		super(activity, 50);
	}
}
