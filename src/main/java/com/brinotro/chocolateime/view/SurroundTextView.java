package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text laid around a picture: the picture sits at the top left, the lines beside it are narrowed
 * to leave it room, and the lines below it take the whole width.
 */
public class SurroundTextView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CharSequence text = "";
	private Bitmap image;
	/** The gaps between the picture and the text: to its right and below it. */
	private int imageRightGap, imageBottomGap;

	public SurroundTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
		paint.setColor(0xff333333);
	}

	public void setText(CharSequence text) {
		this.text = text;
		requestLayout();
		invalidate();
	}

	public void setImage(Bitmap image, int rightGap, int bottomGap) {
		this.image = image;
		this.imageRightGap = rightGap;
		this.imageBottomGap = bottomGap;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The width is the spec's size whatever its mode. A null canvas lays out the text without
		// drawing it, to get the height.
		setMeasuredDimension(width, layoutText(null, width));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (image != null) {
			canvas.drawBitmap(image, getPaddingLeft(), getPaddingTop(), null);
		}
		layoutText(canvas, getWidth());
	}

	/** Breaks the text into lines around the picture, draws them when a canvas is given, and returns the height. */
	private int layoutText(Canvas canvas, int width) {
		int left = getPaddingLeft();
		int right = width - getPaddingRight();
		// Text lines that start above this y are narrowed to the right of the picture.
		int imageBottom = image == null ? 0 : image.getHeight() + imageBottomGap;
		int imageRight = image == null ? 0 : image.getWidth() + imageRightGap;
		float lineHeight = paint.getFontSpacing();
		float y = 0;
		String rest = text.toString();
		while (rest.length() > 0) {
			// With padding 10, a picture 100 wide and a gap of 8, such lines start at x 118.
			int lineLeft = y < imageBottom ? left + imageRight : left;
			// At least one character per line, so the loop always ends, even when the room is zero
			// or one glyph does not fit.
			int count = Math.max(1, paint.breakText(rest, true, Math.max(1, right - lineLeft), null));
			int newline = rest.indexOf('\n');
			if (newline >= 0 && newline < count) {
				// A line ends after its first newline; the newline is cut off by trim when drawn.
				count = newline + 1;
			}
			if (canvas != null) {
				// A baseline of top minus ascent puts the line's top at y.
				canvas.drawText(rest.substring(0, count).trim(), lineLeft, getPaddingTop() + y - paint.ascent(), paint);
			}
			rest = rest.substring(count);
			y += lineHeight;
		}
		// The taller of text and picture wins. Three 20 px lines (60) beside a picture reaching 80
		// give 80 plus the paddings. Empty text gives the picture's height.
		return getPaddingTop() + (int) Math.ceil(Math.max(y, imageBottom)) + getPaddingBottom();
	}
}
