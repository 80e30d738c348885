/*
 * Cuts text typed or pasted past the limit and tells the user with a short toast; each watcher's
 * limit is fixed when it is built.
 */
package com.brinotro.chocolateime.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

/**
 * Keeps the feedback text at most 500 characters.
 */
class ContentLimitWatcher implements TextWatcher {
	final FeedbackActivity activity;
	private final int limit;

	ContentLimitWatcher(FeedbackActivity activity) {
		this(activity, 500);
	}

	/**
	 * ContactLimitWatcher builds its watcher with a limit of 50.
	 */
	ContentLimitWatcher(FeedbackActivity activity, int limit) {
		this.activity = activity;
		this.limit = limit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The check runs after the change, so pasting 520 characters into an empty field with
		// limit 500 cuts it to 500 at once.
		if (s.length() > limit) {
			// Deleting here calls this watcher again; by then the length equals the limit, so the
			// check fails and the recursion stops.
			s.delete(limit, s.length());
			// The limit fills the format placeholder in the message.
			UiUtils.makeToast(activity, String.format(activity.getString(R.string.feedback_limmit), limit),
					Toast.LENGTH_SHORT).show();
		}
	}
}
