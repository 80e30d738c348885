/*
 * Animation listener for the sliding guide of a LittleCoursePopWindow, working directly on the
 * window's fields. At start it resets the guide views and the cancel flag. On the first run, while
 * the action text is knowText, it also starts slideAnim on the slide guide and next views. At the
 * end, unless slideAnimationCanceled was set, it switches to the switch guide, counts the run in
 * showTimes and restores the course background. It then sets the host to the digit course after
 * the first run and back to pinyin after later runs.
 */
package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.animation.Animation;

import cn.g8251.y1920.R;

class LittleCourseShowListener implements Animation.AnimationListener {

	final LittleCoursePopWindow window;
	
	LittleCourseShowListener(LittleCoursePopWindow window) {
		this.window = window;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (!window.slideAnimationCanceled) {
			window.switchGuideView.setVisibility(View.VISIBLE);
			window.courseGuideView.setVisibility(View.GONE);
			// Example: after the first completed run showTimes is 1, so the digit branch runs;
			// from the second run on it is 2 or more, and the pinyin branch runs with message 11
			// sent 2 s later.
			window.showTimes++;
			// Uses the skin background when one is loaded, otherwise the plain course color.
			if (window.skinBackground != null) {
				window.courseLayout.setBackgroundDrawable(window.skinBackground);
			} else {
				window.courseLayout.setBackgroundColor(window.resources.getColor(R.color.little_course_main_bg));
			}
			if (window.showTimes < 2) {
				window.courseHost.setDigitCourse(true);
				// revertAlphaRunnable runs on the window's handler 1.5 s later.
				window.handler.postDelayed(window.revertAlphaRunnable, 1500L);
				window.slideText.setVisibility(View.VISIBLE);
				window.slideText.setText(window.resources.getString(R.string.little_course_slide_switch_0_change_digital));
			} else {
				window.handler.sendEmptyMessageDelayed(11, 2000L);
				window.slideText.setVisibility(View.VISIBLE);
				window.slideText.setText(window.resources.getString(R.string.little_course_slide_switch_0_change_pinyin));
				window.courseHost.setDigitCourse(false);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		window.courseGuideView.setVisibility(View.VISIBLE);
		window.slideGuideView.setVisibility(View.VISIBLE);
		window.nextView.setVisibility(View.VISIBLE);
		window.endLayout.setVisibility(View.GONE);
		window.tipView.setVisibility(View.GONE);
		window.slideAnimationCanceled = false;
		// The slide hint animates only before any run has completed and while the action text
		// still reads knowText.
		if (window.actionText.getText().equals(window.knowText)
				&& window.showTimes < 1) {
			window.slideGuideView.startAnimation(window.slideAnim);
			window.nextView.startAnimation(window.slideAnim);
		}
	}

}
