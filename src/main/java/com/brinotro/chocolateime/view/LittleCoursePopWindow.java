package com.brinotro.chocolateime.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.LatinIME;

/**
 * The little course over the Chinese 9-key keyboard: it shows how a slide on the 0 key switches
 * the candidates between digits and pinyin, then the finish step. "Next" steps forward; the
 * finish step's button closes it.
 */
public class LittleCoursePopWindow extends PopupWindow implements View.OnClickListener {

	/** The steps: 1 the slide guide, 2 the step that hides, 3 and 4 the hints, then the end. */
	int courseStep;
	/**
	 * The layout in use: 1 from show, 2 from step 2, 5 from step 4.
	 */
	int layoutCurrent;
	int showTimes;
	long stepDelay = 300;
	/**
	 * close sets both to true.
	 */
	boolean stepAnimationCanceled, slideAnimationCanceled;

	final LatinIME courseHost;
	final Resources resources;
	/**
	 * close clears everything queued here, so no step runs after the window is gone.
	 */
	final Handler handler = new CourseHandler(this);
	final Runnable nextStepRunnable = new Runnable() {
		@Override
		public void run() {
			nextStep();
		}
	};
	final Runnable revertAlphaRunnable = new Runnable() {
		@Override
		public void run() {
			// Puts the hint back at full opacity.
			hintView.setAlpha(1f);
		}
	};

	View hintView, currentStepView, nextReadyView, endLayout, switchGuideView,
			courseGuideView, courseLayout, slideGuideView, nextView, tipView;
	ImageView actionImage;
	TextView actionText, slideText;
	CharSequence finishText, knowText;
	Drawable skinBackground;
	Animation slideAnim;

	public LittleCoursePopWindow(LatinIME host) {
		// Inflated without a parent; the window's size is set in show.
		super(LayoutInflater.from(host).inflate(R.layout.little_course, null));
		courseHost = host;
		resources = host.getResources();
		View root = getContentView();
		courseLayout = root;
		courseGuideView = root.findViewById(R.id.course_guide);
		switchGuideView = root.findViewById(R.id.course_switch_guide);
		slideGuideView = root.findViewById(R.id.course_slide_guide);
		slideText = (TextView) root.findViewById(R.id.course_slide_text);
		hintView = root.findViewById(R.id.course_hint);
		currentStepView = root.findViewById(R.id.course_current_step);
		nextReadyView = root.findViewById(R.id.course_next_ready);
		tipView = root.findViewById(R.id.course_tip);
		nextView = root.findViewById(R.id.course_next);
		endLayout = root.findViewById(R.id.course_end);
		actionImage = (ImageView) root.findViewById(R.id.course_end_image);
		actionText = (TextView) root.findViewById(R.id.course_end_text);
		finishText = resources.getString(R.string.little_course_finish);
		knowText = resources.getString(R.string.little_course_know);
		actionText.setText(knowText);
		nextView.setOnClickListener(this);
		endLayout.setOnClickListener(this);
		// Moves up 20 px over 400 ms.
		slideAnim = new TranslateAnimation(0, 0, 0, -20);
		slideAnim.setDuration(400);
		// The course takes no focus, so the input method keeps its key events.
		setFocusable(false);
	}

	/** Shows the course over the keyboard and starts its first step. */
	public void show(View keyboard) {
		// The course covers the keyboard exactly. The size is set before showing so the window
		// opens at it.
		setWidth(keyboard.getWidth());
		setHeight(keyboard.getHeight());
		showAtLocation(keyboard, Gravity.BOTTOM, 0, 0);
		// Each show starts the course over from step 1.
		courseStep = 1;
		layoutCurrent = 1;
		Animation show = new AlphaAnimation(0f, 1f);
		show.setDuration(300);
		show.setAnimationListener(new LittleCourseShowListener(this));
		courseGuideView.startAnimation(show);
	}

	/** The next step: the hide of the guide, then the two hints, then the end. */
	void nextStep() {
		// The step counts up before the checks. Past 4 only the counter grows and nothing
		// animates.
		courseStep++;
		Animation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(300);
		if (courseStep == 2) {
			layoutCurrent = 2;
			animation.setAnimationListener(new LittleCourseHideListener(this));
			currentStepView.startAnimation(animation);
		} else if (courseStep <= 4) {
			// Step 3 keeps the layout of step 2; step 4 moves to 5.
			layoutCurrent = courseStep == 4 ? 5 : layoutCurrent;
			animation.setAnimationListener(new LittleCourseAnimationListener(this));
			hintView.startAnimation(animation);
		}
	}

	@Override
	public void onClick(View v) {
		// Next works only before step 4. The queued timed step is dropped so that the tap and the
		// timer do not both step on.
		if (v == nextView && courseStep < 4) {
			handler.removeCallbacks(nextStepRunnable);
			nextStep();
		} else if (v == endLayout && courseStep >= 4) {
			// The end button closes only once the last step is reached.
			close(true);
		}
	}

	/**
	 * Closes the course; done: it was followed to its end (and the keyboard goes back to pinyin).
	 * A course already closed stays as it is when the keyboard hides.
	 */
	public void close(boolean done) {
		// Closing twice does nothing.
		if (!isShowing()) {
			return;
		}
		stepAnimationCanceled = true;
		slideAnimationCanceled = true;
		// A null token removes every queued callback and message.
		handler.removeCallbacksAndMessages(null);
		courseHost.setDigitCourse(false);
		dismiss();
	}

	/** Message 11: the slide guide has shown long enough; the course steps on. */
	static class CourseHandler extends Handler {
		final LittleCoursePopWindow window;

		CourseHandler(LittleCoursePopWindow window) {
			// On the main looper, so nextStep runs on the UI thread whoever posts.
			super(Looper.getMainLooper());
			this.window = window;
		}

		@Override
		public void handleMessage(Message msg) {
			// Other messages are ignored.
			if (msg.what == 11) {
				window.nextStep();
			}
		}
	}
}
