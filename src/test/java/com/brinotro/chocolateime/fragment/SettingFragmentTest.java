/*
 * Tests the launcher's options tab with the keyboard set as both enabled and default, which makes
 * the launcher open on tab 1. launch() clears the two tab fragment singletons before building the
 * activity, so each build gets fresh fragments. tap() clicks a row, runs the main looper, and
 * returns the screen it started, or null if none. message() and choose() read the first child of a
 * dialog's container, which is a text view in message dialogs and a list in choice dialogs. The
 * tests cover status rows and toggles seen from a keyboard host, choice dialogs, rows that open
 * screens, data clearing and restoring, sharing, the geek-mode unlock, and the about, feedback and
 * help screens.
 */
package com.brinotro.chocolateime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CacheManager;
import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.DownloadsTest;
import com.brinotro.chocolateime.ImeHost;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.activity.AboutActivity;
import com.brinotro.chocolateime.activity.FeedbackActivity;
import com.brinotro.chocolateime.activity.GeekActivity;
import com.brinotro.chocolateime.activity.HelpWebViewActivity;
import com.brinotro.chocolateime.activity.NewSettingTabActivity;
import com.brinotro.chocolateime.activity.SceneSensitiveActivity;
import com.brinotro.chocolateime.model.WordItem;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.voice.VoiceInputManager;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;

/** The launcher's options tab, as the keyboard's user finds it once the keyboard is enabled and selected. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

	/**
	 * The same id is written both as the enabled list and as the default input method.
	 */
	private static final String IME_ID = "cn.g8251.y1920/com.brinotro.chocolateime.LatinIME";
	private final Context app = RuntimeEnvironment.getApplication();
	private NewSettingTabActivity activity;

	@Before
	public void launchWithKeyboardInUse() {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, IME_ID);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
		launch();
	}

	private void launch() {
		// the tabs are one fragment each for the process
		ReflectionHelpers.setStaticField(WelcomeHomeFragment.class, "instance", null);
		ReflectionHelpers.setStaticField(SettingFragment.class, "instance", null);
		activity = Robolectric.buildActivity(NewSettingTabActivity.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a row: the screen it opens, if any. */
	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		// Runs the click's posted work before reading the started intent; getNextStartedActivity
		// gives null when nothing was started.
		ShadowLooper.idleMainLooper();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static String message(Dialog dialog) {
		TextView text = (TextView) ((ViewGroup) dialog.findViewById(R.id.dialog_container)).getChildAt(0);
		return text.getText().toString();
	}

	/** Picks a row of the choice dialog showing. */
	private static void choose(int position) {
		ListView list = (ListView) ((ViewGroup) dialog().findViewById(R.id.dialog_container)).getChildAt(0);
		// The list itself is passed as the clicked view, with the row's position doubling as its
		// id.
		list.performItemClick(list, position, position);
	}

	/** Confirms the dialog showing; its progress shows for a second. */
	private static void confirmAndWait() {
		dialog().findViewById(R.id.positiveButton).performClick();
		// After the confirm button, the latest dialog is the progress dialog, which stays showing
		// until the one-second wait has passed.
		assertTrue(dialog().isShowing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void rowsShowTheirStateAndTheKeyboardFollowsTheToggles() {
		// The pager is on tab 1 because setup made the keyboard both enabled and default.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.vPager)).getCurrentItem());
		assertEquals("巧克力", text(R.id.skin_theme_setting_status));
		assertEquals("联想一次", text(R.id.textview_ch_auto_association_status));
		assertEquals("未开启", text(R.id.fuzzy_setting_status));
		assertEquals("已开启", text(R.id.scene_sensitive_status));
		assertEquals("版本 1.0", text(R.id.text_help_and_feedback_about_summary));
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox_auto_punctuate)).isChecked());
		// isShown is false for rows that are hidden, such as these until they are switched on.
		assertFalse(activity.findViewById(R.id.bt_press_key_vibrate).isShown());
		assertFalse(activity.findViewById(R.id.res_geek_mode).isShown());

		tap(R.id.bt_auto_punctuate);
		assertFalse(((CheckBox) activity.findViewById(R.id.checkBox_auto_punctuate)).isChecked());
		tap(R.id.bt_english_smart_input_auto_add_space);

		// no punctuation offered after a word; the letters typed in Chinese are committed with no space
		ImeHost host = new ImeHost("text");
		// On the host's starting layout these keys followed by a space commit 你好.
		for (char c : "64426 ".toCharArray()) {
			host.press(c);
		}
		assertEquals("你好", host.text());
		// With auto-punctuation switched off, no comma is offered after a committed word.
		assertFalse(host.ime.getSuggestions().contains("，"));
		host.ime.switchToChinese(true);
		for (char c : "ok".toCharArray()) {
			host.press(c);
		}
		// onSpecialKey commits the letters typed in Chinese mode, and after the tap on the
		// auto-space row no space follows them.
		host.ime.onSpecialKey();
		assertEquals("你好ok", host.text());
	}

	@Test
	public void choiceDialogsStoreTheChoiceAndShowIt() {
		tap(R.id.bt_ch_auto_association);
		choose(1);
		assertEquals("连续联想", text(R.id.textview_ch_auto_association_status));
		assertEquals(1, PrefUtils.getInt("association_mode", 0));

		// With networking off, the cloud input row only shows a hint toast and no dialog.
		LatinIME.setNetworkEnabled(false);
		tap(R.id.bt_cloud_input);
		assertEquals(activity.getString(R.string.enable_network_function_hint), ShadowToast.getTextOfLatestToast());
		LatinIME.setNetworkEnabled(true);
		// A forced update replaces the cloud input choices with the force-update alert; the static
		// flag is reset in finally so later tests do not see it.
		LatinIME.forceUpdateRequired = true;
		try {
			tap(R.id.bt_cloud_input);
			assertEquals(activity.getString(R.string.alert_force_update_version), message(dialog()));
		} finally {
			LatinIME.forceUpdateRequired = false;
		}
		tap(R.id.bt_cloud_input);
		// Choice 2 is stored as cloud_input 2 and shown as off (关闭).
		choose(2);
		assertEquals("关闭", text(R.id.cloud_input_status));
		assertEquals(2, PrefUtils.getInt("cloud_input", 0));

		tap(R.id.bt_voice_input);
		choose(2);
		assertEquals("百度语音", text(R.id.voice_input_status));
		// The voice choice is held by VoiceInputManager's mode as well as shown in the row.
		assertEquals(2, VoiceInputManager.getInstance().getMode());
	}

	@Test
	public void rowsOpenTheirScreens() {
		assertEquals(SceneSensitiveActivity.class.getName(), tap(R.id.bt_scene_sensitive).getComponent().getClassName());
		// With cloud_input 2, the scene row starts no screen and only explains why by toast.
		PrefUtils.putInt("cloud_input", 2);
		assertEquals(null, tap(R.id.bt_scene_sensitive));
		assertEquals(activity.getString(R.string.scene_setting_disable_because_cloud_close), ShadowToast.getTextOfLatestToast());

		// The geek row's visibility is set when the tab is created, so the screen is relaunched
		// after the flag is stored.
		PrefUtils.setGeekModeOpen(true);
		launch();
		assertEquals(GeekActivity.class.getName(), tap(R.id.res_geek_mode).getComponent().getClassName());
	}

	@Test
	public void clearLearnedWordsAndRestore() {
		WordItem phrase = new WordItem();
		phrase.setContent("下班见");
		CacheManager.getInstance().addWord(phrase);
		Engine.addUserWordNative("hao'de", "好的");
		tap(R.id.bt_clear_user_data);
		// Clearing user data empties both the phrase store and the engine's learned words.
		confirmAndWait();
		assertTrue(CacheManager.getInstance().getWords(0).isEmpty());
		assertFalse(Engine.isUserWordNative("好的"));
		assertEquals(activity.getString(R.string.cleared_user_data_hint), message(dialog()));

		ImeHost host = new ImeHost("text");
		// The switch to English and the tap on auto-cap change two settings that one-key recovery
		// must restore: the locale back to zh_CN and auto_cap back to true.
		host.ime.switchToEnglish(true);
		tap(R.id.bt_auto_cap);
		tap(R.id.bt_onekey_recovery_default);
		confirmAndWait();
		assertEquals("zh_CN", host.ime.getInputLocale());
		assertTrue(PrefUtils.getBoolean("auto_cap", true));
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox_auto_cap)).isChecked());
		assertEquals(activity.getString(R.string.onekey_recovery_default_hint), message(dialog()));

		File saved = new File(app.getFilesDir(), "saved.txt");
		// A directory named saved.txt is made, or kept if it is left over from a run, so that the
		// test can see restore remove it.
		assertTrue(saved.mkdirs() || saved.isDirectory());
		tap(R.id.bt_restore_default_setting);
		confirmAndWait();
		assertFalse(saved.exists());
		assertEquals(activity.getString(R.string.restore_default_setting_finish), message(dialog()));
	}

	@Test
	public void shareListsTheInstalledTargetsAndSendsTheText() throws Exception {
		// Registers one activity that accepts a text/plain SEND, so the share grid has exactly one
		// target, labelled 信息.
		ComponentName sms = new ComponentName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(sms).nonLocalizedLabel = "信息";
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(sms, filter);

		tap(R.id.res_help_and_feedback_share);
		GridView grid = (GridView) dialog().findViewById(R.id.gridview_pop_share);
		assertEquals(1, grid.getAdapter().getCount());
		// Builds the row straight from the adapter so its label can be read without laying out the
		// grid.
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("信息", ((TextView) row.findViewById(R.id.text_pop_share)).getText().toString());
		grid.performItemClick(row, 0, 0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(sms, sent.getComponent());
		assertEquals(activity.getString(R.string.pop_share_content), sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void fourLongPressesOnAboutUnlockGeekMode() {
		View about = activity.findViewById(R.id.res_help_and_feedback_about);
		about.performLongClick();
		about.performLongClick();
		// Two long presses leave two to go; the one-second pause then resets the count, so three
		// more presses leave one.
		assertEquals("再按2次开启极客模式", ShadowToast.getTextOfLatestToast());
		// a pause: the count starts again
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		for (int i = 0; i < 3; i++) {
			about.performLongClick();
		}
		assertEquals("再按1次开启极客模式", ShadowToast.getTextOfLatestToast());
		about.performLongClick();
		assertEquals(activity.getString(R.string.geek_mode_has_open), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.findViewById(R.id.res_geek_mode).isShown());
		assertTrue(PrefUtils.getBoolean("geek_mode_open", false));
	}

	@Test
	public void aboutFeedbackAndIntroduction() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tap(R.id.res_help_and_feedback_about)).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.text_about_info)).getText().toString().startsWith("巧克力输入法 1.0"));
		TextView site = (TextView) about.findViewById(R.id.text_about_org_website);
		// The site line holds a URLSpan starting at its first character, and the test checks that
		// span's target.
		assertEquals("http://ime.example", ((android.text.Spanned) site.getText()).getSpans(0, 1, URLSpan.class)[0].getURL());

		final ReplacementServer server = ReplacementServer.start(new File("stubs/server/files"));
		try {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", server.address).commit();
			final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tap(R.id.res_help_and_feedback_feedback)).setup().get();
			EditText content = (EditText) feedback.findViewById(R.id.feedback);
			// 600 characters are set, but the field keeps 500 and shows the limit toast.
			content.setText(new String(new char[600]).replace('\0', '好'));
			assertEquals(500, content.length());
			assertEquals("最多只能输入500个字", ShadowToast.getTextOfLatestToast());
			((EditText) feedback.findViewById(R.id.contact)).setText("qq 12345");
			feedback.findViewById(R.id.sumbit).performClick();
			// Submitting posts to the local server, and the screen finishes once the post has gone
			// through, so the test waits for that.
			DownloadsTest.await(new Callable<Boolean>() {
				public Boolean call() {
					return feedback.isFinishing();
				}
			});
			// The server keeps each posted form as a map, and the device field must include the
			// screen resolution.
			assertEquals("qq 12345", server.feedback.get(0).get("contact"));
			assertTrue(server.feedback.get(0).get("device").contains("resolution"));
		} finally {
			server.stop();
		}

		HelpWebViewActivity help = Robolectric.buildActivity(HelpWebViewActivity.class, tap(R.id.res_help_and_feedback_introduce)).setup().get();
		// The help screen's web view loads the introduction page from the app's assets.
		String page = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/introduceHtml/introduction.html", page);
	}

}
