package com.brinotro.chocolateime.handwriting;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The handwriting board's ink: the strokes are drawn as the pen moves and reported to the stroke
 * listeners (start, each move, end, cancel), as a gesture overlay reports its gestures. The ink
 * fades the fade offset after the pen is lifted: at once with over-fade (writing goes on over the
 * same place), else when the next stroke begins; it goes with the board.
 */
public class StrokeView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path ink = new Path();
	private final List<GestureOverlayView.OnGestureListener> listeners = new ArrayList<GestureOverlayView.OnGestureListener>();
	/**
	 * Main-looper handler, so the fade runs on the UI thread where the ink is drawn.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long fadeOffset;
	private boolean overFade;
	/** The pen has been up for the fade offset: the ink is of a finished writing. */
	private boolean faded;
	/**
	 * Marks the writing finished. Without over-fade the ink stays until the next down clears it.
	 */
	private final Runnable fade = new Runnable() {
		@Override
		public void run() {
			faded = true;
			if (overFade) {
				clearInk();
			}
		}
	};

	public StrokeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Round caps and joins, so dots and sharp turns look like pen ink.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setGestureStrokeWidth(float width) {
		paint.setStrokeWidth(width);
		invalidate();
	}

	public void setGestureColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setFadeOffset(long offset) {
		fadeOffset = offset;
	}

	public void setOverFade(boolean fade) {
		overFade = fade;
	}

	public void addStrokeListener(GestureOverlayView.OnGestureListener listener) {
		listeners.add(listener);
	}

	public void removeStrokeListener(GestureOverlayView.OnGestureListener listener) {
		listeners.remove(listener);
	}

	private void clearInk() {
		ink.reset();
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new stroke before the offset ends continues the writing: the pending fade is
			// dropped.
			handler.removeCallbacks(fade);
			// Ink of a finished writing is cleared only now, so it stays visible until the next
			// stroke when over-fade is off.
			if (faded) {
				faded = false;
				ink.reset();
			}
			ink.moveTo(event.getX(), event.getY());
			// a dot is a stroke too
			ink.lineTo(event.getX() + 0.1f, event.getY());
			for (GestureOverlayView.OnGestureListener listener : listeners) {
				listener.onGestureStarted(null, event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves come batched; drawing the historical points keeps fast strokes curved rather
			// than jumping in straight lines.
			for (int i = 0; i < event.getHistorySize(); i++) {
				ink.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			ink.lineTo(event.getX(), event.getY());
			for (GestureOverlayView.OnGestureListener listener : listeners) {
				listener.onGesture(null, event);
			}
			break;
		case MotionEvent.ACTION_UP:
			ink.lineTo(event.getX(), event.getY());
			for (GestureOverlayView.OnGestureListener listener : listeners) {
				listener.onGestureEnded(null, event);
			}
			// Each lift restarts the timer, so only a pause of the full offset fades the ink.
			handler.postDelayed(fade, fadeOffset);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled touch wipes all the ink, including earlier strokes of the writing.
			ink.reset();
			for (GestureOverlayView.OnGestureListener listener : listeners) {
				listener.onGestureCancelled(null, event);
			}
			break;
		}
		invalidate();
		// The touch listener and onTouchEvent still see the event. Its result is ignored:
		// returning true keeps the rest of the gesture coming here.
		super.dispatchTouchEvent(event);
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A pending fade must not run on a detached view; the next board starts blank.
		handler.removeCallbacks(fade);
		faded = false;
		ink.reset();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(ink, paint);
	}
}
