package com.brinotro.chocolateime.device;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * Static helpers for views, drawables and toasts.
 */
public class UiUtils {

	/** How bright the keyboard is drawn in night mode, in percent. */
	private static final int NIGHT_BRIGHTNESS = 60;

	/** A drawable that shows the pressed or selected picture in those states, else the normal one. */
	public static Drawable createStateDrawable(Context context, int normal, int pressed, int selected) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, context.getResources().getDrawable(pressed));
		drawable.addState(new int[] { android.R.attr.state_selected }, context.getResources().getDrawable(selected));
		drawable.addState(new int[0], context.getResources().getDrawable(normal));
		return drawable;
	}

	/** The display's width and height in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static long getMaxMemory() {
		return Runtime.getRuntime().maxMemory();
	}

	public static long getUsedMemory() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	public static int dpToPx(Context context, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/** Whether the system shows its night (dark) mode, in which the keyboard is drawn darker. */
	public static boolean isNightMode() {
		return (ChocolateIME.appContext.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	/** The colour as the keyboard draws it: darkened in night mode. */
	public static int setupColor(int color) {
		if (!isNightMode()) {
			return color;
		}
		return Color.argb(Color.alpha(color), Color.red(color) * NIGHT_BRIGHTNESS / 100,
				Color.green(color) * NIGHT_BRIGHTNESS / 100, Color.blue(color) * NIGHT_BRIGHTNESS / 100);
	}

	/** Lets the paint draw darker in night mode. */
	public static void setupPaint(Paint paint) {
		paint.setColorFilter(isNightMode() ? nightFilter() : null);
	}

	/** Lets the drawable draw darker in night mode. */
	public static void setupDrawable(Drawable drawable) {
		drawable.setColorFilter(isNightMode() ? nightFilter() : null);
	}

	private static LightingColorFilter nightFilter() {
		return new LightingColorFilter(setupColor(Color.WHITE), 0);
	}
}
