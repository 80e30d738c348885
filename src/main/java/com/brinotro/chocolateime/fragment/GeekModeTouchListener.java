/*
 * Watches presses while keyboard sound is off and reads and writes fields of the SettingFragment
 * it was built with. When a press is held longer than one second, it cancels message 4 on the
 * fragment's handler. If the fragment's tap count is positive, it sets the count to 4, shows a
 * "not open" toast and hides the geek-mode row and its divider.
 */
package com.brinotro.chocolateime.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.KeyboardSettings;
import com.brinotro.chocolateime.device.UiUtils;

class GeekModeTouchListener implements View.OnTouchListener {
	final private SettingFragment fragment;

	GeekModeTouchListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN && !KeyboardSettings.isSoundOn()) {
			// The press start is recorded only with sound off; with sound on, lastTapTime keeps
			// its earlier value and the release check below is also skipped. For example, a press
			// down at 10000 ms and released at 11200 ms gives 1200 > 1000 and triggers.
			fragment.lastTapTime = System.currentTimeMillis();
		}
		// a press held longer than one second
		if (action == MotionEvent.ACTION_UP
				&& (System.currentTimeMillis() - fragment.lastTapTime) > 1000L
				&& !KeyboardSettings.isSoundOn()) {
			fragment.handler.removeMessages(4);
			if (fragment.geekTapCount > 0) {
				fragment.geekTapCount = 4;
				int[] pos = new int[2];
				pos[1] -= UiUtils.dpToPx(30.0F);
				fragment.aboutLayout.getLocationOnScreen(pos);
				UiUtils.makeToast(fragment.context,
						fragment.getString(R.string.geek_mode_has_not_open),
						Toast.LENGTH_SHORT).show();
				fragment.geekModeLayout.setVisibility(View.GONE);
				fragment.geekDivider.setVisibility(View.GONE);
			}
		}
		// The event is never consumed, so the view's normal click and press handling still runs.
		return false;
	}
}
