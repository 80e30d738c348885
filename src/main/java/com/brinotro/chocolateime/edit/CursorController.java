/*
 * Acts on the current editor through the running LatinIME's input connection, which is fetched
 * anew on each call, so each action does nothing when no connection is found. The single shared
 * instance keeps the selecting flag: move reads it to hold the selection's start in place while
 * the end travels, and copy, cut and paste clear it. The can methods answer from the same
 * connection and clipboard.
 */
package com.brinotro.chocolateime.edit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;

/**
 * The text-edit panel's actions on the editor the keyboard types into: cursor moves, selecting,
 * copy, cut and paste. While selecting, the cursor moves extend the selection.
 */
public class CursorController {

	private static CursorController instance;
	/**
	 * Turned over by action 4 and cleared by copy, cut and paste; a cursor move leaves it as it
	 * is.
	 */
	private boolean selecting;

	public static CursorController getInstance() {
		if (instance == null) {
			instance = new CursorController();
		}
		return instance;
	}

	private InputConnection connection() {
		LatinIME ime = ((ChocolateIME) ChocolateIME.appContext).getLatinIME();
		return ime == null ? null : ime.getCurrentInputConnection();
	}

	private ExtractedText text(InputConnection ic) {
		return ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
	}

	private ClipboardManager clipboard() {
		return (ClipboardManager) ChocolateIME.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/** 0 copy, 1 up, 2 paste, 3 left, 4 select or stop selecting, 5 right, 6 cut, 7 down, 8 select all. */
	public void performAction(int action) {
		InputConnection ic = connection();
		if (ic == null) {
			return;
		}
		switch (action) {
		case 0:
		case 6:
			CharSequence selected = ic.getSelectedText(0);
			if (selected != null && selected.length() > 0) {
				clipboard().setPrimaryClip(ClipData.newPlainText(null, selected));
				// Cut commits an empty string over the selection, removing it, but only when there
				// was text to copy.
				if (action == 6) {
					ic.commitText("", 1);
				}
			}
			selecting = false;
			break;
		case 2:
			ClipData clip = clipboard().getPrimaryClip();
			if (clip != null && clip.getItemCount() > 0) {
				ic.commitText(clip.getItemAt(0).coerceToText(ChocolateIME.appContext), 1);
			}
			selecting = false;
			break;
		case 1:
			move(ic, KeyEvent.KEYCODE_DPAD_UP);
			break;
		case 3:
			move(ic, KeyEvent.KEYCODE_DPAD_LEFT);
			break;
		case 5:
			move(ic, KeyEvent.KEYCODE_DPAD_RIGHT);
			break;
		case 7:
			move(ic, KeyEvent.KEYCODE_DPAD_DOWN);
			break;
		case 4:
			selecting = !selecting;
			if (!selecting) {
				ExtractedText et = text(ic);
				if (et != null) {
					// Leaving selection mode collapses the selection to a caret at its end.
					ic.setSelection(et.selectionEnd, et.selectionEnd);
				}
			}
			break;
		case 8:
			ExtractedText all = text(ic);
			if (all != null) {
				ic.setSelection(0, all.text.length());
			}
			break;
		}
	}

	/** Moves the cursor a character, or a line; while selecting, the selection's end moves. */
	private void move(InputConnection ic, int keyCode) {
		ExtractedText et = text(ic);
		if (et == null) {
			return;
		}
		int start = et.selectionStart, end = et.selectionEnd;
		String text = et.text.toString();
		int to = end;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			to = Math.max(0, end - 1);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			to = Math.min(text.length(), end + 1);
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			// Keeps the column but stops at the previous line's end: for "ab\ncdef" with end 6,
			// lineStart is 3, prevStart is 0, and to = min(2, 3) = 2; on the first line the caret
			// goes to 0.
			int lineStart = text.lastIndexOf('\n', end - 1) + 1;
			int prevStart = lineStart == 0 ? -1 : text.lastIndexOf('\n', lineStart - 2) + 1;
			to = prevStart < 0 ? 0 : Math.min(lineStart - 1, prevStart + end - lineStart);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// For "abcd\nef" with end 2: column 2, nextStart 4, and no later break, so to = min(7,
			// 7) = 7; with no break after the caret it goes to the text's end.
			int column = end - (text.lastIndexOf('\n', end - 1) + 1);
			int nextStart = text.indexOf('\n', end);
			if (nextStart < 0) {
				to = text.length();
			} else {
				int nextEnd = text.indexOf('\n', nextStart + 1);
				to = Math.min(nextEnd < 0 ? text.length() : nextEnd, nextStart + 1 + column);
			}
			break;
		}
		// While selecting, the start stays and only the end moves; otherwise both collapse onto
		// the new caret.
		ic.setSelection(selecting ? start : to, to);
	}

	public boolean isSelecting() {
		return selecting;
	}

	public boolean canCopy() {
		InputConnection ic = connection();
		CharSequence selected = ic == null ? null : ic.getSelectedText(0);
		return selected != null && selected.length() > 0;
	}

	public boolean canCut() {
		return canCopy();
	}

	public boolean canPaste() {
		return connection() != null && clipboard().hasPrimaryClip();
	}

	public boolean canSelect() {
		ExtractedText et = text(connection());
		return et != null && et.text.length() > 0;
	}

	public boolean canSelectAll() {
		return canSelect();
	}
}
