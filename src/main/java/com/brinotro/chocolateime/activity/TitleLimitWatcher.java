package com.brinotro.chocolateime.activity;

/**
 * Keeps the contact at most 50 characters.
 */
class TitleLimitWatcher extends ContentLimitWatcher {

	TitleLimitWatcher(FeedbackActivity activity) {
		super(activity, 50);
	}
}
