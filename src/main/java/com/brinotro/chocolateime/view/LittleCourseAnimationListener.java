package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.animation.Animation;

import cn.g8251.y1920.R;

/**
 * Animation listener for the hints of a LittleCoursePopWindow; the hint is hidden half a second
 * after its animation ends, on the window's handler.
 */
class LittleCourseAnimationListener implements Animation.AnimationListener, Runnable
{
	final LittleCoursePopWindow window;

	LittleCourseAnimationListener(LittleCoursePopWindow window)
	{
		this.window = window;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		window.hintView.setVisibility(View.VISIBLE);
	}

	

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	
	@Override
		public void onAnimationEnd(Animation animation)
	{
		window.handler.postDelayed(this, 500);
	}

	@Override
	public void run()
	{
	window.hintView.setVisibility(View.GONE);
	// On step 3 the next step is scheduled after 1 s. On step 4 any pending step is cancelled and
	// the finish view is shown.
	if(window.courseStep == 3)
	{
		window.handler.postDelayed(window.nextStepRunnable, 1000);
	}
	else if(window.courseStep == 4)
	{
		window.handler.removeCallbacks(window.nextStepRunnable);
		window.endLayout.setVisibility(View.VISIBLE);
		window.actionImage.setImageResource(R.drawable.img_little_course_show_again);
		window.actionText.setText(window.finishText);
	}
	}

}
