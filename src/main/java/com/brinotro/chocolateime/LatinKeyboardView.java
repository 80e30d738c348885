/*
 * Paints every key itself from the keyboard's key list and sends touches to the input method,
 * which is always taken to be the LatinIME set as the action listener. Each key's colours, shadow,
 * mark and highlight live in arrays indexed by the key's position in getKeys(); setKeyboard makes
 * new arrays, so callers must set them again after each keyboard change. In onDraw, a zero in a
 * per-key array means the theme colour from setThemeColors applies. Touches in the pinyin choice
 * column are handled here before KeyboardView sees them.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.brinotro.chocolateime.device.UiUtils;

import java.util.List;

/**
 * Draws the keyboard in the theme's colours, with colours of its own for single keys (function
 * keys, marked and highlighted keys), and sends key presses to the input method.
 */
public class LatinKeyboardView extends KeyboardView {

	private static final int MARK_COLOR = 0xfff39c12;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect keyRect = new Rect();
	/**
	 * Fallbacks for keys whose per-key entry is 0; a per-key colour of exactly 0 therefore counts
	 * as unset.
	 */
	private int backgroundColor, keyColor, pressedKeyColor, dividerColor;
	/** Per key, by index: 0 where the theme colour applies. */
	private int[] keyColors, pressedColors, backgrounds, textColors, pressedTextColors, iconColors, shadowColors;
	private float[] shadowRadii;
	private boolean[] marked, highlighted, shadowHidden;
	private LatinKeyboard phoneKeyboard;
	private boolean moveChangesKey;
	private boolean popupEnabled = true;
	/** The pinyin choices of the Chinese 9-key keyboard, shown in its left column. */
	private String[] pinyinChoices;
	private String pressedChoice;

	public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setKeyboard(Keyboard keyboard) {
		// New arrays clear every colour, mark and highlight set for the previous keyboard, and
		// their length matches the key list that onDraw indexes.
		int count = keyboard.getKeys().size();
		keyColors = new int[count];
		pressedColors = new int[count];
		backgrounds = new int[count];
		textColors = new int[count];
		pressedTextColors = new int[count];
		iconColors = new int[count];
		shadowColors = new int[count];
		shadowRadii = new float[count];
		marked = new boolean[count];
		highlighted = new boolean[count];
		shadowHidden = new boolean[count];
		super.setKeyboard(keyboard);
	}

	public void setThemeColors(int background, int key, int pressed, int divider) {
		backgroundColor = background;
		keyColor = key;
		pressedKeyColor = pressed;
		dividerColor = divider;
	}

	public void setKeyboardPadding(int left, int top, int right, int bottom) {
		setPadding(left, top, right, bottom);
	}

	/** The phone keyboard, whose keys are never previewed. */
	public void setPhoneKeyboard(LatinKeyboard keyboard) {
		phoneKeyboard = keyboard;
	}

	/** Whether a finger sliding onto another key makes that key the pressed one (five-row layouts). */
	public void setMoveEventChangeCurrentKey(boolean changes) {
		moveChangesKey = changes;
	}

	/** Whether a long press opens the key's popup. */
	public void setPopupEnabled(boolean enabled) {
		popupEnabled = enabled;
	}

	public void setKeyMarked(int index, boolean mark) {
		// Unlike setKeyHighlight, this does not invalidate, so the mark shows on the next redraw.
		marked[index] = mark;
	}

	public void setKeyHighlight(int index, boolean highlight) {
		highlighted[index] = highlight;
		invalidateKey(index);
	}

	public void setKeyColors(int index, int normal, int pressed) {
		keyColors[index] = normal;
		pressedColors[index] = pressed;
	}

	public void setKeyBackground(int index, int background) {
		backgrounds[index] = background;
	}

	public void setKeyTextColors(int index, int normal, int pressed, int disabled) {
		textColors[index] = normal;
		pressedTextColors[index] = pressed;
	}

	public void setKeyIconColors(int index, int normal, int pressed, int disabled) {
		iconColors[index] = normal;
	}

	public void setKeyShadow(int index, int color, float radius) {
		shadowColors[index] = color;
		shadowRadii[index] = radius;
	}

	public boolean isKeyShadowEnabled() {
		return true;
	}

	public void setKeyShadowVisible(int index, boolean visible) {
		shadowHidden[index] = !visible;
	}

	/** Shows a voice recognition's text, or its failure message. */
	public void showVoiceResult(String text) {
		((LatinIME) getOnKeyboardActionListener()).showVoiceResult(text);
	}

	public void setPinyinChoices(String[] choices) {
		pinyinChoices = choices;
		invalidate();
	}

	/** The left column of the 9-key keyboard, where the pinyin choices are. */
	private Rect choiceColumn() {
		Rect region = ((LatinIME) getOnKeyboardActionListener()).candidateRegion;
		// candidateRegion is taken in keyboard coordinates, so it is shifted by the view's
		// padding, just as keys are in onDraw.
		return new Rect(getPaddingLeft() + region.left, getPaddingTop() + region.top,
				getPaddingLeft() + region.right, getPaddingTop() + region.bottom);
	}

	/** The choice at a point of the column, or null; the column shows one choice per row of keys. */
	private String choiceAt(float x, float y) {
		Rect column = choiceColumn();
		if (pinyinChoices == null || pinyinChoices.length == 0 || !column.contains((int) x, (int) y)) {
			return null;
		}
		// Example: a 300px column with two choices still has 100px rows, since choiceHeight
		// divides by at least 3; y 250 below the top gives index 2, which has no choice, so null.
		int index = (int) ((y - column.top) / choiceHeight(column));
		return index < pinyinChoices.length ? pinyinChoices[index] : null;
	}

	private float choiceHeight(Rect column) {
		return column.height() / (float) Math.max(3, pinyinChoices.length);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		String choice = choiceAt(me.getX(), me.getY());
		// A touch is consumed while it lands on a choice or a choice press is under way: down
		// records the choice and up picks it only if it is the same one, so sliding off and
		// lifting picks nothing.
		if (choice != null || pressedChoice != null) {
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				pressedChoice = choice;
			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				if (choice != null && choice.equals(pressedChoice)) {
					((LatinIME) getOnKeyboardActionListener()).pickSpelling(choice);
				}
				pressedChoice = null;
			}
			return true;
		}
		// Without sliding between keys, a moving finger stays on the key it went down on.
		if (!moveChangesKey && me.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.onTouchEvent(me);
	}

	@Override
	protected boolean onLongPress(Keyboard.Key key) {
		// The language key opens the switch dialog even when popups are off.
		if (key.codes[0] == LatinIME.KEYCODE_LANGUAGE) {
			((LatinIME) getOnKeyboardActionListener()).showSwitchDialog();
			return true;
		}
		// The phone keyboard never opens a popup.
		return popupEnabled && getKeyboard() != phoneKeyboard && super.onLongPress(key);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Keyboard keyboard = getKeyboard();
		// The background is filled before the null check, so a view without a keyboard still shows
		// the theme background.
		canvas.drawColor(UiUtils.setupColor(backgroundColor));
		if (keyboard == null) {
			return;
		}
		UiUtils.setupPaint(paint);
		// Half the gap is taken from each side of a key, so neighbours are a full gap apart; for
		// example 2dp at density 2 is 4px, and each edge moves in by 2px.
		int gap = Math.max(1, UiUtils.dpToPx(getContext(), 2));
		List<Keyboard.Key> keys = keyboard.getKeys();
		for (int i = 0; i < keys.size(); i++) {
			Keyboard.Key key = keys.get(i);
			keyRect.set(getPaddingLeft() + key.x + gap / 2, getPaddingTop() + key.y + gap / 2,
					getPaddingLeft() + key.x + key.width - gap / 2, getPaddingTop() + key.y + key.height - gap / 2);
			// A key's background wins over its key colour, which wins over the theme key colour.
			int fill = backgrounds[i] != 0 ? backgrounds[i] : keyColors[i] != 0 ? keyColors[i] : keyColor;
			// Pressed, toggled-on (such as shift) and highlighted keys all take the pressed
			// colour.
			if (key.pressed || key.on || highlighted[i]) {
				fill = pressedColors[i] != 0 ? pressedColors[i] : pressedKeyColor;
			}
			// The paint is shared by all keys, so the previous key's shadow is cleared first.
			paint.setShadowLayer(0, 0, 0, 0);
			if (shadowColors[i] != 0 && !shadowHidden[i]) {
				paint.setShadowLayer(shadowRadii[i], 0, shadowRadii[i] / 2, shadowColors[i]);
			}
			paint.setColor(fill);
			canvas.drawRect(keyRect, paint);
			// The shadow is cleared again so the divider line and mark dot are drawn without it.
			paint.setShadowLayer(0, 0, 0, 0);
			paint.setColor(dividerColor);
			canvas.drawLine(keyRect.left, keyRect.bottom, keyRect.right, keyRect.bottom, paint);
			if (marked[i]) {
				paint.setColor(MARK_COLOR);
				// The mark is a dot of radius 1.5 gaps, three gaps in from the key's top right
				// corner.
				canvas.drawCircle(keyRect.right - gap * 3, keyRect.top + gap * 3, gap * 1.5f, paint);
			}
			drawLabel(canvas, key, i, keyboard.isShifted());
		}
		if (pinyinChoices != null) {
			drawChoices(canvas);
		}
	}

	private void drawChoices(Canvas canvas) {
		Rect column = choiceColumn();
		float height = choiceHeight(column);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(isLight(backgroundColor) ? 0xff222222 : 0xfff5f5f5);
		// Only choices whose row fits in the column are drawn, with 1px allowed for rounding; with
		// a 300px column and four choices, each row is 75px and all four fit.
		for (int i = 0; i < pinyinChoices.length && (i + 1) * height <= column.height() + 1; i++) {
			float y = column.top + i * height + height / 2 - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(pinyinChoices[i], column.exactCenterX(), y, paint);
		}
	}

	private void drawLabel(Canvas canvas, Keyboard.Key key, int index, boolean shifted) {
		if (key.icon != null) {
			int w = key.icon.getIntrinsicWidth(), h = key.icon.getIntrinsicHeight();
			key.icon.setBounds(keyRect.centerX() - w / 2, keyRect.centerY() - h / 2, keyRect.centerX() + w / 2, keyRect.centerY() + h / 2);
			// A null filter clears a tint left on the drawable by an earlier draw.
			key.icon.setColorFilter(iconColors[index] != 0 ? new PorterDuffColorFilter(iconColors[index], PorterDuff.Mode.SRC_IN) : null);
			key.icon.draw(canvas);
		}
		if (key.label == null || key.label.length() == 0) {
			return;
		}
		LatinIME ime = (LatinIME) getOnKeyboardActionListener();
		String label = key.label.toString();
		// Only one-character labels are raised to capitals, so longer labels keep their case.
		if ((shifted || ime.upperCaseLabels) && label.length() == 1) {
			label = label.toUpperCase();
		}
		// The pressed text colour applies only while the key is pressed and that colour is set.
		int color = key.pressed && pressedTextColors[index] != 0 ? pressedTextColors[index] : textColors[index];
		if (color == 0) {
			// Plain keys: dark text on a light key, light text on a dark one.
			color = isLight(keyColor) ? 0xff222222 : 0xfff5f5f5;
		}
		// the geek-mode label size scales the sizes, which are the keyboard's own at 20
		float size = (label.length() == 1 ? 22 : label.length() <= 3 ? 16 : 13) * ime.keyLabelSize / 20f;
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
		paint.setTypeface(ime.isChineseInput() ? ime.chineseKeyFont : ime.englishKeyFont);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(color);
		String[] lines = label.split("\n");
		float lineHeight = paint.getFontSpacing();
		// The first baseline starts half the extra lines above the centre, then moves down one
		// font spacing per line; with two lines it begins half a line above, so the pair is
		// centred on the key.
		float y = keyRect.exactCenterY() - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
		for (String line : lines) {
			canvas.drawText(line, keyRect.exactCenterX(), y, paint);
			y += lineHeight;
		}
	}

	private static boolean isLight(int color) {
		// Weighted brightness scaled by 1000 against a midpoint of 128; white gives 255000 and
		// counts as light, black gives 0 and counts as dark.
		return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
	}
}
