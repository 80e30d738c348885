/*
 * Runs the first-run wizard, which uses one grid to pick a Chinese layout and then a theme, and
 * checks that both choices reach a keyboard that is already running. Card pictures arrive
 * asynchronously, so awaitCards polls until the grid has the expected number of cards and every
 * card has its image. After the wizard stores both preferences and opens the feature guide, the
 * host's next editor must get the stroke layout in changed colours.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ImeHost;
import com.brinotro.chocolateime.LatinKeyboard;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CNInputModeActivityTest {

	/** Waits until the grid shows its cards, each with its picture drawn. */
	private static void awaitCards(GridView grid, int count) throws Exception {
		// Up to 500 rounds of 20 ms each, so about ten seconds, idling the main looper every round
		// so that posted work can fill the grid.
		for (int i = 0; i < 500 && !shown(grid, count); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue("cards not drawn", shown(grid, count));
	}

	private static boolean shown(GridView grid, int count) {
		if (grid.getAdapter() == null || grid.getAdapter().getCount() != count) {
			return false;
		}
		for (int i = 0; i < count; i++) {
			// The card count alone is not enough, because pictures are set after the cards exist;
			// a card is ready only once its image field is non-null.
			if (((ThemeItem) grid.getAdapter().getItem(i)).image == null) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void layoutThenThemeThenGuide() throws Exception {
		// the keyboard runs, as once it is selected
		ImeHost host = new ImeHost("text");
		// The background colour is recorded before the wizard runs so that the end of the test can
		// tell it changed.
		int colour = KeyboardSettings.backgroundColor;
		CNInputModeActivity wizard = Robolectric.buildActivity(CNInputModeActivity.class).setup().get();
		GridView grid = (GridView) wizard.findViewById(R.id.gridview_cn_input_mode);
		TextView next = (TextView) wizard.findViewById(R.id.text_cn_input_mode_next);
		awaitCards(grid, 4);
		// Position and id 3 pick the fourth layout card, which the next tap stores as
		// ch_input_type 3.
		grid.performItemClick(null, 3, 3);
		assertTrue(((ThemeItem) grid.getAdapter().getItem(3)).selected);
		next.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3, PrefUtils.getInt("ch_input_type"));
		assertEquals(wizard.getString(R.string.cn_input_mode_select_theme),
				((TextView) wizard.findViewById(R.id.text_cn_input_mode_select)).getText().toString());

		// After the layout step, the same grid is refilled with three theme cards.
		awaitCards(grid, 3);
		grid.performItemClick(null, 2, 2);
		next.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, PrefUtils.getInt("keyboard_theme"));
		assertEquals(GuideFunctionActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
		assertTrue(wizard.isFinishing());

		// the next editor gets the stroke keyboard, in the new colours
		EditorInfo info = new EditorInfo();
		info.inputType = InputType.TYPE_CLASS_TEXT;
		// Starting input on a plain text editor makes the running keyboard choose its layout and
		// colours again from the stored preferences.
		host.ime.onStartInputView(info, false);
		assertEquals(R.xml.kbd_9keys_str, ((LatinKeyboard) host.keyboard()).getKeyboardId());
		assertTrue(colour != KeyboardSettings.backgroundColor);
	}
}
