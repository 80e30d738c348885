/*
 * Drives the input method the way Android binds it, through an ImeHost that is rebuilt before
 * every test, and checks its candidate bar (a CandidateViewTopContainer) and the panels the bar
 * opens. Views are found by id in the bar's tree and pressed with synthetic down/up touch events
 * or performClick. After each press the main looper is idled so that posted work has run before
 * anything is asserted. Each panel is read through the bar's popup field, and the course is read
 * through a static field of the container.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.view.EmojiPopupWindow;
import com.brinotro.chocolateime.view.LittleCoursePopWindow;
import com.brinotro.chocolateime.view.OctopusToastBuilder;
import com.brinotro.chocolateime.view.TextEditPopupWindow;
import com.brinotro.chocolateime.view.TopPopupWindow;
import com.brinotro.chocolateime.voice.BaiduVoiceEngine;
import com.brinotro.chocolateime.voice.VoiceInputManager;
import com.brinotro.chocolateime.voice.VoicePopupWindow;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The candidate bar above the keys and the panels it opens, through the keyboard as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class TopBarTest {

	/**
	 * Bound to an editor of the "text" input type; tests type through press, read the editor
	 * through text and reach the service as ime.
	 */
	private ImeHost host;
	/**
	 * The ime's candidate container, cast to the top container; the cast fails at bind time if the
	 * ime holds another kind.
	 */
	private CandidateViewTopContainer bar;

	@Before
	public void bind() {
		// The static field named instance is cleared by reflection before the host binds, so
		// nothing an earlier test in this process left there reaches this one.
		ReflectionHelpers.setStaticField(VoiceInputManager.class, "instance", null);
		host = new ImeHost("text");
		bar = (CandidateViewTopContainer) host.ime.candidateContainer;
	}

	/**
	 * Sends DOWN then UP at (1,1) so the view's own touch handling runs, which performClick would
	 * bypass; idling afterwards lets popups and state changes posted by the press happen before
	 * the caller asserts.
	 */
	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
	}

	private View button(int id) {
		// Searches only the bar's tree; an id outside it gives null and the caller's tap then
		// throws.
		return bar.findViewById(id);
	}

	/** The entry of the bar's scrolling menu: 0 keyboard type, 1 text edit, 2 emoji, 3 voice. */
	private void menu(int item) {
		((ViewGroup) ((ViewGroup) button(R.id.scrolling)).getChildAt(0)).getChildAt(item).performClick();
		// Lets the panel that the entry opens finish showing before the test reads bar.popup.
		ShadowLooper.idleMainLooper();
	}

	private int backgroundPixel() {
		// The top-left pixel of the bar's bitmap background is enough to tell the function-row
		// background from the candidate one; a background that is not a BitmapDrawable makes the
		// cast fail.
		return ((BitmapDrawable) bar.getBackground()).getBitmap().getPixel(0, 0);
	}

	private int shown() {
		// The id of the keyboard now shown, which is compared with R.xml layout ids.
		return ((LatinKeyboard) host.keyboard()).getKeyboardId();
	}

	@Test
	public void barShowsFunctionRowOrCandidates() {
		View buttons = button(R.id.button_container);
		int functionBackground = backgroundPixel();
		assertEquals(View.VISIBLE, buttons.getVisibility());
		assertEquals(View.GONE, host.ime.candidateView.getVisibility());
		host.press('6');
		assertEquals(View.GONE, buttons.getVisibility());
		assertEquals(View.VISIBLE, host.ime.candidateView.getVisibility());
		assertFalse(functionBackground == backgroundPixel());
		host.press(LatinIME.KEYCODE_DELETE);
		assertEquals(View.VISIBLE, buttons.getVisibility());
		assertEquals("", host.text());
		assertEquals(functionBackground, backgroundPixel());
	}

	@Test
	public void functionButtonsCancelAndSideButton() {
		// function3 switches to English, function4 to symbols, and function2 back to Chinese with
		// symbol input off.
		tap(button(R.id.button_function3));
		assertEquals("en", host.ime.getInputLocale());
		tap(button(R.id.button_function4));
		assertTrue(host.ime.isSymbolInput());
		tap(button(R.id.button_function2));
		assertEquals("zh_CN", host.ime.getInputLocale());
		assertFalse(host.ime.isSymbolInput());

		host.press('6');
		host.press('4');
		// With "64" composing, candidate_right opens the candidates as a full page and hides the
		// key frame; a second tap brings the keys back.
		tap(button(R.id.candidate_right));
		assertTrue(host.ime.candidateView.getSuggestionsShownInPage());
		assertEquals(View.GONE, host.ime.inputView.findViewById(R.id.keyboard_frame).getVisibility());
		tap(button(R.id.candidate_right));
		assertEquals(View.VISIBLE, host.ime.inputView.findViewById(R.id.keyboard_frame).getVisibility());
		host.press(' ');

		// cancel: candidates that are not being composed go; composing without candidates is dropped
		java.util.List<String> shown = new ArrayList<String>();
		shown.add("你好");
		host.ime.setCandidates(shown);
		tap(button(R.id.keyboard_cancel));
		assertEquals(0, host.ime.candidateView.getCandidateState());
		// Five presses of '5' on the stroke keyboard leave a composition for the second cancel to
		// drop.
		host.ime.switchToStroke();
		for (int i = 0; i < 5; i++) {
			host.press('5');
		}
		assertTrue(host.ime.isComposing());
		tap(button(R.id.keyboard_cancel));
		assertFalse(host.ime.isComposing());
		assertEquals("米", host.text());

		tap(button(R.id.button_function3));
		// After switching to English, function1 shows the tail panel.
		tap(button(R.id.button_function1));
		assertEquals(View.VISIBLE, host.ime.inputView.findViewById(R.id.tail_panel).getVisibility());
	}

	@Test
	public void keyboardTypePopupSwitchesLayouts() {
		menu(2);
		tap(button(R.id.button_function2));
		assertTrue(bar.popup instanceof TopPopupWindow && bar.popup.isShowing());
		GridView grid = (GridView) bar.popup.getContentView().findViewById(R.id.popup_grid_view);
		// The grid of the keyboard-type popup holds four layouts; entry 1 picks the full Chinese
		// qwerty and closes the popup.
		assertEquals(4, grid.getAdapter().getCount());
		View fullKeys = grid.getAdapter().getView(1, null, grid);
		assertNotNull(((ImageView) fullKeys.findViewById(R.id.item_image)).getDrawable());
		fullKeys.performClick();
		assertEquals(R.xml.kbd_qwerty_chs_fill, shown());
		assertFalse(bar.popup.isShowing());

		tap(button(R.id.button_function3));
		// Two taps on function3 leave a popup whose entry 2 is the nine-key email layout.
		tap(button(R.id.button_function3));
		grid = (GridView) bar.popup.getContentView().findViewById(R.id.popup_grid_view);
		grid.getAdapter().getView(2, null, grid).performClick();
		assertEquals(R.xml.kbd_9keys_qwerty_email_fill, shown());
	}

	@Test
	public void textEditPanelActsOnTheEditor() {
		// Worked through: "hello world" with the cursor at 5; left moves it to 4, select then two
		// rights mark "o ", cut leaves "hellworld", select all and copy, down, paste doubles it,
		// and delete removes the last character.
		host.editor.setText("hello world");
		host.editor.setSelection(5);
		menu(1);
		assertTrue(bar.popup instanceof TextEditPopupWindow);
		View panel = bar.popup.getContentView();
		panel.findViewById(R.id.imgbtn_left).performClick();
		assertEquals(4, host.editor.getSelectionStart());
		panel.findViewById(R.id.btn_select).performClick();
		panel.findViewById(R.id.imgbtn_right).performClick();
		panel.findViewById(R.id.imgbtn_right).performClick();
		panel.findViewById(R.id.btn_cut).performClick();
		assertEquals("hellworld", host.text());
		panel.findViewById(R.id.btn_select_all).performClick();
		panel.findViewById(R.id.btn_copy).performClick();
		panel.findViewById(R.id.imgbtn_down).performClick();
		panel.findViewById(R.id.btn_paste).performClick();
		assertEquals("hellworldhellworld", host.text());
		panel.findViewById(R.id.imgbtn_delete).performClick();
		assertEquals("hellworldhellworl", host.text());
	}

	@Test
	public void emojiPanelCommitsAndRemembers() throws Exception {
		// the bar copies the pictures in the background when it starts
		for (int i = 0; i < 50 && DataManager.getInstance().getEmojis(1).length == 0; i++) {
			Thread.sleep(100);
		}
		menu(2);
		assertTrue(bar.popup instanceof EmojiPopupWindow);
		GridView grid = (GridView) bar.popup.getContentView().findViewById(R.id.emoji_gridview);
		assertEquals(4, grid.getAdapter().getCount());
		String key = (String) grid.getAdapter().getItem(0);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The part of the item's key after the first "%27" is the text committed, and the whole
		// key then leads group 0.
		assertEquals(key.split("%27")[1], host.text());
		assertEquals(key, DataManager.getInstance().getEmojis(0)[0]);
	}

	@Test
	public void voiceInputShowsVolumeAndCommitsOrFails() {
		// A package with a RecognitionService entry is registered so that a recognition intent
		// resolves; the preference value 2 selects mode 2.
		ResolveInfo service = new ResolveInfo();
		service.serviceInfo = new ServiceInfo();
		service.serviceInfo.packageName = "com.baidu.speech";
		service.serviceInfo.name = "com.baidu.speech.Recognizer";
		PackageInfo speech = new PackageInfo();
		speech.packageName = service.serviceInfo.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(speech);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
		com.brinotro.chocolateime.util.PrefUtils.putInt("voice_input", 2);
		menu(3);
		assertTrue(bar.popup instanceof VoicePopupWindow && bar.popup.isShowing());
		assertTrue(VoiceInputManager.getInstance().getModeName().equals(VoiceInputManager.MODE_NAMES[2]));

		SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
		assertEquals(VoicePopupWindow.RECORDING, VoiceInputManager.getInstance().getState());
		shadowOf(recognizer).triggerOnRmsChanged(8f);
		// 说完了: what was said is recognised
		bar.popup.getContentView().findViewById(R.id.voice_control_id).performClick();
		assertEquals(VoiceInputManager.STATUS_RECOGNIZING, VoiceInputManager.getInstance().getState());
		Bundle results = new Bundle();
		ArrayList<String> texts = new ArrayList<String>();
		texts.add("你好");
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
		shadowOf(recognizer).triggerOnResults(results);
		bar.popup.dismiss();
		assertEquals("你好", host.ime.getSuggestions().get(0));
		host.ime.pickCandidate(0);
		assertEquals("你好", host.text());

		menu(3);
		recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		// A network error sets state 7 and shows the network toast, and the text committed earlier
		// stays.
		shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
		assertEquals(7, VoiceInputManager.getInstance().getState());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error_voice), ShadowToast.getTextOfLatestToast());
		assertEquals("你好", host.text());
	}

	@Test
	public void hintsShowOnceCourseStepsAndCloses() {
		tap(button(R.id.button_function3));
		tap(button(R.id.button_function2));
		// The hint shows on the first switch to Chinese; once the field is nulled, the same switch
		// does not build it again, so the hint shows only once.
		assertTrue(bar.toastPopup.isShowing());
		tap(button(R.id.button_function3));
		bar.toastPopup = null;
		tap(button(R.id.button_function2));
		assertEquals(null, bar.toastPopup);
		// a hint whose arrow points right
		OctopusToastBuilder right = new OctopusToastBuilder(host.ime, false);
		// With direction 3 the hint's text view keeps a wrap-content width.
		right.setArrowDirection(3);
		right.build();
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, right.textView.getLayoutParams().width);

		tap(button(R.id.button_function1));
		LittleCoursePopWindow course = CandidateViewTopContainer.sPopWindow;
		assertTrue(course.isShowing());
		// Two seconds after the course opens it has put up the nine-key digit keyboard; ending the
		// course takes that keyboard away again.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(host.ime.isDigitNineKeys());
		View next = course.getContentView().findViewById(R.id.course_next);
		assertTrue(next.isShown());
		tap(next);
		// the step fades, then stays a moment while the keyboard goes on, then the next shows
		ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
		assertTrue(course.getContentView().findViewById(R.id.course_current_step).isShown());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		View end = course.getContentView().findViewById(R.id.course_end);
		assertTrue(end.isShown());
		end.performClick();
		assertFalse(course.isShowing());
		assertFalse(host.ime.isDigitNineKeys());
	}

	@Test
	public void courseClosesWhenTheKeyboardHides() {
		tap(button(R.id.button_function1));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		LittleCoursePopWindow course = CandidateViewTopContainer.sPopWindow;
		// Hiding the keyboard window closes the course as well and leaves the nine-key digits.
		host.ime.hideWindow();
		assertFalse(course.isShowing());
		assertFalse(host.ime.isDigitNineKeys());
	}
}
