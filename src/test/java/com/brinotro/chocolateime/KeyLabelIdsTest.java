/*
 * Checks the static label lookups against the application's string resources: multitap letters per
 * language, digit labels and special-key labels, and how locales map to languages and keyboard
 * layout XML. Each InputView is built from a comma-terminated language list, and an anonymous
 * InputContext fixes the language that the key-label lookups see. A null is expected where a key
 * has no label of the kind asked for.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import cn.g8251.y1920.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyLabelIdsTest {

	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void multitapLabelsFollowShiftAndCapitalization() {
		InputView english = new InputView("en,");
		// The fifth argument picks the upper-case string, and a sixth argument set to true gives
		// the variant whose first letter is upper case, shown here for key 7.
		assertEquals(res.getString(R.string.en_key2_string), KeyLabelIds.getMultitapLabel(english, res, '2', 0, false));
		assertEquals(res.getString(R.string.en_key2_upper_string), KeyLabelIds.getMultitapLabel(english, res, '2', 0, true));
		assertEquals(res.getString(R.string.en_key7_all_first_upper_string),
				KeyLabelIds.getMultitapLabel(english, res, '7', 0, true, true));
		// Simplified Chinese pinyin uses the English letters; a null layout set counts as English.
		assertEquals(res.getString(R.string.en_key9_string), KeyLabelIds.getMultitapLabel(new InputView("zh_CN,"), res, '9', 0, false));
		assertEquals(res.getString(R.string.en_key3_string), KeyLabelIds.getMultitapLabel(null, res, '3', 0, false));
		// '#' has no multitap letters in English, so the lookup gives null.
		assertNull(KeyLabelIds.getMultitapLabel(english, res, '#', 0, false));
		assertEquals(res.getString(R.string.en_key4_multitap_display_upper_string), KeyLabelIds.getDigitLabel(english, res, '4', true));
		// Thai's '*' key is an input key with letters of its own
		assertEquals(res.getString(R.string.th_key_star_string), KeyLabelIds.getMultitapLabel(new InputView("th,"), res, '*', 0, false));
	}

	@Test
	public void indicLanguageFallsBackToResourceLabels() {
		InputView hindi = new InputView("hi,");
		// For Hindi the fourth argument is '4' rather than 0, and the label still comes from the
		// hi_key5 resource, while Hindi has no digit label for '5'.
		assertEquals(res.getString(R.string.hi_key5_string), KeyLabelIds.getMultitapLabel(hindi, res, '5', '4', false));
		assertNull(KeyLabelIds.getDigitLabel(hindi, res, '5', false));
	}

	@Test
	public void specialKeyLabelsPerEnterAction() {
		InputContext chinese = new InputContext() {
			@Override
			public Language getLanguageType() {
				return Language.CS_LANG_CHS;
			}
		};
		// For Chinese, code -205 gets the send label and -103 and -111 get fixed Chinese text,
		// while a letter code such as 'a' has no special label.
		assertEquals(res.getString(R.string.chs_key_label_enter_send), KeyLabelIds.getKeyLabel(chinese, res, -205));
		assertEquals("符号", KeyLabelIds.getKeyLabel(chinese, res, -103));
		assertEquals("数字", KeyLabelIds.getKeyLabel(chinese, res, -111));
		assertNull(KeyLabelIds.getKeyLabel(chinese, res, 'a'));
		assertEquals(res.getString(R.string.symbols_page_chinese), KeyLabelIds.getSymbolPageLabel(chinese, res));
		InputContext english = new InputContext() {
			@Override
			public Language getLanguageType() {
				return Language.CS_LANG_ENGLISH;
			}
		};
		// The same code -111 reads "Num" once the context is English.
		assertEquals("Num", KeyLabelIds.getKeyLabel(english, res, -111));
		assertEquals(res.getString(R.string.en_key_label_go_back), KeyLabelIds.getKeyLabel(english, res, -110));
	}

	@Test
	public void localesResolveToLanguagesAndKeyboards() {
		assertEquals(Language.CS_LANG_CHS, LanguageResolver.fromLocale(java.util.Locale.SIMPLIFIED_CHINESE));
		assertEquals(Language.CS_LANG_ENGLISH, LanguageResolver.fromLocale(java.util.Locale.US));
		// A locale with no language of its own resolves to CS_LANG_MAX.
		assertEquals(Language.CS_LANG_MAX, LanguageResolver.fromLocale(java.util.Locale.JAPANESE));
		assertEquals(R.xml.kbd_qwerty_chs, LanguageResolver.getQwertyKeyboardXml(Language.CS_LANG_CHS, false));
		assertEquals(R.xml.kbd_symbols_chs, LanguageResolver.getSymbolKeyboardXml(Language.CS_LANG_CHS));
		assertEquals(false, LanguageResolver.isAutoCapitalize(Language.CS_LANG_CHS));
		assertEquals(R.xml.kbd_9keys_chs, KeyLabelIds.getKeyboardXml(Language.CS_LANG_CHS, false));
		assertEquals(R.xml.kbd_9keys_qwerty_en_fill, KeyLabelIds.getKeyboardXml(Language.CS_LANG_ENGLISH, false));
	}
}
