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
	static final int LIMIT = 500;
	final FeedbackActivity activity;

	ContentLimitWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > LIMIT) {
			s.delete(LIMIT, s.length());
			UiUtils.makeToast(activity, String.format(activity.getString(R.string.feedback_limmit), LIMIT),
					Toast.LENGTH_SHORT).show();
		}
	}
}
