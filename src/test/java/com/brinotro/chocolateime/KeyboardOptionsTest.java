package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;

import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options tab's choices that the keyboard reads as it types. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardOptionsTest {

	private static void pick(ImeHost host, String word) {
		host.ime.pickCandidate(host.ime.getSuggestions().indexOf(word));
	}

	@Test
	public void associationOnceContinuousOrOff() {
		Engine.addUserWordNative("hao'de", "好的");
		try {
			ImeHost host = new ImeHost("text");
			for (int mode = 0; mode < 3; mode++) {
				PrefUtils.putInt("association_mode", mode);
				host.press('6');
				host.press('4');
				pick(host, "你");
				assertEquals(mode < 2, host.ime.getSuggestions().contains("们"));
				if (mode < 2) {
					pick(host, "好");
					assertEquals(mode == 1, host.ime.getSuggestions().contains("的"));
				}
				host.ime.cancelComposing();
			}
			assertEquals("你好你好你", host.text());
		} finally {
			Engine.removeUserWordNative("好的");
		}
	}

	@Test
	public void keyPressRhythmShortensTheMultitapPause() {
		PrefUtils.putBoolean("key_press_rhythm_sensitive", true);
		ImeHost host = new ImeHost("text");
		host.press(LatinIME.KEYCODE_LANGUAGE);
		host.press('2');
		host.idle(100);
		host.press('2');
		// twice the pause the user keeps between presses: the letter is typed after 200 ms ...
		host.idle(350);
		host.press('2');
		assertEquals("ba", host.text());
		// ... and after the 800 ms it waits without the rhythm
		PrefUtils.putBoolean("key_press_rhythm_sensitive", false);
		host.idle(1000);
		host.press('2');
		host.idle(350);
		host.press('2');
		assertEquals("bab", host.text());
	}
}
