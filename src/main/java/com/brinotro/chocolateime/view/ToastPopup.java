package com.brinotro.chocolateime.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.brinotro.chocolateime.ChocolateIME;

import java.util.ArrayList;
import java.util.List;

/**
 * A hint bubble over the keyboard, built by an OctopusToastBuilder: it shows at a place of the
 * keyboard's window, takes no focus and goes away after its duration.
 */
public class ToastPopup implements Runnable {

	/**
	 * The bubbles now on screen, for dismissAll.
	 */
	private static final List<ToastPopup> showing = new ArrayList<ToastPopup>();

	private final PopupWindow window;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int duration = 2000;
	private int x, y;

	public ToastPopup(Context context, OctopusToastBuilder builder) {
		// Built first, since its view is read on the next line.
		builder.build();
		window = new PopupWindow(builder.view);
		window.setFocusable(false);
		// Touches pass through to the keyboard under the bubble.
		window.setTouchable(false);
	}

	/** Closes every bubble that shows. */
	public static void dismissAll() {
		// A copy, since run removes each bubble from the list while this loop walks it.
		for (ToastPopup toast : new ArrayList<ToastPopup>(showing)) {
			toast.run();
		}
	}

	public void setDuration(int millis) {
		duration = millis;
	}

	public void setSize(int width, int height) {
		window.setWidth(width);
		window.setHeight(height);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void show() {
		// Anchored to the input method's window so the bubble shows over the keyboard.
		android.view.View keyboard = ((ChocolateIME) ChocolateIME.appContext).getLatinIME().getWindow().getWindow().getDecorView();
		window.showAtLocation(keyboard, Gravity.NO_GRAVITY, x, y);
		showing.add(this);
		// The bubble closes itself after the duration.
		handler.postDelayed(this, duration);
	}

	public boolean isShowing() {
		return window.isShowing();
	}

	/** Closes the bubble. */
	@Override
	public void run() {
		// An early close drops the pending timer, so nothing runs later.
		handler.removeCallbacks(this);
		showing.remove(this);
		window.dismiss();
	}
}
