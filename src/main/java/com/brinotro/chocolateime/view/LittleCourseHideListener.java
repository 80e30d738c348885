/*
 * Drives the step transition of a LittleCoursePopWindow by reading and writing that window's
 * package-visible fields. onAnimationStart makes the current step visible and clears
 * stepAnimationCanceled. run then acts on layoutCurrent: at 2 it hides the step and queues the
 * next one, at 5 it shows the closing layout.
 */
package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.animation.Animation;

import cn.g8251.y1920.R;

/**
 * Animation listener for hiding the current step of a LittleCoursePopWindow; the switch to the
 * next step runs stepDelay later on the window's handler.
 */
class LittleCourseHideListener implements Animation.AnimationListener, Runnable {

	final LittleCoursePopWindow window;
	
	LittleCourseHideListener(LittleCoursePopWindow window) {
		this.window = window;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// 停留一段时间后再切换
		window.handler.postDelayed(this, window.stepDelay);
	}

	@Override
	public void run() {
		// If stepAnimationCanceled became true during the delay, the switch is skipped; any
		// layoutCurrent other than 2 or 5 also leaves the views unchanged.
		if (!window.stepAnimationCanceled) {
			if (window.layoutCurrent == 2) {
				window.currentStepView.setVisibility(View.INVISIBLE);
				window.courseHost.prepareNextStep();
				window.nextReadyView.setVisibility(View.GONE);
				window.layoutCurrent = 2;
				// The next step starts 500 ms after the host has prepared it.
				window.handler.postDelayed(window.nextStepRunnable, 500L);
			} else if (window.layoutCurrent == 5) {
				window.currentStepView.setVisibility(View.INVISIBLE);
				window.endLayout.setVisibility(View.VISIBLE);
				window.actionImage.setImageResource(R.drawable.img_little_course_show_again);
				window.actionText.setText(window.finishText);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		window.currentStepView.setVisibility(View.VISIBLE);
		window.stepAnimationCanceled = false;
	}

}
