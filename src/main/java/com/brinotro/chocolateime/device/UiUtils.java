package com.brinotro.chocolateime.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Static helpers for views, drawables and toasts.
 */
public class UiUtils {

	/** A drawable that shows the pressed or selected picture in those states, else the normal one. */
	public static Drawable createStateDrawable(Context context, int normal, int pressed, int selected) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, context.getResources().getDrawable(pressed));
		drawable.addState(new int[] { android.R.attr.state_selected }, context.getResources().getDrawable(selected));
		drawable.addState(new int[0], context.getResources().getDrawable(normal));
		return drawable;
	}
}
