package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.animation.Animation;

import cn.g8251.y1920.R;

class LittleCourseAnimationListener implements Animation.AnimationListener 
{
	final LittleCoursePopWindow window;

	LittleCourseAnimationListener(LittleCoursePopWindow aCPW)
	{
		window = aCPW;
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
	// This blocks the calling thread for 500 ms before the hint is hidden.
	try
	{
		Thread.sleep(500);	
	}
	catch (InterruptedException e)
	{
		e.printStackTrace();
	}
	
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
		window.showAgainView.setVisibility(View.VISIBLE);
		window.courseImage.setImageResource(R.drawable.img_little_course_show_again);
		window.courseText.setText(window.finishText);
	}
	}

}
