package com.brinotro.chocolateime;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.NewSettingTabActivity;
import com.brinotro.chocolateime.data.FileVerifier;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.handwriting.HandwritingListener;
import com.brinotro.chocolateime.handwriting.HandwritingPopup;
import com.brinotro.chocolateime.handwriting.HandwritingRecognizer;
import com.brinotro.chocolateime.location.SceneSensitiveHelper;
import com.brinotro.chocolateime.model.WordItem;
import com.brinotro.chocolateime.net.util.NetworkUtils;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.scene.CloudSession;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.scene.SceneWordDownloader;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.theme.ThemeHelper;
import com.brinotro.chocolateime.update.UpdateManager;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.util.Preference;
import com.brinotro.chocolateime.view.CustomWordDialog;
import com.brinotro.chocolateime.view.LittleCoursePopWindow;
import com.brinotro.chocolateime.voice.VoiceInputManager;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The input method service that Android binds to an editor: it shows the keyboard that fits the
 * editor and turns key presses into text.
 */
public class LatinIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, InputContext,
		DownloadManager.Listener, ContactsLoadListener {

	// Key codes of the keyboard layouts, besides the characters they type.
	static final int KEYCODE_ENTER = 10;
	static final int KEYCODE_SPACE = 32;
	/**
	 * The layouts' own delete code; Keyboard.KEYCODE_DELETE (-5) is handled the same way in onKey.
	 */
	static final int KEYCODE_DELETE = -119;
	/**
	 * Keyboard.KEYCODE_CANCEL (-3) is used as the clear key.
	 */
	static final int KEYCODE_CLEAR = Keyboard.KEYCODE_CANCEL;
	static final int KEYCODE_SYMBOLS_PAGE = -103;
	static final int KEYCODE_NINE_KEY_SYMBOLS = -117;
	static final int KEYCODE_DIGITS = -111;
	static final int KEYCODE_GO_BACK = -110;
	static final int KEYCODE_PINYIN = -109;
	static final int KEYCODE_LANGUAGE = -998;

	/** How long a multitap key waits for its next press before its letter is committed, in ms. */
	private static final int MULTITAP_TIMEOUT = 800;

	/** The qwerty keyboards are the number-row layouts stretched to the keyboard's width. */
	static boolean fillLayout = true;

	/** The scene-word feature is on: the Chinese button shows the location state. */
	public static boolean locationEnabled;

	/** The voice popup's ripple is drawn in its dark colours (the dark keyboard theme). */
	public static boolean useDarkColors = ThemeHelper.getThemeSetting() == 2;

	/**
	 * Static so the adjuster's limits can be read without an instance; set in onCreate, so 0
	 * before it runs.
	 */
	private static int screenWidth;
	/**
	 * Four key rows tall; every height limit of the adjuster is a fraction of it.
	 */
	private static int baseKeyboardHeight;
	/**
	 * A positive offset shortens the keyboard and a negative one makes it taller:
	 * getKeyboardHeight subtracts it.
	 */
	private static int heightOffset;
	/**
	 * Pixels taken off each side of the screen's width.
	 */
	private static int leftInset, rightInset;
	/**
	 * Whether a Chinese layout is among those selected; without one, resetInputMethod falls back
	 * to English.
	 */
	private static boolean chineseEnabled;

	// Hit boxes of the size adjuster's handles, published by CustomScale as it draws.
	private static int scaleLeft, scaleRight, scaleTop, scaleBottom;
	/**
	 * onScaleTouch tests each box inclusively on all four sides.
	 */
	private static int leftHandleLeft, leftHandleRight, leftHandleTop, leftHandleBottom;
	private static int rightHandleLeft, rightHandleRight, rightHandleTop, rightHandleBottom;

	/**
	 * Rebuilt on each showSwitchDialog, so its order is that of the dialog shown last.
	 */
	List switchOptions;

	View inputView;
	View candidateContainer;
	CandidateView candidateView;
	/** The Chinese-input hint of the candidate bar is still to show. */
	boolean cnToastPending = true;
	private View keyboardFrame;
	/** The editor's kind, from its input type: 1 text, 2 number, 3 phone, 4 URL, 5 email, 6 message, 7 web. */
	private int editorMode;
	/**
	 * emailMode, urlMode and specialMode are cleared for each new editor; keyboardUnchanged is
	 * not.
	 */
	private boolean emailMode, urlMode, specialMode, keyboardUnchanged;
	KeyboardSwitcher switcher;
	LatinKeyboardView keyboardView;
	private LinearLayout tailView;
	private CustomScale customScale;
	private InputView layoutSet;
	private String userLanguage;
	private int chineseInputType;
	/** In the 9-key family of keyboards, English is typed on the 9-key keyboard; else on qwerty. */
	private boolean englishNineKeys = true;
	private boolean passwordInput;
	/** Where the Chinese 9-key layouts leave room for their pinyin choices, in keyboard coordinates. */
	final Rect candidateRegion = new Rect();
	/** The keys typed for the Chinese text being composed: pinyin letters, 9-key digits or strokes. */
	private final StringBuilder composing = new StringBuilder();
	private List<String> suggestions = new ArrayList<String>();
	/** A word composed by picking several candidates for one pinyin, and its syllables. */
	private final StringBuilder composedWord = new StringBuilder();
	private final StringBuilder composedSyllables = new StringBuilder();
	/**
	 * Runs on the main looper: multitap commits, the handwriting board and message 13 all go
	 * through it.
	 */
	final Handler handler = new ImeHandler(this);
	NotificationManager notificationManager;
	/** The listeners registered while the keyboard runs. */
	final InputSession inputSession = new InputSession();
	private boolean screenOff;
	/**
	 * Removed before each new post, so only the timeout of the last press commits a letter.
	 */
	private final Runnable multitapCommit = new Runnable() {
		@Override
		public void run() {
			finishMultitap();
		}
	};
	/**
	 * 0 while no multitap letter is pending; isComposing counts a pending letter as composing.
	 */
	private int multitapKey;
	private int multitapIndex;
	/**
	 * The halves of the keyboard's picture for the size adjuster; their heights are read back
	 * through the getters below.
	 */
	private Bitmap upperBitmap, lowerBitmap;

	@Override
	public void onCreate() {
		super.onCreate();
		ChocolateIME app = (ChocolateIME) getApplication();
		app.latinIME = this;
		// The width at start only; the adjuster's limits follow this value.
		screenWidth = UiUtils.getScreenSize(this)[0];
		// Four rows of the key height: the base every keyboard height is measured from.
		baseKeyboardHeight = getResources().getDimensionPixelSize(R.dimen.key_height) * 4;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		heightOffset = prefs.getInt("keyboard_height_offset", 0);
		leftInset = prefs.getInt("keyboard_left_width", 0);
		rightInset = prefs.getInt("keyboard_right_width", 0);
		// 1, the 9-key pinyin, until the user picks another type.
		chineseInputType = prefs.getInt("ch_input_type", 1);
		layoutSet = new InputView(prefs.getString("selected_languages", null));
		// select leaves the first layout in use when no Chinese one is selected, so the user's
		// language is then that layout's.
		chineseEnabled = layoutSet.select("zh");
		userLanguage = layoutSet.getLocale().getLanguage();
		switcher = new KeyboardSwitcher(this, this, true);
		switcher.loadPrefs(prefs);
		// Only a saved choice sets stroke mode; without one the switcher keeps what loadPrefs gave
		// it.
		if (prefs.contains("ch_input_type")) {
			switcher.setStrokeInputMode(chineseInputType == 3);
		}
		switcher.setLayoutSet(layoutSet);
		// A bit mask of the fuzzy pairs, the same value isFuzzyPrefEnabled reads.
		Engine.setPinyinFuzzyFlagNative(prefs.getInt("pinyin_fuzzy_value", 0));
		ThemeResources.getInstance().startPreload();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		IntentFilter filter = new IntentFilter();
		// One receiver for all these actions, registered through inputSession so that onDestroy
		// drops it.
		for (String action : new String[] { "android.intent.action.cancle_download_notification",
				"android.intent.action.RESET_DEFAULT_INPUT_METHOD", Intent.ACTION_SHUTDOWN, Intent.ACTION_SCREEN_OFF,
				Intent.ACTION_SCREEN_ON, "android.intent.action.SKIN_THEME_SELECTION_CHANGED",
				"android.intent.action.UPDATE_HANDWRITING_UI", ConnectivityManager.CONNECTIVITY_ACTION,
				"android.net.conn.NEWVERSION_STATUS_CHANGE" }) {
			filter.addAction(action);
		}
		inputSession.registerListener(this, new LatinImeReceiver(this), filter);
		// Removed in onDestroy; the service hears the end of every download but only reports a
		// failed voice download.
		DownloadManager.getInstance().addListener(this);
		// An archive already on disk is unpacked at start; fetching it from the network waits for
		// an editor (loadEmojiPack).
		if (!DataManager.getInstance().isEmojiLoaded() && new File(StoragePaths.getRootDir() + DataManager.EMOJI_PACK).exists()) {
			DataManager.getInstance().loadEmoji(new EmojiUnzipListener(this));
		}
		initSceneWords();
		// Off by default.
		if (prefs.getBoolean("auto_load_contacts", false)) {
			ContactsLoader.getInstance().load(this);
		}
	}

	/** The contacts loaded at start go into the contact dictionary. */
	@Override
	public void onContactsLoaded(int result, List contacts) {
		ContactsCache.setContacts(contacts);
		// The engine is told after the cache holds the new contacts.
		Engine.getInstance().setContactsUpdated(true);
	}

	@Override
	public void onDestroy() {
		// Undoes onCreate's registrations, so no broadcast or download end reaches a destroyed
		// service.
		inputSession.unregisterListeners(this);
		DownloadManager.getInstance().removeListener(this);
		((ChocolateIME) getApplication()).latinIME = null;
		super.onDestroy();
	}

	@Override
	public View onCreateInputView() {
		// Inflated anew each time the system asks; every view field points into the newest view.
		inputView = getLayoutInflater().inflate(R.layout.input_view, null);
		keyboardView = (LatinKeyboardView) inputView.findViewById(R.id.keyboard);
		keyboardView.setOnKeyboardActionListener(this);
		tailView = (LinearLayout) inputView.findViewById(R.id.tail_panel);
		customScale = (CustomScale) inputView.findViewById(R.id.custom_scale);
		customScale.setOnTouchListener(new ScaleTouchListener(this));
		candidateContainer = inputView.findViewById(R.id.candidate_area);
		candidateView = (CandidateView) inputView.findViewById(R.id.candidates);
		candidateView.setIme(this);
		((CandidateViewTopContainer) candidateContainer).init(this, screenWidth);
		keyboardFrame = inputView.findViewById(R.id.keyboard_frame);
		switcher.setKeyboardView(keyboardView);
		switcher.setTailView(tailView);
		// A new view starts with no cached keyboards.
		switcher.clearKeyboardCache();
		return inputView;
	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
		// The editor kinds of editorMode; 1, plain text, unless a case below says otherwise.
		int mode = 1;
		// A temporary keyboard put over the layout: 2 digits (numbers and dates), 1 for passwords,
		// 0 none.
		int override = 0;
		// Reset for each editor, so the kind of one field never carries over to the next.
		passwordInput = false;
		emailMode = false;
		urlMode = false;
		specialMode = false;
		// Only the class bits decide here; flags such as multi-line are masked off.
		switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
		case InputType.TYPE_CLASS_NUMBER:
		case InputType.TYPE_CLASS_DATETIME:
			override = 2;
			break;
		case InputType.TYPE_CLASS_PHONE:
			mode = 3;
			break;
		case InputType.TYPE_CLASS_TEXT:
			// The variation matters only for text fields.
			switch (attribute.inputType & InputType.TYPE_MASK_VARIATION) {
			case InputType.TYPE_TEXT_VARIATION_PASSWORD:
			case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
			case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
				passwordInput = true;
				override = 1;
				break;
			case InputType.TYPE_TEXT_VARIATION_URI:
				mode = 4;
				break;
			case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
			case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
				mode = 5;
				break;
			case InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
				mode = 6;
				break;
			case InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT:
				mode = 7;
				break;
			}
			break;
		}
		// Web addresses and mail addresses are typed on the English keyboards.
		layoutSet.select(mode == 4 || mode == 5 ? "en" : userLanguage);
		switcher.setLayoutSet(layoutSet);
		// The layout is reloaded before the mode is switched on it.
		switcher.reloadLayout(false, true);
		switcher.switchLayoutMode(mode, attribute.imeOptions, false);
		// Number and date fields count as 2, although the mode passed to the switcher stays 1.
		editorMode = override == 2 ? 2 : mode;
		// Set after switchLayoutMode, over the keyboard it picked.
		if (override != 0) {
			switcher.setModeOverride(override);
		}
		// Evaluated again for the new editor; auto-caps may start the field in capitals.
		updateShiftKeyState();
		candidateContainer.requestLayout();
		// These run on every editor start; each limits by itself how often it acts.
		loadEmojiPack();
		checkForUpdates();
		applyGeekSettings();
	}

	/**
	 * The emoji pack, when it is not unpacked yet: from its archive when it is here, else fetched
	 * from the server while online.
	 */
	private void loadEmojiPack() {
		// Nothing is done when the pack is loaded or a download is already running, so two
		// downloads never start from here.
		if (DataManager.getInstance().isEmojiLoaded() || DownloadManager.getInstance().isDownloading(DownloadManager.TYPE_EMOJI)) {
			return;
		}
		if (new File(StoragePaths.getRootDir() + DataManager.EMOJI_PACK).exists()) {
			DataManager.getInstance().loadEmoji(new EmojiUnzipCallback(this));
		} else if (NetworkUtils.isNetworkAvailable()) {
			// The holder takes the server's answer, downloads the pack, then unpacks it.
			DataManager.getInstance().loadEmoji(new EmojiUnzipNestedHolder(this));
		}
	}

	/** Message 28: the emoji pack is unpacked; an open emoji panel shows it. */
	void onEmojiReady() {
		((CandidateViewTopContainer) candidateContainer).refreshPopup();
	}

	/** Whether the keyboard's views exist, so that the emoji panel can show a loaded pack. */
	public boolean isEmojiReady() {
		// True from the first onCreateInputView on; the view is never set back to null here.
		return inputView != null;
	}

	/** Whether the keyboard shows. */
	public boolean isKeyboardActive() {
		return isInputViewShown();
	}

	@Override
	public void onDownloadEnded(String key, File file, boolean success) {
		// Only a failed voice download is announced; other downloads and successes are left to
		// their own listeners.
		if (!success && key.equals(DownloadManager.TYPE_VOICE)) {
			ChocolateIME.showToast(R.string.download_fail);
		}
	}

	/** Back to the keyboard's first state: nothing composed, the first language, no temporary keyboard. */
	public void resetInputMethod() {
		finishMultitap();
		cancelComposing();
		// Chinese when it is among the selected languages, else English, whatever the language was
		// before.
		userLanguage = chineseEnabled ? "zh" : "en";
		layoutSet.select(userLanguage);
		switcher.setLayoutSet(layoutSet);
		switcher.reloadLayout(false, true);
		// The mode and parameter in use are applied again, now on the new layout.
		switcher.switchLayoutMode(switcher.getKeyboardMode(), switcher.getModeParam(), false);
	}

	/** The screen went off: what is being typed is finished and the bar's popups close. */
	public void setScreenOff(boolean off) {
		screenOff = off;
		if (off) {
			finishMultitap();
			cancelComposing();
			if (candidateContainer != null) {
				((CandidateViewTopContainer) candidateContainer).dismissPopup();
			}
		}
	}

	/** Whether the user writes Chinese by hand. */
	public boolean isHandwritingEnabled() {
		return chineseInputType == 4;
	}

	public boolean isCandidateVisible() {
		// Candidate state 0 counts as no candidates even while the view shows.
		return candidateView != null && candidateView.getVisibility() == View.VISIBLE && candidateView.getCandidateState() != 0;
	}

	/** The theme changed: the keyboard and its bar take the new colours. */
	void onSkinChanged() {
		((ChocolateIME) getApplication()).themeHelper.applyTheme();
		// The cache is emptied before the rebuild, so no keyboard is taken from it in the old
		// colours.
		switcher.clearKeyboardCache();
		switcher.refreshLayout();
		((CandidateViewTopContainer) candidateContainer).reloadTopList();
		candidateContainer.requestLayout();
	}

	@Override
	public void onFinishInput() {
		finishMultitap();
		// Clearing and then updating removes the composing text from the editor before the
		// connection goes.
		composing.setLength(0);
		updateComposing();
		super.onFinishInput();
	}

	@Override
	public Language getLanguageType() {
		return LanguageResolver.fromLocale(layoutSet.getLocale());
	}

	// ---- keys

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Any key first ends a shown association, so it never mixes with what the key types.
		endAssociations();
		// Another press of the same digit continues the multitap; any other key commits the
		// pending letter.
		if (primaryCode != multitapKey) {
			finishMultitap();
		}
		int chineseKeys = getChineseKeys();
		// Chinese keyboards see the key first; a false return falls through to the common handling
		// below.
		if (chineseKeys != 0 && onChineseKey(chineseKeys, primaryCode)) {
			return;
		}
		switch (primaryCode) {
		case KEYCODE_DELETE:
		case Keyboard.KEYCODE_DELETE:
			deleteBackward();
			break;
		case KEYCODE_ENTER:
			// The editor's action (send, search and the like) takes Enter when it has one;
			// otherwise a newline is typed.
			if (!sendDefaultEditorAction(true)) {
				commit("\n");
			}
			break;
		case Keyboard.KEYCODE_SHIFT:
			// Shift on a symbols page flips to its paired page.
			if (switcher.isAltPage()) {
				switcher.switchPairedKeyboard();
			} else if (!switcher.isShifted() || switcher.isShiftLocked()) {
				switcher.toggleShift();
			} else {
				switcher.toggleShiftLock();
			}
			break;
		case KEYCODE_SYMBOLS_PAGE:
			switcher.toggleSymbolsPage();
			break;
		case KEYCODE_NINE_KEY_SYMBOLS:
			switcher.pushMode(3, false);
			break;
		case KEYCODE_DIGITS:
			switcher.pushMode(2, false);
			break;
		case KEYCODE_GO_BACK:
		case KEYCODE_PINYIN:
			goBack();
			break;
		case KEYCODE_LANGUAGE:
			// The composition is dropped, since the next language's keys would not read it.
			composing.setLength(0);
			updateComposing();
			layoutSet.next();
			userLanguage = layoutSet.getLocale().getLanguage();
			switcher.setLayoutSet(layoutSet);
			// Mode and shift are reset before the switch, so the new language starts on its plain
			// keyboard.
			switcher.resetMode(false);
			switcher.resetShift();
			switcher.switchLayoutMode(switcher.getKeyboardMode(), switcher.getModeParam(), false);
			break;
		case KEYCODE_CLEAR:
			clearComposing();
			break;
		default:
			// Other codes of 0 or below are not handled here; the return also skips onKeyTyped and
			// the shift update below.
			if (primaryCode <= 0) {
				return;
			}
			// Digits that reach this point on a 9-key keyboard (the English one) cycle through
			// letters instead of being typed.
			if (switcher.isNineKeySpec(null, false) && primaryCode >= '0' && primaryCode <= '9') {
				multitap(primaryCode);
				// Multitap presses skip onKeyTyped and the shift update.
				return;
			}
			String text = String.valueOf((char) primaryCode);
			// Capitals follow the keyboard's shown shift state, so auto-caps counts as well as the
			// shift key.
			commit(isEnglish() && keyboardView.getKeyboard().isShifted() ? text.toUpperCase() : text);
			// A one-shot shift ends after a letter; a locked shift and temporary keyboards keep
			// theirs.
			if (switcher.isShifted() && !switcher.isShiftLocked() && switcher.getModeOverride() == 0
					&& Character.isLetter(primaryCode)) {
				switcher.toggleShift();
			}
			break;
		}
		// The switcher decides whether this key leaves the symbols page.
		if (switcher.onKeyTyped(primaryCode)) {
			switcher.toggleSymbolsPage();
		}
		// Run after every key handled above, so auto-caps follows the cursor.
		updateShiftKeyState();
	}

	/**
	 * English letters are capitals while shift is on, and at the start of a sentence where the
	 * editor asks for it ("auto_cap").
	 */
	private void updateShiftKeyState() {
		Keyboard keyboard = keyboardView.getKeyboard();
		// Chinese keyboards, symbol pages and temporary keyboards keep the shift the switcher set.
		if (keyboard == null || !isEnglish() || switcher.isAltPage() || switcher.getModeOverride() != 0) {
			return;
		}
		InputConnection ic = getCurrentInputConnection();
		EditorInfo editor = getCurrentInputEditorInfo();
		// Auto-caps only when the editor's caps mode at the cursor is non-zero; with no connection
		// or editor there is none.
		boolean capitals = switcher.isShifted() || (PrefUtils.getBoolean("auto_cap", true) && ic != null
				&& editor != null && ic.getCursorCapsMode(editor.inputType) != 0);
		// Redraws only on a change, since invalidateAllKeys repaints every key.
		if (keyboard.isShifted() != capitals) {
			keyboard.setShifted(capitals);
			keyboardView.invalidateAllKeys();
		}
	}

	@Override
	public void onText(CharSequence text) {
		finishMultitap();
		commit(text);
	}

	@Override
	public void onPress(int primaryCode) {
		onGeekKeyPress();
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}

	/**
	 * The Chinese keys on the keyboard shown: 1 9-key pinyin, 2 26-key pinyin, 3 strokes; 0 when
	 * the keys do not type Chinese (English, symbols, digits, the phone keyboard).
	 */
	private int getChineseKeys() {
		// Any of these shows non-Chinese keys, even while Chinese is the language.
		if (isEnglish() || switcher.isAltPage() || switcher.isShifted() || switcher.getModeOverride() != 0
				|| switcher.getKeyboardMode() == 3) {
			return 0;
		}
		// Any layout other than 1 always types 26-key pinyin, whatever the Chinese input type.
		if (switcher.getKeyboardLayout() != 1 || chineseInputType == 2) {
			return 2;
		}
		return KeyboardSwitcher.isStrokeInputEnabled() ? 3 : 1;
	}

	/** A key on a Chinese keyboard: returns false when it is handled as on any keyboard. */
	private boolean onChineseKey(int keys, int code) {
		// Keys that add to the composition: a–z on 26 keys, 2–9 on 9-key pinyin, 1–6 on strokes.
		boolean key = keys == 2 ? code >= 'a' && code <= 'z'
				: keys == 1 ? code >= '2' && code <= '9' : code >= '1' && code <= '6';
		// A separator counts only after something is composed: ' on 26 keys, the 1 key on 9 keys,
		// none for strokes; both are stored as '.
		boolean separator = composing.length() > 0 && (keys == 2 ? code == '\'' : keys == 1 && code == '1');
		if (key || separator) {
			// A new composition starts a new multi-part word.
			if (composing.length() == 0) {
				composedWord.setLength(0);
				composedSyllables.setLength(0);
			}
			composing.append(separator ? '\'' : (char) code);
		} else if (composing.length() == 0) {
			return false;
		} else if (code == KEYCODE_DELETE || code == Keyboard.KEYCODE_DELETE) {
			// Deletes the last key typed; a separator counts as one key.
			composing.setLength(composing.length() - 1);
		} else if (code == KEYCODE_CLEAR) {
			composing.setLength(0);
		} else if (code == KEYCODE_ENTER) {
			// Enter types the letters rather than a candidate: 9-key digits spelled out as pinyin,
			// without separators.
			commit(getComposingText(true, false, false));
			composing.setLength(0);
		} else if (code == KEYCODE_SPACE) {
			// Space picks the first candidate; when there is none, the letters are typed.
			if (suggestions.isEmpty()) {
				commit(getComposingText(true, false, false));
				composing.setLength(0);
			} else {
				// pickCandidate runs updateComposing itself.
				pickCandidate(0);
			}
			return true;
		} else {
			// Any other key first commits the first candidate, then does its own work.
			if (!suggestions.isEmpty()) {
				pickCandidate(0);
			}
			// False, so the key still does its own work after the pick.
			return false;
		}
		updateComposing();
		return true;
	}

	/** Looks the composed keys up, and shows the composing text and the candidates. */
	private void updateComposing() {
		InputConnection ic = getCurrentInputConnection();
		String[] choices = null;
		int keys = getChineseKeys();
		if (composing.length() == 0) {
			// Nothing composed: the editor's composing span is emptied and closed.
			suggestions = new ArrayList<String>();
			if (ic != null) {
				ic.setComposingText("", 1);
				ic.finishComposingText();
			}
		} else {
			String typed = composing.toString();
			// Strokes are looked up by their stroke keys; both pinyin kinds by the raw keys,
			// separators included.
			suggestions = new ArrayList<String>(Arrays.asList(keys == 3
					? Engine.searchStrokesNative(typed) : Engine.searchPinyinNative(typed)));
			// Only 9-key pinyin offers spellings to pick on the key view.
			if (keys == 1) {
				choices = Engine.getSpellingsNative(typed);
			}
			if (ic != null) {
				// Spelled and parted by '; the 9-key digit option shows the digits instead, and
				// strokes show as stroke characters whatever the flags.
				ic.setComposingText(getComposingText(keys != 3 && !(keys == 1 && isDigitNineKeys()), true, false), 1);
			}
		}
		if (candidateView != null) {
			candidateView.setSuggestions(suggestions, keys == 3 ? 5 : 1);
			keyboardView.setPinyinChoices(choices);
			// Scene words and the cloud lookup follow every refresh of the local candidates.
			onLocalCandidatesShown();
		}
	}

	/**
	 * The text being composed.
	 *
	 * @param spelled the pinyin letters of the keys (9-key digits spelled out); else the keys
	 * @param separated the syllables parted by "'"
	 * @param strokes strokes shown as their strokes (一 丨 丿 丶 乛)
	 */
	public CharSequence getComposingText(boolean spelled, boolean separated, boolean strokes) {
		String typed = composing.toString();
		// Strokes ignore the flags and always show their characters.
		if (getChineseKeys() == 3) {
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < typed.length(); i++) {
				shown.append((char) KeyLabelIds.getStrokeCharacter(typed.charAt(i)));
			}
			return shown;
		}
		// Without either flag the keys come back as typed and the split is skipped.
		List<String[]> readings = spelled || separated ? Engine.splitNative(typed) : null;
		if (readings == null || readings.isEmpty()) {
			return typed;
		}
		// Only the first split is used.
		String[] reading = readings.get(0);
		StringBuilder text = new StringBuilder();
		int at = 0;
		for (int i = 0; i < reading.length; i++) {
			if (i > 0 && separated) {
				text.append('\'');
			}
			// Separators the user typed are skipped; each syllable then takes as many keys as it
			// has letters (one digit per letter on 9 keys), which keeps the position in step.
			while (typed.charAt(at) == '\'') {
				at++;
			}
			text.append(spelled ? reading[i] : typed.substring(at, at + reading[i].length()));
			at += reading[i].length();
		}
		return text;
	}

	public boolean isComposing() {
		// A pending multitap letter counts as composing too.
		return composing.length() > 0 || multitapKey != 0;
	}

	public List getSuggestions() {
		return suggestions;
	}

	public void setCandidates(List list) {
		suggestions = list;
		candidateView.setSuggestions(list, getChineseKeys() == 3 ? 5 : 1);
	}

	public boolean hasNextCandidatePage() {
		return candidateView.hasMore();
	}

	/**
	 * Commits a candidate. A word that covers only the first syllables of pinyin leaves the rest
	 * to be composed.
	 */
	void pickCandidate(int index) {
		String word = suggestions.get(index);
		commit(word);
		String typed = composing.toString();
		composing.setLength(0);
		// Strokes commit whole; pinyin may leave syllables behind.
		if (typed.length() > 0 && getChineseKeys() != 3) {
			List<String[]> readings = Engine.splitNative(typed);
			// One syllable per character: picking a 2-character word for "ni'hao'ma" uses ni and
			// hao and leaves "ma" composed; a word longer than the syllables ends the composition.
			if (!readings.isEmpty() && readings.get(0).length >= word.length()) {
				String[] reading = readings.get(0);
				int at = 0;
				for (int i = 0; i < word.length(); i++) {
					while (typed.charAt(at) == '\'') {
						at++;
					}
					at += reading[i].length();
					composedSyllables.append(composedSyllables.length() > 0 ? "'" : "").append(reading[i]);
				}
				composedWord.append(word);
				// Leading separators are dropped, so the rest starts on a syllable.
				composing.append(typed.substring(at).replaceFirst("^'+", ""));
				// Learns only once nothing is left to compose (see learnComposedWord).
				learnComposedWord();
			}
		}
		updateComposing();
		// Punctuation is offered only after a word picked for typed keys, not after one picked
		// from an association.
		if (typed.length() > 0) {
			offerPunctuation();
		}
		// An empty typed means the word came from a shown list rather than from typed keys; that
		// decides whether association goes on.
		showAssociations(word, typed.length() == 0);
	}

	/**
	 * When a pinyin is done and its text was picked in several parts, the user's dictionary
	 * learns it as one word.
	 */
	private void learnComposedWord() {
		if (composing.length() > 0) {
			return;
		}
		// More than one character, and not among the candidates just picked from: picking 你 for
		// "ni'hao" and then 好 for "hao" learns 你好 under "ni'hao".
		if (composedWord.length() > 1 && !suggestions.contains(composedWord.toString())) {
			Engine.addUserWordNative(composedSyllables.toString(), composedWord.toString());
		}
		composedWord.setLength(0);
		composedSyllables.setLength(0);
	}

	/** A pinyin choice of the 9-key keyboard: the first syllable's digits become its letters. */
	void pickSpelling(String spelling) {
		// As many leading keys are replaced as the spelling has letters: "mi" on "6426" gives
		// "mi26".
		composing.replace(0, Math.min(spelling.length(), composing.length()), spelling);
		updateComposing();
	}

	// ---- the candidate bar and its popups

	/** The candidates shown in rows in place of the keys, or the keys again. */
	void onCandidatesExpanded(boolean expanded) {
		keyboardFrame.setVisibility(expanded ? View.GONE : View.VISIBLE);
	}

	public void cancelComposing() {
		composing.setLength(0);
		updateComposing();
	}

	/** Before a popup of the bar opens: the text being composed is dropped; the keys may hide. */
	public void prepareForPopup(boolean dropComposing, boolean hideKeyboard) {
		if (dropComposing) {
			finishMultitap();
			cancelComposing();
		}
		if (hideKeyboard) {
			// Nothing here shows the keys again; onCandidatesExpanded(false) does.
			keyboardFrame.setVisibility(View.GONE);
		}
	}

	/** Loads the candidate bar's pictures once, so the first keyboard shows without waiting for them. */
	public static void preloadResources(Context context) {
		Resources res = context.getResources();
		res.getDrawable(KeyboardSettings.candidateFullBackground);
		res.getDrawable(KeyboardSettings.candidateBackground);
		res.getDrawable(KeyboardSettings.function1Icon);
	}

	/** Loads the popups' pictures too. */
	public static void preloadOptionalResources(Context context) {
		Resources res = context.getResources();
		res.getDrawable(KeyboardSettings.popupArrowDrawable);
		res.getDrawable(KeyboardSettings.popupBackground);
	}

	/** The key view, where voice results show. */
	public LatinKeyboardView getKeyboardView() {
		return keyboardView;
	}

	/**
	 * A voice result: the recognised text shows as the only candidate, which a tap commits and
	 * the cancel button drops; a failure's message shows as a toast.
	 */
	void showVoiceResult(String text) {
		int state = VoiceInputManager.getInstance().getState();
		// State 1 also starts VoicePluginHost's request.
		if (state == 1) {
			new VoicePluginHost(this).request();
		}
		// In these states the text is a message, not a result.
		if (state == 1 || state == 4 || state == 5 || state == 7 || state == 8) {
			ChocolateIME.showToast(text);
			return;
		}
		// Anything composed is dropped without being typed; the result replaces the candidates.
		composing.setLength(0);
		suggestions = new ArrayList<String>();
		suggestions.add(text);
		candidateView.setSuggestions(suggestions, 12);
	}

	public boolean isEmailInput() {
		return editorMode == 5 || emailMode;
	}

	public boolean isUrlInput() {
		return isUrlInput(true);
	}

	/** @param chosen also count the URL keyboard chosen in the keyboard-type popup */
	public boolean isUrlInput(boolean chosen) {
		return editorMode == 4 || (chosen && urlMode);
	}

	/** Fields typed in English only: passwords, web and mail addresses. */
	public boolean isEnglishOnlyInput() {
		return passwordInput || editorMode == 4 || editorMode == 5 || specialMode;
	}

	/** @param current and the digit keyboard shows */
	public boolean isNumberInput(boolean current) {
		// A number field; with current, only while the digit keyboard is put over the layout.
		return editorMode == 2 && (!current || switcher.getModeOverride() == 2);
	}

	/** @param current and the phone keyboard shows */
	public boolean isPhoneInput(boolean current) {
		return editorMode == 3 && (!current || switcher.getKeyboardMode() == 3);
	}

	/** A symbols page or the 9-key symbols show. */
	public boolean isSymbolInput() {
		return switcher.isAltPage() || switcher.getModeOverride() == 3 || switcher.getModeOverride() == 4;
	}

	public boolean isChineseInput() {
		return !isEnglish();
	}

	/** No association after a commit ("association_mode" 2: off). */
	public boolean isPredictionDisabled() {
		return PrefUtils.getInt("association_mode", 0) == 2;
	}

	/** Passwords get no candidates to page through. */
	public boolean isCandidateLocked() {
		return passwordInput;
	}

	public boolean isHandwritingMode() {
		return chineseInputType == 4 && !isEnglish();
	}

	public boolean isCapsMode() {
		return keyboardView.getKeyboard() != null && keyboardView.getKeyboard().isShifted();
	}

	/** The candidate bar is above the keys. */
	public boolean isCandidateBarBelow() {
		return false;
	}

	/** While the size adjuster is open, the bar takes no touches. */
	public boolean isTouchLocked() {
		// Needs onCreateInputView to have run, since the adjuster is one of its views.
		return customScale.getVisibility() == View.VISIBLE;
	}

	/** Whether a location fix is being made for the scene words. */
	public boolean isLocating() {
		return false;
	}

	/** Whether the last location fix is usable for the scene words. */
	public boolean isLocationValid() {
		return true;
	}

	public void setShifted(boolean shifted) {
		// Toggles only on a change, so calling with the state in use does nothing.
		if (switcher.isShifted() != shifted) {
			switcher.toggleShift();
		}
	}

	public void setCapsLock(boolean locked) {
		if (switcher.isShiftLocked() != locked) {
			switcher.toggleShiftLock();
		}
	}

	public void setSymbolMode(boolean symbols) {
		if (switcher.isAltPage() != symbols) {
			switcher.toggleSymbolsPage();
		}
	}

	/** Whether the split candidate bar shows its candidates. */
	public void setSplitCandidatesShown(boolean shown) {
		candidateView.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/** The octopus button: the little course on the Chinese 9-key keyboard, else the more panel. */
	public void onFunction1Click() {
		if (getChineseKeys() == 1) {
			LittleCoursePopWindow course = new LittleCoursePopWindow(this);
			CandidateViewTopContainer.sPopWindow = course;
			course.show(keyboardView);
		} else {
			showMoreMenu();
		}
	}

	/** The Chinese button: the Chinese keyboard of the type in use. */
	public void onFunction2Click() {
		// The type in use is passed, which shows the Chinese keyboard again unless
		// keyboardUnchanged takes this one switch.
		setChineseInputType(chineseInputType);
	}

	/** The symbols button. */
	public void onFunction4Click() {
		switcher.toggleSymbolsPage();
	}

	/** The special key: while composing it commits the letters typed; else it shows English. */
	public void onSpecialKey() {
		// The letters typed plus the optional space are committed, then the composition goes.
		if (composing.length() > 0) {
			commit(getComposingText(true, false, false) + getEnglishWordSpace());
			cancelComposing();
		} else {
			switchToEnglish(true);
		}
	}

	/** The mail-address button: the user's mail addresses among the phrases. */
	public void onEmailKey() {
		showCustomWordDialog();
	}

	/** The web-address button: the user's web addresses among the phrases. */
	public void onUrlKey() {
		showCustomWordDialog();
	}

	public void setEmailMode(boolean on) {
		emailMode = on;
	}

	public void setUrlMode(boolean on) {
		urlMode = on;
	}

	public void setSpecialMode(boolean on) {
		specialMode = on;
	}

	/** The keyboard chosen is the one that shows: the next switch changes nothing. */
	public void setKeyboardUnchanged(boolean unchanged) {
		keyboardUnchanged = unchanged;
	}

	public void showEmailKeyboard() {
		showEnglishMode(5);
	}

	public void showUrlKeyboard() {
		showEnglishMode(4);
	}

	private void showEnglishMode(int mode) {
		// English layout first, then the mode is reset, then the requested mode is shown.
		layoutSet.select("en");
		switcher.setLayoutSet(layoutSet);
		switcher.resetMode(false);
		switcher.switchLayoutMode(mode, switcher.getModeParam(), false);
		candidateContainer.requestLayout();
	}

	/** The English keyboard of the type in use. */
	public void switchToEnglish(boolean apply) {
		// Keeps the English keyboard type in use.
		switchToEnglish(apply, !englishNineKeys);
	}

	/** The English keyboard: 26 keys (qwerty) or 9 keys. */
	public void switchToEnglish(boolean apply, boolean qwerty) {
		// Remembered even without apply, for the next switch.
		englishNineKeys = !qwerty;
		userLanguage = "en";
		if (apply) {
			cancelComposing();
			// Mail and web fields keep their own keyboards; 1 is plain text.
			showEnglishMode(isEmailInput() ? 5 : isUrlInput() ? 4 : 1);
		}
	}

	/** The Chinese keyboard for handwriting. */
	public void switchToHandwriting(boolean apply) {
		// Switches at once, whatever apply says.
		setChineseInputType(4);
	}

	/**
	 * The keyboard in use: 1 Chinese 9-key, 2 Chinese 26-key, 3 strokes, 4 handwriting; 6 English
	 * 9-key, 7 English 26-key, 8 URL, 9 email.
	 */
	public int getKeyboardMode(boolean chinese) {
		if (chinese) {
			return chineseInputType;
		}
		// URL and email come before the 9-key or 26-key choice.
		return isUrlInput() ? 8 : isEmailInput() ? 9 : englishNineKeys ? 6 : 7;
	}

	/** The input language: "en", or the Chinese locale ("zh_CN"). */
	public String getInputLocale() {
		// Locale.toString: "en", or "zh_CN" for the Chinese layout.
		return layoutSet.getLocale().toString();
	}

	/** The little course's next step: it starts from an empty composition. */
	public void prepareNextStep() {
		cancelComposing();
	}

	/** The little course shows the 9-key keyboard with digit candidates, or with pinyin again. */
	public void setDigitCourse(boolean digits) {
		// Saved first; the keyboard is rebuilt only while the Chinese 9-key keys show.
		PrefUtils.putBoolean("keyboard_9keys_digit", digits);
		if (getChineseKeys() == 1) {
			setChineseInputType(1);
		}
	}

	/** A popup of the candidate bar opened (showing) or closed: the bar shows its state again. */
	public void updatePopupState(boolean showing, boolean keyboardHidden) {
		// Only closing a popup lays the bar out again.
		if (!showing && candidateContainer != null) {
			candidateContainer.requestLayout();
		}
	}

	// ---- switching keyboards

	/** Shows the Chinese 9-key keyboard, or the 26-key one. */
	public void switchToChinese(boolean qwerty) {
		setChineseInputType(qwerty ? 2 : 1);
	}

	/** Shows the Chinese 9-key keyboard in a style: 1 sogou, 2 baidu, 3 xunfei (0 the default). */
	public void switchToChinese9Style(int style) {
		PrefUtils.putInt("keyboard_9keys_style", style);
		setChineseInputType(1);
	}

	/** Shows the Chinese stroke keyboard. */
	public void switchToStroke() {
		setChineseInputType(3);
	}

	/** Chinese is typed in pinyin on 9 keys (1), on 26 keys (2) or in strokes (3): "ch_input_type". */
	private void setChineseInputType(int type) {
		// After the popup marked the keyboard unchanged, one switch is skipped and the mark is
		// spent.
		if (keyboardUnchanged) {
			keyboardUnchanged = false;
			return;
		}
		// The composition typed on the old keys is dropped first.
		composing.setLength(0);
		updateComposing();
		chineseInputType = type;
		// Saved so that onCreate and loadChineseInputType read it later.
		PrefUtils.putInt("ch_input_type", type);
		// Stroke mode is set before the keyboard is rebuilt below.
		switcher.setStrokeInputMode(type == 3);
		layoutSet.select("zh");
		userLanguage = "zh";
		switcher.setLayoutSet(layoutSet);
		switcher.resetMode(false);
		switcher.switchLayoutMode(switcher.getKeyboardMode(), switcher.getModeParam(), false);
		candidateContainer.requestLayout();
	}

	private void commit(CharSequence text) {
		InputConnection ic = getCurrentInputConnection();
		// With no editor connected, the text is dropped.
		if (ic != null) {
			ic.commitText(text, 1);
		}
	}

	private void deleteBackward() {
		InputConnection ic = getCurrentInputConnection();
		if (ic == null) {
			return;
		}
		// A selection is replaced by nothing; otherwise the one character before the cursor goes.
		CharSequence selected = ic.getSelectedText(0);
		if (selected != null && selected.length() > 0) {
			ic.commitText("", 1);
		} else {
			ic.deleteSurroundingText(1, 0);
		}
	}

	/** Leaves a symbols page, a temporary keyboard or the shifted layout, in that order. */
	private void goBack() {
		if (switcher.isAltPage()) {
			switcher.toggleSymbolsPage();
		} else if (switcher.getModeOverride() != 0) {
			switcher.popMode();
		} else if (switcher.isShifted()) {
			switcher.toggleShift();
		}
	}

	/**
	 * A digit key of the English 9-key keyboard: the first press shows the key's first letter, each
	 * further press within the timeout the next one; the letter is committed after the timeout or
	 * when another key is pressed.
	 */
	private void multitap(int code) {
		// The key's letters in cycle order, in capitals when the keyboard is shifted.
		String letters = KeyLabelIds.getMultitapLabel(layoutSet, getResources(), code, multitapKey,
				keyboardView.getKeyboard().isShifted());
		// A key with no letters does nothing.
		if (letters == null || letters.length() == 0) {
			return;
		}
		// The same key again shows the next letter, wrapping: with "abc" a fourth press shows a
		// again.
		multitapIndex = code == multitapKey ? (multitapIndex + 1) % letters.length() : 0;
		multitapKey = code;
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			// The letter shows as composing text, which the next press replaces.
			ic.setComposingText(letters.substring(multitapIndex, multitapIndex + 1), 1);
		}
		// The timeout starts again with each press.
		handler.removeCallbacks(multitapCommit);
		handler.postDelayed(multitapCommit, getMultitapTimeout());
	}

	/** Drops the text being composed. */
	private void clearComposing() {
		// Unlike finishMultitap, the pending letter is dropped rather than kept, and shift and the
		// Chinese composition are left as they are.
		handler.removeCallbacks(multitapCommit);
		multitapKey = 0;
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			ic.setComposingText("", 1);
			ic.finishComposingText();
		}
	}

	private void finishMultitap() {
		handler.removeCallbacks(multitapCommit);
		if (multitapKey != 0) {
			multitapKey = 0;
			InputConnection ic = getCurrentInputConnection();
			if (ic != null) {
				// Keeps the letter shown in the editor as typed text.
				ic.finishComposingText();
			}
			// A one-shot shift ends with the letter it capitalised.
			if (switcher.isShifted() && !switcher.isShiftLocked()) {
				switcher.toggleShift();
			}
		}
	}

	// ---- keyboard kinds

	/** @param current also require that English is the language in use */
	public boolean isEnglishQwerty(boolean current) {
		return !englishNineKeys && (!current || isEnglish());
	}

	/** @param current also require that English is the language in use */
	public boolean isEnglishNineKeys(boolean current) {
		return englishNineKeys && (!current || isEnglish());
	}

	/** @param current also require that Chinese is the language in use */
	public boolean isChineseQwerty(boolean current) {
		return chineseInputType == 2 && (!current || !isEnglish());
	}

	private boolean isEnglish() {
		// Anything but Chinese counts as English.
		return getLanguageType() != Language.CS_LANG_CHS && getLanguageType() != Language.CS_LANG_CHT;
	}

	/** The Chinese 9-key keyboard shows the digits typed rather than their pinyin ("keyboard_9keys_digit"). */
	public boolean isDigitNineKeys() {
		return PrefUtils.getBoolean("keyboard_9keys_digit", false);
	}

	/** Whether a pinyin fuzzy pair ("pinyin_fuzzy_z_zh" …) is among the saved ones ("pinyin_fuzzy_value"). */
	public static boolean isFuzzyPrefEnabled(String key) {
		// The index is the bit of "pinyin_fuzzy_value": "pinyin_fuzzy_c_ch" is bit 1 (mask 2),
		// "pinyin_fuzzy_in_ing" bit 8 (mask 256).
		String[] pairs = { "z_zh", "c_ch", "s_sh", "h_f", "n_l", "", "", "", "in_ing", "en_eng", "an_ang", "ian_iang", "uan_uang" };
		int flags = PrefUtils.getInt("pinyin_fuzzy_value", 0);
		for (int bit = 0; bit < pairs.length; bit++) {
			if (key.equals("pinyin_fuzzy_" + pairs[bit])) {
				return (flags & (1 << bit)) != 0;
			}
		}
		// Keys not in the list read as off.
		return false;
	}

	/** The 9-key keyboard's style: 0 default, 1 sogou, 2 baidu, 3 xunfei ("keyboard_9keys_style"). */
	public static int getNineKeyStyle() {
		return PrefUtils.getInt("keyboard_9keys_style", 0);
	}

	public static boolean isChineseEnabled() {
		return chineseEnabled;
	}

	public boolean isPasswordInput() {
		return passwordInput;
	}

	/** @param current the qwerty keyboard in use has a number row */
	public boolean isFiveRowLayout(boolean current) {
		return fillLayout && (passwordInput || isEnglishQwerty(current) || isChineseQwerty(current));
	}

	/**
	 * Flips between the 9-key keyboards ("keyboard_layout" 1: Chinese and English 9-key) and the
	 * qwerty keyboards (0).
	 */
	public void switchKeyboardMode(boolean toggle, boolean apply) {
		int layout = switcher.getKeyboardLayout();
		// 1 - layout flips between 0 and 1.
		switcher.setKeyboardLayout(toggle ? 1 - layout : layout, switcher.getKeyboardLayoutKeepMode(), apply);
	}

	public int getKeyboardStyle() {
		return ThemeHelper.getThemeSetting();
	}

	/** Downloaded skins are not supported: keys are drawn in the theme's colours. */
	public boolean isCustomSkin() {
		return false;
	}

	/** Skin keys (codes -1020 to -1000) drawn as function keys. */
	public void drawSkinKey(Keyboard.Key key, int index) {
		keyboardView.setKeyColors(index, KeyboardSettings.functionKeyBackground, KeyboardSettings.pressedKeyColor);
	}

	/** The language key's label: the language in use. */
	public CharSequence getLanguageKeyLabel() {
		return getString(isEnglish() ? R.string.language_key_english : R.string.language_key_chinese);
	}

	public CharSequence getEmojiKeyLabel() {
		return getString(R.string.emoji_key);
	}

	public boolean isEmojiKeyHidden() {
		return false;
	}

	/** After each rebuild (state 1: a keyboard is shown), its keys are drawn anew. */
	public void applyKeyboardState(int state) {
		if (state == 1) {
			keyboardView.invalidateAllKeys();
			updateHandwritingBoard();
		}
	}

	/** Labels the language key of a keyboard with mode rows after it is shown. */
	public void updateModeButtons() {
		((LatinKeyboard) keyboardView.getKeyboard()).setupModeKeys();
	}

	public void refreshInputView() {
		keyboardView.invalidateAllKeys();
		keyboardView.requestLayout();
	}

	// ---- geometry

	public static int getKeyboardHeight() {
		// Offset 0 gives the base height: with base 800, offset -240 gives 1040 and offset 240
		// gives 560.
		return baseKeyboardHeight - heightOffset;
	}

	/** The height the layouts' key geometry is made for: four rows. */
	public static int getBaseKeyboardHeight() {
		return baseKeyboardHeight;
	}

	/** The part of the base height the keys give up: the height offset set with the adjuster. */
	public int getFrameHeight() {
		return heightOffset;
	}

	public int getKeyboardWidth() {
		// A 1080 px screen with insets of 100 and 50 leaves 930 px of keys.
		return screenWidth - leftInset - rightInset;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public Rect getKeyboardPadding(boolean themed) {
		// Themed keyboards get 2 dp more on every side.
		int edge = themed ? UiUtils.dpToPx(this, 2) : 0;
		return new Rect(leftInset + edge, edge, rightInset + edge, edge);
	}

	/** The candidate strip lives in the candidates area, not in the keyboard. */
	public int getCandidateBarHeight() {
		return 0;
	}

	/** The Chinese 9-key layouts always keep their left candidate column. */
	public static boolean isCandidateColumnHidden() {
		return false;
	}

	/** The left column of the Chinese 9-key layouts: 16% of the keyboard, as in their XML. */
	public int getCandidateColumnWidth() {
		// 1080 px wide with no insets gives 172 px (172.8 rounded down).
		return getKeyboardWidth() * 16 / 100;
	}

	public void initCandidateRegion(boolean reset, int left, int top, int right, int bottom) {
		if (reset) {
			candidateRegion.setEmpty();
		} else {
			candidateRegion.set(left, top, right, bottom);
		}
	}

	public void markCandidateRegion(int bottom, int width) {
		candidateRegion.set(0, 0, width, bottom);
	}

	public void markCandidateBottom(int bottom) {
		candidateRegion.set(0, 0, getCandidateColumnWidth(), bottom);
	}

	/** Nothing floats over the 9-key keyboard. */
	public boolean isFloatingViewEnabled() {
		return false;
	}

	// ---- size adjuster

	public static int getKeyboardHeightMax() {
		// Up to 30% of the base shorter: base 800 allows an offset of 240, a 560 px keyboard.
		return baseKeyboardHeight * 3 / 10;
	}

	public static int getKeyboardHeightMin() {
		// Up to 30% of the base taller: base 800 gives -240.
		return -baseKeyboardHeight * 3 / 10;
	}

	/** Offsets this close to 0 count as the default height. */
	public static int getKeyboardHeightSnap() {
		return baseKeyboardHeight / 25;
	}

	public static int getLeftWidthMax() {
		// Each side may take up to 30% of the screen, both together 60%.
		return screenWidth * 3 / 10;
	}

	public static int getLeftWidthMin() {
		return 0;
	}

	public static int getRightWidthMax() {
		return screenWidth * 3 / 10;
	}

	public static int getRightWidthMin() {
		return 0;
	}

	public static void setScaleHorizontalRange(int left, int right) {
		scaleLeft = left;
		scaleRight = right;
	}

	public static void setScaleVerticalRange(int top, int bottom) {
		scaleTop = top;
		scaleBottom = bottom;
	}

	public static void setLeftHandleHorizontal(int left, int right) {
		leftHandleLeft = left;
		leftHandleRight = right;
	}

	public static void setLeftHandleVertical(int top, int bottom) {
		leftHandleTop = top;
		leftHandleBottom = bottom;
	}

	public static void setRightHandleHorizontal(int left, int right) {
		rightHandleLeft = left;
		rightHandleRight = right;
	}

	public static void setRightHandleVertical(int top, int bottom) {
		rightHandleTop = top;
		rightHandleBottom = bottom;
	}

	public int getUpperBitmapHeight() {
		return upperBitmap == null ? 0 : upperBitmap.getHeight();
	}

	public int getLowerBitmapHeight() {
		return lowerBitmap == null ? 0 : lowerBitmap.getHeight();
	}

	/**
	 * Opens the size adjuster over the keyboard, with room above it to grow. The keyboard's picture
	 * is cut in an upper and a lower half, which follow the handles while they are dragged.
	 */
	void showScaleAdjuster() {
		switcher.resetMode(true);
		// createBitmap rejects a zero size, so at least 1 by 2 pixels, which gives each half at
		// least one row before the view is laid out.
		Bitmap picture = Bitmap.createBitmap(Math.max(1, keyboardView.getWidth()), Math.max(2, keyboardView.getHeight()), Bitmap.Config.ARGB_8888);
		keyboardView.draw(new Canvas(picture));
		// An odd height gives the lower half the extra row: 801 splits into 400 and 401.
		int half = picture.getHeight() / 2;
		upperBitmap = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), half);
		lowerBitmap = Bitmap.createBitmap(picture, 0, half, picture.getWidth(), picture.getHeight() - half);
		// Drags change these copies; the real values change only on Finish.
		newHeightOffset = heightOffset;
		newLeftInset = leftInset;
		newRightInset = rightInset;
		// The current height minus the minimum offset: base 800 and offset 0 give 1040.
		int height = getKeyboardHeight() - getKeyboardHeightMin();
		customScale.getLayoutParams().height = height;
		customScale.setup(this, heightOffset, getKeyboardHeight(), height, leftInset, rightInset, this, screenWidth);
		customScale.setWidthsAndBitmaps(leftInset, rightInset, upperBitmap, lowerBitmap);
		customScale.setVisibility(View.VISIBLE);
	}

	/** What a touch on the size adjuster grabbed: 1 the height handle, 2 the left, 3 the right, 0 none. */
	private int scaleGrab;
	private float grabX, grabY;
	private int grabValue;
	private int newHeightOffset, newLeftInset, newRightInset;

	boolean onScaleTouch(int action, float x, float y) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			grabX = x;
			grabY = y;
			// The height box is tested first, so it wins where boxes overlap.
			if (x >= scaleLeft && x <= scaleRight && y >= scaleTop && y <= scaleBottom) {
				scaleGrab = 1;
				// Drags are measured from the value at grab time, so the handle follows the
				// finger.
				grabValue = newHeightOffset;
			} else if (x >= leftHandleLeft && x <= leftHandleRight && y >= leftHandleTop && y <= leftHandleBottom) {
				scaleGrab = 2;
				grabValue = newLeftInset;
			} else if (x >= rightHandleLeft && x <= rightHandleRight && y >= rightHandleTop && y <= rightHandleBottom) {
				scaleGrab = 3;
				grabValue = newRightInset;
			} else {
				// Off the handles nothing is dragged, but the release may land on Finish or Reset.
				scaleGrab = 0;
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (scaleGrab == 1) {
				// Dragging down shortens the keyboard (the offset grows with y), clamped to the
				// limits: base 800, a 300 px drag down from 0 stops at 240.
				newHeightOffset = Math.max(getKeyboardHeightMin(), Math.min(getKeyboardHeightMax(), grabValue + (int) (y - grabY)));
				customScale.setHeightOffset(newHeightOffset);
			} else if (scaleGrab == 2 || scaleGrab == 3) {
				int delta = (int) (x - grabX);
				// The left inset grows dragging right and the right one dragging left; both are
				// clamped to 0 up to the left maximum, which equals the right one.
				int value = Math.max(0, Math.min(getLeftWidthMax() - getLeftWidthMin(), grabValue + (scaleGrab == 2 ? delta : -delta)));
				if (scaleGrab == 2) {
					newLeftInset = value;
				} else {
					newRightInset = value;
				}
			}
			// Redrawn on every move, even with nothing grabbed.
			customScale.setWidthsAndBitmaps(newLeftInset, newRightInset, upperBitmap, lowerBitmap);
			return true;
		case MotionEvent.ACTION_UP:
			// The buttons count only when the touch began off the handles.
			if (scaleGrab == 0 && customScale.isInFinishButton(x, y)) {
				finishScale(newHeightOffset, newLeftInset, newRightInset);
			} else if (scaleGrab == 0 && customScale.isInResetButton(x, y)) {
				// Reset only shows zeros; Finish must still be pressed to save them.
				newHeightOffset = 0;
				newLeftInset = 0;
				newRightInset = 0;
				customScale.setHeightOffset(0);
				customScale.setWidthsAndBitmaps(0, 0, upperBitmap, lowerBitmap);
			}
			return true;
		}
		return false;
	}

	/** Keeps the new size, closes the adjuster and rebuilds the keyboard for it. */
	private void finishScale(int offset, int left, int right) {
		heightOffset = offset;
		leftInset = left;
		rightInset = right;
		// commit() writes synchronously, so the next onCreate reads the new size.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("keyboard_height_offset", offset)
				.putInt("keyboard_left_width", left).putInt("keyboard_right_width", right).commit();
		customScale.setVisibility(View.GONE);
		// The cache is emptied before the rebuild, so no keyboard of the old size is reused from
		// it.
		switcher.clearKeyboardCache();
		switcher.refreshLayout();
	}

	// ---- switching input methods, settings

	/** The dialog of the language key's long press: settings, other input methods, keyboard size. */
	void showSwitchDialog() {
		switchOptions = new ArrayList();
		switchOptions.add(getString(R.string.ime_settings));
		switchOptions.add(getString(R.string.select_input_method));
		switchOptions.add(getString(R.string.more_menu));
		switchOptions.add(getString(R.string.switch_keyboard_layout));
		// Only input methods that are enabled get an entry.
		for (InputMethodInfo info : ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList()) {
			if (info.getId().equals("com.sohu.inputmethod.sogou/.SogouIME")) {
				switchOptions.add(getString(R.string.switch_to_sougo));
			} else if (info.getId().equals("com.baidu.input/.ImeService")) {
				switchOptions.add(getString(R.string.switch_to_baidu));
			}
		}
		switchOptions.add(getString(R.string.set_system_inputMethod));
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.switch_input_method_title)
				.setItems((CharSequence[]) switchOptions.toArray(new CharSequence[0]), new SwitchInputMethodListener(this))
				.create();
		showOverKeyboard(dialog);
	}

	/** Switches to another input method; the app's screens that listen close. */
	@Override
	public void switchInputMethod(String id) {
		// The broadcast goes out first, while this service is still the input method.
		sendBroadcast(new Intent("android.intent.action.switch_other_input_method"));
		super.switchInputMethod(id);
	}

	/** Shows a dialog attached to the keyboard's window. */
	void showOverKeyboard(android.app.Dialog dialog) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// A service has no activity window, so the dialog takes the token of the keyboard's
		// window, which must be attached.
		lp.token = inputView.getWindowToken();
		lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		window.setAttributes(lp);
		// ALT_FOCUSABLE_IM, so the dialog does not need the input method itself.
		window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.show();
	}

	/** Opens the settings app on its launcher screen. */
	public void openImeSettings() {
		Intent intent = new Intent(this, NewSettingTabActivity.class);
		// NEW_TASK is needed to start an activity from a service; CLEAR_TOP brings an open
		// settings screen forward, closing screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void openSystemInputMethodSettings() {
		Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** Shows the keyboard's more panel in place of its keys. */
	public void showMoreMenu() {
		switcher.setModeOverride(5);
	}

	/** Fills the panel beside or over the keys: the more panel's entries, when it shows. */
	public void prepareTailView() {
		tailView.removeAllViews();
		// Emptied first; only mode 5, the more panel, fills it.
		if (switcher.getModeOverride() != 5) {
			return;
		}
		// The order gives the item index onMoreMenuItem reads; "go back", 4, only closes the
		// panel.
		int[] labels = { R.string.keyboard_size, R.string.switch_keyboard_layout, R.string.ime_settings,
				R.string.custom_phrases, R.string.go_back };
		for (int i = 0; i < labels.length; i++) {
			Button button = new Button(this);
			button.setText(labels[i]);
			button.setOnClickListener(new MoreMenuClickListener(this, i));
			// Equal weights share the panel's height.
			tailView.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	void onMoreMenuItem(int item) {
		// The panel closes before any item acts, so each item starts from the plain keyboard.
		switcher.popMode();
		switch (item) {
		case 0:
			showScaleAdjuster();
			break;
		case 1:
			switchKeyboardMode(true, true);
			break;
		case 2:
			openImeSettings();
			break;
		case 3:
			showCustomWordDialog();
			break;
		}
	}

	// ---- custom phrases and learned words

	/**
	 * The phrase dialog over the keyboard: all phrases, or the mail or web addresses in such a
	 * field.
	 */
	void showCustomWordDialog() {
		CustomWordDialog dialog = new CustomWordDialog(this);
		dialog.setWindowToken(inputView.getWindowToken());
		dialog.populate();
		dialog.show();
	}

	/**
	 * The phrase dialog's rows: 0 all (today's date and the time first), 1 the mail addresses, 2
	 * the web addresses; the list ends with the add-phrase mark.
	 */
	public String[] getCustomWords(int filter) {
		List<String> rows = new ArrayList<String>();
		if (filter == 0) {
			rows.add(getString(R.string.today_date));
			rows.add(getString(R.string.current_time));
		}
		for (Object word : CacheManager.getInstance().getWords(filter)) {
			rows.add(((WordItem) word).getContent());
		}
		// The mark is always the last row, even with no words.
		rows.add("-add-custom-word-flag-");
		return rows.toArray(new String[rows.size()]);
	}

	/** Types a phrase into the editor. */
	public void commitShortcut(CharSequence text) {
		finishMultitap();
		cancelComposing();
		commit(text);
	}

	/** A long press on a candidate: a word the user's dictionary learned may be deleted. */
	void confirmDeleteWord(int index) {
		CustomDialog dialog = new CustomDialog(this);
		dialog.setWindowToken(inputView.getWindowToken());
		dialog.setTitle(R.string.delete);
		dialog.setMessage(R.string.confirm_delete_word);
		boolean learned = Engine.isUserWordNative(suggestions.get(index));
		// Packs the index and the learned flag: index 3, learned, gives 7, which removeWord halves
		// back to 3.
		dialog.setPositiveButton(R.string.ok, new DeleteConfirmListener(this, index * 2 + (learned ? 1 : 0)));
		dialog.setNegativeButton(R.string.cancel, null);
		dialog.show();
	}

	/** @param position a candidate's index times two: the learned word at that index is forgotten */
	public void removeWord(int position) {
		// Halving drops the learned flag.
		Engine.removeUserWordNative(suggestions.get(position / 2));
	}

	/** Looks the composed keys up again, as after the user's words changed. */
	public void refreshWordList(boolean update) {
		if (update) {
			updateComposing();
		}
	}

	// ---- updates and hot words

	/** How often the keyboard looks for a newer version and new hot words, in ms. */
	private static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

	/** When the app's update was last checked, in ms. */
	public static long lastUpdateCheckTime;
	/** The last "newer version" answer: the notification's tap downloads it. */
	static UpdateResponse pendingUpdateResponse;
	/** The new-version notification is posted. */
	static boolean updateNotified;
	/** A background check found a newer version: no more checks in this run. */
	static boolean updateChecked;
	/** When the update package's download started, in ms. */
	public static long softwareDownloadStartTime;

	/** The update check's dialog: its progress, then its answer. */
	CustomDialog updateDialog;
	/** When the hot words were last found up to date, in ms. */
	long hotWordCheckTime;

	/** Once a day while online: looks for a newer version, and for new hot words when that is on. */
	void checkForUpdates() {
		if (!NetworkUtils.isNetworkAvailable()) {
			return;
		}
		long now = System.currentTimeMillis();
		// lastUpdateCheckTime is static and starts at 0, so the first editor of a run checks.
		if (!updateChecked && now - lastUpdateCheckTime > CHECK_INTERVAL) {
			checkUpdate(false);
		}
		// Until hotWordCheckTime records an answer, every editor start queries again.
		if (PrefUtils.getBoolean("auto_update_hotword", true) && now - hotWordCheckTime > CHECK_INTERVAL) {
			DownloadHub.getInstance().query(ChocolateIME.isHotwordBeEnabled() ? "hotword_be" : "hotword",
					new HotWordDownloadCallback(this));
		}
	}

	/**
	 * Asks the update server for a newer version. A manual check shows its progress and then the
	 * answer in dialogs; a background one posts a notification when there is a newer version.
	 */
	public void checkUpdate(boolean manual) {
		// Stamped before asking, so a check that fails still waits a day.
		lastUpdateCheckTime = System.currentTimeMillis();
		if (manual) {
			// At most one progress dialog: an earlier one is closed.
			if (updateDialog != null) {
				updateDialog.dismiss();
			}
			updateDialog = new CustomDialog(this);
			updateDialog.setTitle(R.string.update_newest_version);
			updateDialog.setContentView(getLayoutInflater().inflate(R.layout.circle_progress, null));
			updateDialog.setWindowToken(inputView.getWindowToken());
			updateDialog.show();
		}
		UpdateManager.getInstance().checkUpdate(new UpdateCheckCallback(this, manual));
	}

	/** Whether the keyboard is on screen. */
	static boolean isKeyboardShown() {
		LatinIME ime = ((ChocolateIME) ChocolateIME.appContext).getLatinIME();
		return ime != null && ime.isInputViewShown();
	}

	/** Keeps the newest version the update server named. */
	public static void saveLatestVersion(String version) {
		if (version != null) {
			PrefUtils.putString("latest_version", version);
		}
	}

	/** Whether the update server named a version newer than the installed one. */
	public static boolean hasNewVersion() {
		return isVersionNewer(ChocolateIME.getInstalledVersion(), PrefUtils.getString("latest_version", ""));
	}

	/** Whether the candidate version ("2.1.3") is newer than the base one, part by part. */
	static boolean isVersionNewer(String base, String candidate) {
		String[] a = base.split("\\.");
		String[] b = candidate.split("\\.");
		// Missing parts count as 0: "2.1" equals "2.1.0", and "2.10" is newer than "2.9".
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? leadingNumber(a[i]) : 0;
			int y = i < b.length ? leadingNumber(b[i]) : 0;
			if (x != y) {
				return y > x;
			}
		}
		// Equal versions are not newer.
		return false;
	}

	private static int leadingNumber(String part) {
		int end = 0;
		// At most 9 digits, so parseInt cannot overflow; "3b" reads 3 and "b3" reads 0.
		while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
			end++;
		}
		return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
	}

	// ---- welcome, wizard and themes

	/** The first-run wizard saved the Chinese keyboard ("ch_input_type"): the next editor gets it. */
	public void loadChineseInputType() {
		chineseInputType = PrefUtils.getInt("ch_input_type", 1);
		switcher.setStrokeInputMode(chineseInputType == 3);
	}

	// ---- cloud candidates, word upload and scene words

	/** How long the cloud's candidates stay after a failed request before they are hidden, in ms. */
	static final long DELAY_HIDE_CANDIDATES_DURATION = 2000;

	/** The cloud asked for this version to be updated (code 745): the cloud features wait for it. */
	public static boolean forceUpdateRequired;

	/** The debug log file (net.util.FileLogger) is written: off in this build. */
	public static boolean logEnabled;

	/** The scene-word screen offers experience improvement, auto hint and download in this build. */
	public static boolean sceneOptionsSupported = true;

	/** The cloud's candidates shown (Candidate). */
	List cloudSuggestions;
	/** The pinyin whose cloud candidates are awaited. */
	String pendingCloudSuggestions;
	CustomDialog alertDialog;
	/** The next failure to locate for an upload shows a dialog; the ones after it a toast. */
	boolean locationRetry = true;
	/** The scene words sent to the cloud, by their key, until it answers. */
	private final Map<String, String> sceneUploads = new HashMap<String, String>();

	/** The daily scene-word check when the keyboard starts (it also runs when a new location is known). */
	private void initSceneWords() {
		SceneWordDownloader.getInstance().checkEveryday();
	}

	/** Whether the cloud is asked for candidates ("cloud_input": 0 on Wi-Fi, 1 on any network, 2 never). */
	private boolean isCloudInputAllowed() {
		// Password fields and a required update never go to the cloud.
		if (forceUpdateRequired || passwordInput) {
			return false;
		}
		// 0, Wi-Fi only, by default; any other value means never.
		switch (PrefUtils.getInt("cloud_input", 0)) {
		case 0:
			return NetworkUtils.isWifi();
		case 1:
			return NetworkUtils.isNetworkAvailable();
		default:
			return false;
		}
	}

	/**
	 * After the local candidates show while pinyin is typed: the scene words of the place with
	 * that pinyin come first, and the cloud is asked for its candidates.
	 */
	private void onLocalCandidatesShown() {
		// A new lookup cancels a pending hide of the cloud's candidates.
		handler.removeMessages(13);
		int keys = getChineseKeys();
		// Only pinyin, on 9 keys or 26, is sent.
		if (composing.length() == 0 || (keys != 1 && keys != 2)) {
			hideCloudSuggestions();
			return;
		}
		addSceneWords();
		// Spelled pinyin without separators, the text pickCloudCandidate saves the cloud's
		// candidate under.
		String pinyin = getComposingText(true, false, false).toString();
		if (!isCloudInputAllowed()) {
			hideCloudSuggestions();
		} else if (!pinyin.equals(pendingCloudSuggestions)) {
			pendingCloudSuggestions = pinyin;
			// The old cloud list goes while the new one is awaited.
			cloudSuggestions = null;
			candidateView.showCloudSuggestions(1, null);
			CloudSession.getInstance().requestSuggestions(pinyin, new CloudSuggestionListener(this));
		}
	}

	/** Message 13: the cloud's candidates go, and a late answer is not shown. */
	void hideCloudSuggestions() {
		cloudSuggestions = null;
		// With no pending pinyin, the next lookup asks again, even for the same pinyin.
		pendingCloudSuggestions = null;
		candidateView.showCloudSuggestions(0, null);
	}

	/** The scene words of the place where the user is, for the pinyin typed, before the candidates. */
	private void addSceneWords() {
		SceneSensitiveHelper helper = SceneSensitiveHelper.getInstance();
		// Location not allowed or failed: no scene words.
		if (!PrefUtils.isGeoLocationAllowed() || helper.getLocationError() != 0) {
			return;
		}
		String scene = helper.getSceneKey(helper.getLatitude(), helper.getLongitude());
		WordStore store = ((ChocolateIME) getApplication()).getWordStore();
		List<String> words = new ArrayList<String>();
		// Every split of the keys is tried, its syllables joined by "'"; a word found twice keeps
		// its first place.
		for (String[] reading : Engine.splitNative(composing.toString())) {
			for (String word : store.getWords(scene, TextUtils.join("'", reading))) {
				if (!words.contains(word)) {
					words.add(word);
				}
			}
		}
		if (!words.isEmpty()) {
			// Moved, not doubled: scene words leave their old places and lead the list.
			suggestions.removeAll(words);
			suggestions.addAll(0, words);
			candidateView.setSuggestions(suggestions, 1);
		}
	}

	/** Whether the local memory of the cloud's candidates is not asked: no pinyin is typed. */
	boolean isCloudLookupBlocked() {
		return composing.length() == 0 || getChineseKeys() == 3;
	}

	/**
	 * A cloud candidate picked: it is typed and kept for its pinyin; with the scene words and their
	 * experience improvement on, it is sent to the cloud as a word of the place.
	 */
	void pickCloudCandidate(String word) {
		// Saved before the composition is dropped, while getComposingText still has the pinyin.
		CloudSuggestionHelper.saveSuggestion(getComposingText(true, false, false).toString(), word);
		commit(word);
		cancelComposing();
		String key = Engine.buildKey(word, 0);
		// Needs a key, the cloud not switched off, location allowed and experience improvement on,
		// which it is by default.
		if (key != null && PrefUtils.getInt("cloud_input", 0) != 2 && PrefUtils.isGeoLocationAllowed()
				&& PrefUtils.getBoolean("scene_sensitive_experience_improvement", true)) {
			// Kept by key until the cloud answers; sendSceneWord or saveSceneWord removes it.
			sceneUploads.put(key, word);
			CloudSession.getInstance().uploadWord(word, 0, new SceneWordUploadCallback(this));
		}
	}

	/** A candidate held down: the user saves the word to the cloud, with the place it is typed at. */
	void uploadWord(String word) {
		if (PrefUtils.getInt("cloud_input", 0) != 2) {
			CloudSession.getInstance().uploadWord(word, 0, new WordUploadCallback(this));
		}
	}

	/** The strip's state after an upload (10: a word was saved). */
	void updateCandidateState(int state) {
		candidateView.setCandidateState(state);
		candidateContainer.requestLayout();
	}

	/** Closes the bar's popups and the candidates shown in place of the keys. */
	void closeInputPanels() {
		((CandidateViewTopContainer) candidateContainer).dismissPopup();
		candidateView.collapseSuggestions();
	}

	/** Code 745: what is being typed ends, for the update. */
	void finishForUpdate() {
		cancelComposing();
		closeInputPanels();
	}

	void showErrorDialog(String title, String msg) {
		showCloudDialog(title, msg, false);
	}

	/** A dialog whose "update" button checks for a newer version, as the user asked. */
	void showUpdateDialog(String title, String msg) {
		showCloudDialog(title, msg, true);
	}

	private void showCloudDialog(String title, String msg, boolean update) {
		// Built on the application context and attached through the keyboard's window token below.
		alertDialog = new CustomDialog(ChocolateIME.appContext);
		alertDialog.setTitleText(title);
		alertDialog.setMessageText(msg);
		if (update) {
			alertDialog.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					checkUpdate(true);
				}
			});
			alertDialog.setNegativeButton(R.string.cancel, null);
		} else {
			alertDialog.setPositiveButton(R.string.ok, null);
		}
		alertDialog.setWindowToken(inputView.getWindowToken());
		alertDialog.show();
	}

	/** The cloud took the scene word sent (its key is code): it is kept under its place. */
	void sendSceneWord(String code, String url, String grid) {
		// Only words sent in this run are stored; an unknown or repeated answer is ignored.
		String word = sceneUploads.remove(code);
		if (word != null) {
			((ChocolateIME) getApplication()).getWordStore().addWord(word, code, url, grid);
		}
	}

	/** A scene word the cloud did not keep: it is kept under its place on this device. */
	void saveSceneWord(String word, String code, int category, String grid, boolean uploaded) {
		// Stored without a URL; the word is the one passed in, not the one kept in sceneUploads.
		sceneUploads.remove(code);
		((ChocolateIME) getApplication()).getWordStore().addWord(word, code, null, grid);
	}

	/** Forgets the scene words of every place, and the lists they came from. */
	public static void clearSceneWords() {
		((ChocolateIME) ChocolateIME.appContext).getWordStore().clear();
		new FileVerifier(ChocolateIME.appContext).clear();
	}

	// ---- geek mode

	/**
	 * The geek-mode values the keys are drawn with: the labels' size (12 to 28; at 20 the
	 * keyboard's own sizes), capitals, and the fonts of the Chinese and the English keyboards.
	 */
	int keyLabelSize = 20;
	boolean upperCaseLabels;
	Typeface chineseKeyFont, englishKeyFont;
	/** The candidates' colours on the light themes and the dark one; 0 where the theme's is used. */
	private int lightCandidateColor, darkCandidateColor;
	/** The input view the values were last taken up for: a new one takes them all. */
	private View geekInputView;
	private SoundPool keySounds;
	private int keySoundId;
	/** What the strip offers after a Chinese word is typed, with auto punctuation on. */
	private static final String[] PUNCTUATION = { "，", "。", "？", "！", "、", "：", "；", "……" };
	/**
	 * True while the strip shows the offered punctuation; the next key press clears it while
	 * nothing is composed.
	 */
	private boolean punctuationOffered;

	/** The settings were restored: the keyboard takes them all up again. */
	public void reloadSettings() {
		// Flags raised first, so a keyboard shown later also takes them up.
		Preference.setKeyboardUpdateNeeded(true);
		Preference.setCandidateUpdateNeeded(true);
		Preference.setHandwriteUpdateNeeded(true);
		if (inputView != null) {
			applyGeekSettings();
		}
	}

	/**
	 * As the keyboard shows: the geek-mode values changed since (Preference's flags, raised by the
	 * geek-mode screens) are taken up. The key sound, vibration and night darkening are read as
	 * they are used.
	 */
	private void applyGeekSettings() {
		// A new input view, after onCreateInputView, takes up every value, flags or not.
		boolean all = geekInputView != inputView;
		geekInputView = inputView;
		if (all || Preference.isKeyboardUpdateNeeded()) {
			Preference.setKeyboardUpdateNeeded(false);
			keyLabelSize = com.brinotro.chocolateime.activity.KeyboardSettings.getKeyLabelSize();
			upperCaseLabels = com.brinotro.chocolateime.activity.KeyboardSettings.isKeyLabelUppercase();
			// Loaded from the assets each time the key values are taken up.
			Typeface custom = Typeface.createFromAsset(getAssets(), "fonts/keyboard.ttf");
			chineseKeyFont = com.brinotro.chocolateime.activity.KeyboardSettings.isSystemFontCn() ? Typeface.DEFAULT : custom;
			englishKeyFont = com.brinotro.chocolateime.activity.KeyboardSettings.isSystemFontEn() ? Typeface.DEFAULT : custom;
			keyboardView.invalidateAllKeys();
		}
		if (all || Preference.isCandidateUpdateNeeded()) {
			Preference.setCandidateUpdateNeeded(false);
			lightCandidateColor = com.brinotro.chocolateime.activity.KeyboardSettings.isCandidateLightDefaultColor() ? 0
					: com.brinotro.chocolateime.activity.KeyboardSettings.getCandidateLightColor();
			darkCandidateColor = com.brinotro.chocolateime.activity.KeyboardSettings.isCandidateDarkDefaultColor() ? 0
					: com.brinotro.chocolateime.activity.KeyboardSettings.getCandidateDarkColor();
			candidateView.setTextSize(com.brinotro.chocolateime.activity.KeyboardSettings.getCandidateTextSize());
		}
		// Only its flag counts, and the flag is spent even while there is no board.
		if (Preference.isHandwriteUpdateNeeded()) {
			Preference.setHandwriteUpdateNeeded(false);
			if (handwritingPopup != null) {
				handwritingPopup.refreshStyle();
			}
		}
	}

	/**
	 * The candidates' colour: the one picked for the theme's kind (the dark theme or a light one),
	 * else the theme's.
	 */
	int getCandidateColor() {
		// Theme setting 2 is the dark theme; a picked colour of 0 falls back to the theme's.
		int color = ThemeHelper.getThemeSetting() == 2 ? darkCandidateColor : lightCandidateColor;
		return color != 0 ? color : KeyboardSettings.functionKeyTextColor;
	}

	/**
	 * A key pressed: it sounds at the geek-mode volume (0 to 7, none at 0 or with the key sound off)
	 * and vibrates 5 ms for each step of strength (0 to 10); punctuation the strip offers goes.
	 */
	private void onGeekKeyPress() {
		int volume = com.brinotro.chocolateime.activity.KeyboardSettings.getSoundVolume();
		if (volume > 0 && com.brinotro.chocolateime.activity.KeyboardSettings.isSoundOn()) {
			if (keySounds == null) {
				// Created on first use, with room for 7 sounds at once.
				keySounds = new SoundPool(7, AudioManager.STREAM_RING, 0);
				keySoundId = keySounds.load(this, R.raw.iphone, 1);
			}
			// Volume 7 plays at full; 3 plays at about 0.43.
			keySounds.play(keySoundId, volume / 7f, volume / 7f, 1, 0, 1f);
		}
		int strength = com.brinotro.chocolateime.activity.KeyboardSettings.getVibrateStrength();
		// Strength 10 vibrates for 50 ms.
		if (strength > 0) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(strength * 5L);
		}
		// onPress comes before onKey, so the offered punctuation goes before the key acts, while
		// nothing is composed.
		if (punctuationOffered && composing.length() == 0) {
			punctuationOffered = false;
			suggestions = new ArrayList<String>();
			candidateView.setSuggestions(suggestions, 0);
			candidateContainer.requestLayout();
		}
	}

	/**
	 * A Chinese word typed, nothing left composed: with auto punctuation on, the strip offers
	 * punctuation.
	 */
	private void offerPunctuation() {
		if (composing.length() == 0 && com.brinotro.chocolateime.activity.KeyboardSettings.isAutoShowPunctuations()) {
			punctuationOffered = true;
			suggestions = new ArrayList<String>(Arrays.asList(PUNCTUATION));
			candidateView.setSuggestions(suggestions, 1);
			candidateContainer.requestLayout();
		}
	}

	// ---- handwriting

	/** The board the user writes on in handwriting, over the screen above the keyboard. */
	HandwritingPopup handwritingPopup;
	final InputState inputState = new InputState(this);
	private final HandwritingListener handwritingListener = new HandwritingCancelListener();
	private final Runnable handwritingBoardUpdate = new Runnable() {
		@Override
		public void run() {
			showHandwritingBoard();
		}
	};

	public CandidateView getCandidateView() {
		return candidateView;
	}

	public InputState getInputState() {
		return inputState;
	}

	/** Whether the keyboard is going away: its keys no longer show. */
	public boolean isClosing() {
		return !isInputViewShown();
	}

	/** Shows or hides the handwriting board once what the keyboard shows is settled. */
	public void updateHandwritingBoard() {
		// Posted so the board follows the settled state; repeated requests collapse into one.
		handler.removeCallbacks(handwritingBoardUpdate);
		handler.post(handwritingBoardUpdate);
	}

	/**
	 * The board shows while the Chinese handwriting keyboard does and the strip has no candidates:
	 * once the strokes are read it hides until one is picked or they are dropped. Else it hides and
	 * the strokes not yet read are dropped.
	 */
	private void showHandwritingBoard() {
		// Hiding also ends recognition, dropping strokes not yet read.
		if (!isHandwritingMode() || getChineseKeys() == 0 || !isInputViewShown() || candidateView.getCandidateState() != 0) {
			if (handwritingPopup != null) {
				handwritingPopup.hide();
				HandwritingRecognizer.getInstance().onRecognitionFinished();
			}
			return;
		}
		// before the keys are laid out there is no place for the board yet
		if (inputView.getWindowToken() == null || keyboardView.getHeight() == 0) {
			return;
		}
		if (handwritingPopup == null) {
			handwritingPopup = new HandwritingPopup();
		}
		// the keyboard's height: the bar's and the keys'
		int height = getResources().getDimensionPixelSize(R.dimen.candidate_bar_height) + keyboardView.getHeight();
		// The board's height is the bar's and the keys' together.
		handwritingPopup.show(inputView, UiUtils.getScreenSize(this)[1], height, this, handwritingListener);
	}

	@Override
	public void onFinishInputView(boolean finishingInput) {
		if (handwritingPopup != null) {
			handwritingPopup.hide();
		}
		((CandidateViewTopContainer) candidateContainer).dismissCoursePopWindow();
		super.onFinishInputView(finishingInput);
	}

	// ---- settings tab

	/** Whether the keyboard may use the network at all: the options' network switch ("network_enabled"). */
	public static boolean isNetworkEnabled() {
		return PrefUtils.getBoolean("network_enabled", true);
	}

	public static void setNetworkEnabled(boolean enabled) {
		PrefUtils.putBoolean("network_enabled", enabled);
	}

	/** Tells the user the text in a toast; the view and title the callers may give are not needed for it. */
	public static void showMessage(Context context, View anchor, String title, String text, int duration) {
		UiUtils.makeToast(context, text, duration).show();
	}

	/** When the multitap key was last pressed, and the pause before that press, in ms. */
	private long multitapPressTime;
	private long multitapPause = MULTITAP_TIMEOUT;

	/**
	 * How long a multitap letter waits for the next press. With the key-press rhythm on
	 * ("key_press_rhythm_sensitive") it follows the user's pace: twice the last pause between
	 * presses of the key, 300 to 800 ms.
	 */
	private long getMultitapTimeout() {
		long now = android.os.SystemClock.uptimeMillis();
		// Only a repeat press within 800 ms updates the pace; a first press keeps the last pause.
		if (multitapIndex > 0 && now - multitapPressTime < MULTITAP_TIMEOUT) {
			multitapPause = now - multitapPressTime;
		}
		multitapPressTime = now;
		if (!PrefUtils.getBoolean("key_press_rhythm_sensitive", false)) {
			return MULTITAP_TIMEOUT;
		}
		// Twice the pause, clamped: a 200 ms pause gives 400 ms, 100 ms gives 300, 500 ms gives
		// 800.
		return Math.max(300, Math.min(MULTITAP_TIMEOUT, 2 * multitapPause));
	}

	/** The words shown after a commit to follow it (the association). */
	private boolean associationShown;

	/**
	 * After a candidate is picked and nothing is left to compose, the words that may follow it
	 * ("association_mode": 0 once, after a word of the pinyin or strokes typed; 1 continuous, also
	 * after a word picked from them; 2 off).
	 *
	 * @param associated the word was picked from the association shown
	 */
	private void showAssociations(String word, boolean associated) {
		int mode = PrefUtils.getInt("association_mode", 0);
		// Reset first, so a lookup with no words leaves no association marked.
		associationShown = false;
		// Mode 0 shows none after a word picked from an association; nor does any composition left
		// or non-Chinese keys.
		if (mode == 2 || (associated && mode == 0) || composing.length() > 0 || getChineseKeys() == 0) {
			return;
		}
		String[] words = Engine.getAssociationsNative(word);
		if (words.length > 0) {
			List<String> shown = new ArrayList<String>(Arrays.asList(words));
			// the punctuation offered after the word comes after its association
			if (punctuationOffered) {
				// The punctuation follows the association words; the new list replaces both.
				shown.addAll(suggestions);
			}
			suggestions = shown;
			candidateView.setSuggestions(suggestions, 1);
			associationShown = true;
		}
	}

	/** A key is typed: the association shown goes. */
	private void endAssociations() {
		if (associationShown) {
			associationShown = false;
			// cancelComposing empties the strip through updateComposing.
			cancelComposing();
		}
	}

	/** The space after an English word typed in the Chinese keyboard ("smart_english_auto_add_space"). */
	private String getEnglishWordSpace() {
		return PrefUtils.getBoolean("smart_english_auto_add_space", true) ? " " : "";
	}
}
