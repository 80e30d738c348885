package com.brinotro.chocolateime;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * One keyboard built from a layout XML, with its keys labelled for the input language and the
 * editor, and laid out by KeyboardSwitcher.
 */
public class LatinKeyboard extends Keyboard {

	private KeyboardSwitcher switcher;
	private LatinIME ime;
	private InputView layoutSet;
	private int keyboardStyle;
	private int keyboardId;
	private int layoutHeight;
	private Key enterKey;

	public LatinKeyboard(Context context, int xmlId, int modeId, int width, int height) {
		super(context, xmlId, modeId, width, height);
		keyboardId = xmlId;
		// The last key with the enter code becomes the enter key. With none, setImeOptions leaves
		// the labels alone. Every key must have at least one code.
		for (Key key : getKeys()) {
			if (key.codes[0] == LatinIME.KEYCODE_ENTER) {
				enterKey = key;
			}
		}
	}

	/** Lets go of the keyboard's links, when it leaves the switcher's cache. */
	public void recycle() {
		// After this, setIme, setSwitcher and setLayoutSet must be called again before
		// setupModeKeys or updateKeys, which use these links.
		switcher = null;
		ime = null;
		layoutSet = null;
	}

	public void setSwitcher(KeyboardSwitcher switcher) {
		this.switcher = switcher;
	}

	public void setKeyboardStyle(int keyboardStyle) {
		this.keyboardStyle = keyboardStyle;
	}

	public int getKeyboardStyle() {
		return keyboardStyle;
	}

	public void setIme(LatinIME ime) {
		this.ime = ime;
	}

	public void setLayoutSet(InputView layoutSet) {
		this.layoutSet = layoutSet;
	}

	/** The height of the XML layout, before KeyboardSwitcher fits the keys to the keyboard. */
	public int getLayoutHeight() {
		return super.getHeight();
	}

	/** Records the height the keys take once they are laid out. */
	public void finishLayout() {
		// Starts from zero so a fresh layout replaces the old height. With no keys it stays 0, and
		// getHeight falls back to the XML height.
		layoutHeight = 0;
		for (Key key : getKeys()) {
			layoutHeight = Math.max(layoutHeight, key.y + key.height);
		}
	}

	@Override
	public int getHeight() {
		return layoutHeight > 0 ? layoutHeight : super.getHeight();
	}

	/** Labels the language key with the language it switches to. */
	public void setupModeKeys() {
		for (Key key : getKeys()) {
			if (key.codes[0] == LatinIME.KEYCODE_LANGUAGE) {
				key.label = ime.getLanguageKeyLabel();
			}
		}
	}

	public int getKeyboardId() {
		return keyboardId;
	}

	public void setKeyboardId(int keyboardId) {
		this.keyboardId = keyboardId;
	}

	/** Labels the enter key with the editor's action: send, done, next or go. */
	public void setImeOptions(Resources res, int mode, int options) {
		if (enterKey == null) {
			return;
		}
		int code = 0;
		// With the no-enter-action flag set, code stays 0 and the key shows the plain enter
		// symbol.
		if ((options & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
			switch (options & EditorInfo.IME_MASK_ACTION) {
			case EditorInfo.IME_ACTION_SEND:
				code = -205;
				break;
			case EditorInfo.IME_ACTION_DONE:
				code = -203;
				break;
			case EditorInfo.IME_ACTION_NEXT:
				code = -202;
				break;
			case EditorInfo.IME_ACTION_GO:
				code = -201;
				break;
			}
		}
		enterKey.label = code == 0 ? "⏎" : KeyLabelIds.getKeyLabel(ime, res, code);
	}

	/**
	 * Labels the keys for the input language: the letters of the English 9-key digit keys and the
	 * special keys' texts. Then lets the switcher colour each key.
	 */
	public void updateKeys() {
		Resources res = ime.getResources();
		boolean nineKeyEnglish = switcher.isNineKeySpec(null, false);
		int index = 0;
		for (Key key : getKeys()) {
			int code = key.codes[0];
			// Only the digit characters '0' to '9' take letter labels.
			if (nineKeyEnglish && code >= '0' && code <= '9') {
				key.label = KeyLabelIds.getDigitLabel(layoutSet, res, code, isShifted());
			} else if (code == LatinIME.KEYCODE_SYMBOLS_PAGE || code == LatinIME.KEYCODE_NINE_KEY_SYMBOLS || code == LatinIME.KEYCODE_DIGITS || code == LatinIME.KEYCODE_PINYIN || code == LatinIME.KEYCODE_GO_BACK) {
				key.label = KeyLabelIds.getKeyLabel(ime, res, code);
			}
			// The index counts every key, relabelled or not, so it matches the view's per-key
			// arrays, which follow getKeys() order.
			switcher.drawKey(key, index++);
		}
	}

	/** Shows the letters in capitals and the shift key on, when the keyboard can shift and is shifted. */
	public void setShiftKeyState(boolean shiftable, boolean shifted) {
		setShifted(shiftable && shifted);
	}
}
