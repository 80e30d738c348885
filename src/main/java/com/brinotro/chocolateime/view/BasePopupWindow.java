package com.brinotro.chocolateime.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup over the keyboard, opened from the candidate bar. Before each show the bar calls
 * prepare() and setMode(); refresh() updates what it shows.
 */
public abstract class BasePopupWindow extends PopupWindow {

	/**
	 * The hooks below do nothing here; subclasses override the ones they need.
	 */
	public BasePopupWindow(Context context) {
		super(context);
	}

	/** Loads the theme's pictures and sets the size, before the popup shows. */
	public void prepare() {
	}

	/** The popup's mode, e.g. the Chinese or the English list. */
	public void setMode(boolean mode) {
	}

	/** Updates the items the popup shows. */
	public void refresh() {
	}

	/** Shows the popup with its arrow moved left by arrowXOffset from the anchor's centre. */
	public void showWithOffset(View anchor, int gravity, int x, int y, int arrowXOffset) {
		// The base class ignores arrowXOffset and shows the popup at x, y only.
		showAtLocation(anchor, gravity, x, y);
	}
}
