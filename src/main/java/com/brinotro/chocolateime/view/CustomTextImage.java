/*
 * Draws a candidate-bar button by hand: an optional image centred at no more than its intrinsic
 * size, an optional centred label, and an optional corner icon one third of the view's height.
 * Each setter stores its input and calls invalidate, so the next onDraw shows it. An animated icon
 * registers this view as its callback, and verifyDrawable accepts it, so its frames redraw the
 * view.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.brinotro.chocolateime.device.UiUtils;

/**
 * A button of the candidate bar: a picture or a label in the middle, and a small icon (or an
 * animation) in its top right corner.
 */
public class CustomTextImage extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable image;
	private String label;
	private Drawable icon;

	public CustomTextImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setImageDrawable(Drawable drawable) {
		image = drawable;
		invalidate();
	}

	public void setLabel(String text, int color, int textPx, Typeface typeface) {
		label = text;
		paint.setColor(color);
		paint.setTextSize(textPx);
		paint.setTypeface(typeface);
		invalidate();
	}

	public void setIcon(int drawableRes) {
		icon = getResources().getDrawable(drawableRes);
		invalidate();
	}

	public void clearIcon() {
		icon = null;
		invalidate();
	}

	/** Shows a frame animation as the icon. */
	public void setAnimId(int animRes) {
		icon = getResources().getDrawable(animRes);
		if (icon instanceof AnimationDrawable) {
			icon.setCallback(this);
			((AnimationDrawable) icon).start();
		}
		invalidate();
	}

	/** Draws the button again with the current theme filter. */
	public void refresh() {
		invalidate();
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == icon || super.verifyDrawable(who);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The paint is set up again on every draw, which is why refresh needs nothing but
		// invalidate.
		UiUtils.setupPaint(paint);
		if (image != null) {
			// The image is shrunk to fit the view: a 48×48 picture in a 40×60 view gets bounds (0,
			// 6, 40, 54).
			int w = Math.min(image.getIntrinsicWidth(), getWidth()), h = Math.min(image.getIntrinsicHeight(), getHeight());
			image.setBounds((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
			image.draw(canvas);
		}
		if (label != null) {
			// Ascent is negative, so this baseline centres the text vertically; for example,
			// height 60, ascent -20 and descent 5 give a baseline of 37.5.
			canvas.drawText(label, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
		}
		if (icon != null) {
			// With height 60, size is 20 and the margin is 5, so the icon takes (width-25, 5,
			// width-5, 25).
			int size = getHeight() / 3;
			icon.setBounds(getWidth() - size - size / 4, size / 4, getWidth() - size / 4, size + size / 4);
			UiUtils.setupDrawable(icon);
			icon.draw(canvas);
		}
	}
}
