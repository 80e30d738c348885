/*
 * Drives handwriting through an ImeHost bound to a text editor: a stroke board shown as a popup
 * window, strokes sent to it, and the candidate view that gets the result. A new host is made
 * before each test. The helpers reach state that has no accessor: the board is taken as the latest
 * popup window, and private fields are read by reflection. Recognition results appear once the
 * main looper has been idled 500 ms after the stroke.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.g8251.y1920.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Handwriting through the keyboard as Android binds it: the board over the screen, strokes written on it. */
@RunWith(RobolectricTestRunner.class)
public class HandwritingTest {

	private ImeHost host;

	@Before
	public void bind() {
		host = new ImeHost("text");
	}

	/**
	 * This is only right while the board is the newest popup, and in the first test the candidate
	 * bar's own popup opens before it.
	 */
	private PopupWindow board() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private int style() {
		return (Integer) ReflectionHelpers.getField(host.ime.candidateView, "handwritingStyle");
	}

	@Test
	public void keyboardTypePopupShowsTheBoard() {
		CandidateViewTopContainer bar = (CandidateViewTopContainer) host.ime.candidateContainer;
		((ViewGroup) ((ViewGroup) bar.findViewById(R.id.scrolling)).getChildAt(0)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		GridView grid = (GridView) bar.popup.getContentView().findViewById(R.id.popup_grid_view);
		// Grid position 2 is the entry that turns handwriting on, and getView builds that cell so
		// it can be clicked.
		grid.getAdapter().getView(2, null, grid).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(host.ime.isHandwritingMode());
		assertTrue(board().isShowing());
		assertNotNull(board().getContentView().findViewById(R.id.gesture_stroke));
		// over the screen above the keyboard
		int screen = host.ime.getResources().getDisplayMetrics().heightPixels;
		assertTrue(board().getHeight() > 0 && board().getHeight() < screen);
	}

	private View strokeView() {
		return board().getContentView().findViewById(R.id.gesture_stroke);
	}

	/** Where the board's ink lies. */
	private RectF ink() {
		// computeBounds with exact set to true gives the stroke's tight box: a stroke through
		// (100,300), (200,302) and (300,305) gives left 100, top 300, right 300 and bottom 305.
		RectF bounds = new RectF();
		((Path) ReflectionHelpers.getField(strokeView(), "ink")).computeBounds(bounds, true);
		return bounds;
	}

	private void handwriting() {
		host.ime.switchToHandwriting(true);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void strokesBecomeCandidatesAndATapCommitsOne() {
		handwriting();
		host.write(100, 300, 200, 302, 300, 305);
		assertEquals(new RectF(100, 300, 300, 305), ink());
		assertEquals(0, host.ime.candidateView.getCandidateState());
		host.idle(500);
		assertFalse(board().isShowing());
		assertEquals("一", host.ime.getSuggestions().get(0));
		assertEquals("一", ReflectionHelpers.getField(host.ime.candidateView, "handwritingText"));
		// Laying out the candidate view first lets the ACTION_UP at (5, 5) hit the first
		// candidate, which is committed to the editor and brings the board back.
		host.layout();
		host.ime.candidateView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		ShadowLooper.idleMainLooper();
		assertEquals("一", host.text());
		assertTrue(board().isShowing());
	}

	@Test
	public void backspaceOnlyChangesTheStyleAndEmptyResetsIt() {
		handwriting();
		// The same points written right to left change the style to 2 instead of typing anything.
		host.write(300, 300, 200, 302, 100, 305);
		host.idle(500);
		assertEquals(2, style());
		assertEquals("", host.text());
		assertTrue(host.ime.getSuggestions().isEmpty());
		assertTrue(board().isShowing());
		host.write(100, 300, 100, 300);
		host.idle(500);
		assertEquals(0, style());
	}
}
