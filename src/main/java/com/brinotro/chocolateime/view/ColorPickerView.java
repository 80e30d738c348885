package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of colours, from black through the hues to white: a touch on it picks the colour under
 * the finger, which a ring marks and the listener is told. While the default colour is in use the
 * ring does not show.
 */
public class ColorPickerView extends View {

	/** The bar's colours, evenly spaced from left to right. */
	private static final int[] COLORS = { Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.WHITE };

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bar = new RectF();
	/**
	 * Bar thickness in pixels. The view is twice this tall, and the bar is inset by this much at
	 * each end, so the ring (radius 0.8 × this) fits inside.
	 */
	private int barHeight = 30;
	private int color = Color.BLACK;
	private boolean defaultColor;
	private OnColorChangedListener listener;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColorBarHeight(int px) {
		barHeight = px;
		// The measured height depends on barHeight, so a new layout is needed.
		requestLayout();
	}

	/** While the default colour is in use no colour of the bar is marked. */
	public void setDefaultColorStatus(boolean isDefault) {
		defaultColor = isDefault;
		invalidate();
	}

	public void setColor(int argb) {
		color = argb;
		invalidate();
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for twice the bar's height unless the spec fixes it; a 30 px bar asks for 60.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(barHeight * 2, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The bar is centred vertically and inset by barHeight on each side. For w 300, h 60 and
		// barHeight 30, it runs from (30, 15) to (270, 45).
		bar.set(barHeight, (h - barHeight) / 2f, w - barHeight, (h + barHeight) / 2f);
	}

	/** The bar's colour at a point of its length, 0 to 1. */
	private static int colorAt(float at) {
		// Points off the bar are clamped to its ends: below 0 gives black and above 1 gives white.
		// At 0.5, pos is 3.5, so the colour lies halfway from green to cyan: rgb(0, 255, 127).
		float pos = Math.max(0, Math.min(1, at)) * (COLORS.length - 1);
		// At 1, pos is 7; capping i at 6 keeps i + 1 in range and f = 1 gives white.
		int i = Math.min((int) pos, COLORS.length - 2);
		float f = pos - i;
		int a = COLORS[i], b = COLORS[i + 1];
		return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * f),
				(int) (Color.green(a) + (Color.green(b) - Color.green(a)) * f),
				(int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
	}

	/** Where on the bar (0 to 1) the colour nearest to the given one is. */
	private static float placeOf(int argb) {
		// Checks 281 evenly spaced points and keeps the first nearest, so on a tie the ring goes
		// to the leftmost point. A colour that is not on the bar is marked at its closest point.
		float best = 0;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i <= 280; i++) {
			int c = colorAt(i / 280f);
			// Alpha is ignored; only the red, green and blue distances count.
			int dr = Color.red(c) - Color.red(argb), dg = Color.green(c) - Color.green(argb), db = Color.blue(c) - Color.blue(argb);
			int distance = dr * dr + dg * dg + db * db;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i / 280f;
			}
		}
		return best;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		// With null positions the gradient spaces COLORS evenly, as colorAt does, so the ring sits
		// on the colour drawn beneath it.
		paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
		canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, paint);
		paint.setShader(null);
		// While the default colour is in use, only the bar is drawn.
		if (defaultColor) {
			return;
		}
		float x = bar.left + placeOf(color) * bar.width();
		// The ring is filled with the chosen colour, then outlined in white with a stroke
		// barHeight / 5 wide.
		paint.setColor(color);
		canvas.drawCircle(x, bar.centerY(), barHeight * 0.8f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(barHeight / 5f);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(x, bar.centerY(), barHeight * 0.8f, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// the finger slides along the bar, not the screen
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			// The colour follows the finger's x; positions left or right of the bar clamp to its
			// ends.
			color = colorAt((event.getX() - bar.left) / bar.width());
			// Any touch ends the default state, so the ring shows again.
			defaultColor = false;
			invalidate();
			if (listener != null) {
				listener.onColorChanged(color);
			}
		}
		// Every event is consumed, including ACTION_DOWN, so the moves that follow are sent here.
		return true;
	}
}
