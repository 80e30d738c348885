/*
 * Picks which XML keyboard layout to show from the input mode, language, shift and lock state, alt
 * page and a stack of mode overrides, then builds a LatinKeyboard for it, rescales and repositions
 * its keys, and caches it per KeyboardSpec. applyKeyboard is the central path: createSpec and
 * getLayoutIdForMode resolve a spec, getKeyboard and layoutKeys build or fetch the keyboard, and
 * the result is installed on the view with its shift key state. toggleShift, toggleSymbolsPage,
 * the mode stack methods and setKeyboardLayout all funnel into applyKeyboard. setKeyboardView and
 * setLayoutSet must run first, since applyKeyboard returns early without a view and layout choice
 * and inflation read the layout set's locale.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Chooses, builds and caches the keyboards shown by the input method, and
 * keeps the shift, alt page and mode override state used to pick them.
 */
public class KeyboardSwitcher {
    private ChocolateIME app;
    Context context;
    InputMethodService inputService;
    /**
     * Holds the same object as context, cast in the constructor, so the context passed in must be
     * a LatinIME.
     */
    private LatinIME ime;

    /**
     * Source of the locale and layout count; null until setLayoutSet is called.
     */
    private InputView layoutSet;

    /**
     * Symbol keyboard specs in the order of LanguageResolver.symbolKeyboards; switchPairedKeyboard
     * treats entries 0 and 1, 2 and 3, and so on as pairs.
     */
    private ArrayList specList;

    /**
     * Cache from KeyboardSpec to built LatinKeyboard; lookups use KeyboardSpec's equals and
     * hashCode, so a freshly created spec finds a cached keyboard only when those compare by
     * content.
     */
    private Map specKeyboards;

    /**
     * Used both to pick layouts in getLayoutIdForMode and, in getKeyboard, swapped into the
     * resources configuration while a keyboard is inflated.
     */
    private Locale locale;

    private KeyboardSpec currentSpec; // spec underlying current keyboard
    private int keyboardMode; // mode set for current keyboard
    private int modeParam; // auxiliary mode data
    private boolean shiftOn;
    /**
     * Only affects layout choice while shiftOn is true, since every shift ternary in
     * getLayoutIdForMode tests the shift state first.
     */
    private boolean shiftLocked;
    /**
     * Last alt page flag passed to applyKeyboard; toggleSymbolsPage flips it and setKeyboardLayout
     * and the mode stack methods clear it.
     */
    private boolean altPage;

    private boolean multiLayout; // layout set has more than one layout

    private boolean compactMode;
    private boolean prevCompact;

    /**
     * Set only by switchLayoutMode; toggleSymbolsPage reads it to decide whether entering the alt
     * page arms autoShiftState.
     */
    private boolean symbolsMode; // switched in through the symbols mode

    /**
     * When false, getLayoutIdForMode resolves to the digit keyboard for every language and
     * createSpec uses the digit symbols layout for mode 2.
     */
    private boolean qwertyMode;

    /**
     * Filled lazily together with latinLayouts on the first isSupportedLayoutFor call; null until
     * then.
     */
    private HashSet chineseLayouts = null;

    private HashSet latinLayouts = null;

    /**
     * 0 routes mode 1 through getLayoutIdForMode, 1 picks kbd_alpha, and any other value yields
     * layout id 0.
     */
    private int layoutVariant = 0;

    /**
     * 0 idle, 1 armed after entering the alt page, 2 after a character was typed there; see
     * onKeyTyped.
     */
    private int autoShiftState = 0;

    /**
     * Ids that isModeButton matches against currentSpec.modeButtonId; they are the ones createSpec
     * assigns for modes 1, 4, 5, 6 and 7.
     */
    private static final int[] modeButtonIds = {R.id.mode_normal, R.id.mode_url, R.id.mode_email,
            R.id.mode_im, R.id.mode_webentry};

    /**
     * Loaded with default 1; value 1 enables the language specific branch in getLayoutIdForMode,
     * makes applyKeyboard pass mode 1 to setImeOptions and selects the layout specific shift key
     * handling.
     */
    private int keyboardLayout = 0;

    /**
     * Persisted and returned alongside keyboardLayout; in this class it does not influence layout
     * choice.
     */
    private int keyboardLayoutKeepMode = 0;

    /**
     * Static so isStrokeInputEnabled can read it without an instance; every switcher shares it.
     */
    private static boolean strokeInputMode = false;

    /**
     * 0 means no override; otherwise it equals the top of modeStack and, in qwerty mode, decides
     * the layout before any language logic.
     */
    private int modeOverride = 0;

    /**
     * Stack of pushed overrides; popMode falls back to the previous entry and to 0 when it
     * empties.
     */
    private ArrayList<Integer> modeStack = new ArrayList<>();

    /**
     * Static row heights are written only when the kbd_9keys_settings layout is laid out and stay
     * 0 before that.
     */
    private static int topRowHeight = 0;

    private static int bottomRowHeight = 0;

    /**
     * Scratch lists rebuilt by every layoutKeys call; rowYOffsets ends with one more entry than
     * rowStartIndices, the bottom edge of the last row.
     */
    private List<Integer> rowStartIndices = new ArrayList<>();

    private List<Integer> rowYOffsets = new ArrayList<>();

    /**
     * Width of the first three keys of the settings layout, used as the tail view width; 0 until
     * that layout has been built.
     */
    private int settingsWidth;

    /**
     * Captured once in the constructor and used as the keyboard size when the keyboard is not
     * resizable.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Starts at 0, so the first reloadLayout sees a width change whenever the screen width is
     * nonzero and rebuilds specList.
     */
    private int displayWidth;

    /**
     * setFloatingViewVisible does nothing while this is null.
     */
    private View floatingView;

    private View tailView;

    LatinKeyboardView keyboardView;

    /**
     * Seeds specList with one spec per symbol keyboard and asks the IME to initialise its
     * candidate region with -1 values before any keyboard has been laid out.
     */
    KeyboardSwitcher(Context context, InputMethodService inputService, boolean qwertyMode) {
        this.context = context;
        app = (ChocolateIME) context.getApplicationContext();
        specKeyboards = new HashMap();
        specList = new ArrayList();
        int[] symbol_kbd = LanguageResolver.symbolKeyboards;
        for (int i = 0; i < symbol_kbd.length; i++) {
            specList.add(new KeyboardSpec(symbol_kbd[i], false));
        }

        this.qwertyMode = qwertyMode;

        this.inputService = inputService;

        ime = (LatinIME) context;

        displayMetrics = this.context.getResources().getDisplayMetrics();

        ime.initCandidateRegion(true, -1, -1, -1, -1);
    }

    /**
     * Must run before any keyboard is built, because getKeyboard and getLayoutIdForMode read the
     * locale taken here.
     */
    void setLayoutSet(InputView layoutSet) {
        this.layoutSet = layoutSet;
        locale = layoutSet.getLocale();
        multiLayout = layoutSet.getLayoutCount() > 1;
    }

    void setKeyboardView(LatinKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    /**
     * Recycles every cached keyboard, including the one for currentSpec, before emptying the map;
     * later getKeyboard calls rebuild on demand.
     */
    public void clearKeyboardCache() {
        if (specKeyboards.size() > 0) {
            for (LatinKeyboard keyboard : (Collection<LatinKeyboard>) specKeyboards.values()) {
                keyboard.recycle();
            }
            specKeyboards.clear();
        }

    }

    /**
     * Resets overrides, the mode stack and shift state, and rebuilds specList when the screen
     * width changed; the cache is cleared at most once even when both the flag and a width change
     * ask for it.
     */
    void reloadLayout(boolean needClearKeyboardCache, boolean qwertyMode) {
        if (needClearKeyboardCache)
            clearKeyboardCache();

        int newDisplayWidth = UiUtils.getScreenSize(context)[0];

        this.qwertyMode = qwertyMode;

        modeOverride = 0;
        modeStack.clear();

        shiftOn = false;
        shiftLocked = false;

        if (newDisplayWidth != displayWidth) {
            displayWidth = newDisplayWidth;
            // Skips a second clear when the cache was already emptied at the top of the method.
            if (!needClearKeyboardCache)
                clearKeyboardCache();
            specList = new ArrayList();
            int[] symbol_kbd = LanguageResolver.symbolKeyboards;
            for (int i = 0; i < symbol_kbd.length; i++) {
                specList.add(new KeyboardSpec(symbol_kbd[i], compactMode && !prevCompact));
            }
        }
    }

    public boolean isShiftLocked() {
        return shiftLocked;
    }

    /**
     * True for the Chinese nine-key specs and for the Chinese qwerty and symbol layouts; false
     * while no keyboard has been applied.
     */
    public boolean hasChineseInput() {
        return currentSpec != null
                && (isNineKeySpec(currentSpec, true) || isSupportedLayoutFor(
                currentSpec.xmlId, true));
    }

    /**
     * @param chinese
     *            null: return true as long as the keyboard is a supported one
     */
    public boolean isNineKeySpec(KeyboardSpec spec, Boolean chinese) {
        // A null spec falls back to currentSpec, and to false when no keyboard has been applied
        // yet.
        if (spec == null) {
            if (currentSpec == null)
                return false;
            else
                spec = currentSpec;
        }
        boolean isDigitCand = spec.xmlId == R.xml.kbd_9keys_chs
                || spec.xmlId == R.xml.kbd_9keys_chs_sogou
                || spec.xmlId == R.xml.kbd_9keys_chs_baidu
                || spec.xmlId == R.xml.kbd_9keys_chs_xunfei
                || spec.xmlId == R.xml.kbd_9keys_chs_digit_sogou
                || spec.xmlId == R.xml.kbd_9keys_chs_digit_baidu
                || spec.xmlId == R.xml.kbd_9keys_chs_digit_xunfei
                || spec.xmlId == R.xml.kbd_9keys_chs_11keys
                || spec.xmlId == R.xml.kbd_9keys_chs_common
                || spec.xmlId == R.xml.kbd_9keys_digit_common
                || spec.xmlId == R.xml.kbd_9keys_str_common;
        boolean isLatinCand = spec.xmlId == R.xml.kbd_9keys_en
                || spec.xmlId == R.xml.kbd_9keys_en_common;
        // null accepts either group; true accepts only the Chinese group and false only the two
        // English nine-key layouts, so kbd_9keys_en with true gives false.
        return chinese == null ? isDigitCand || isLatinCand :
                (((chinese == true) && isDigitCand) || ((chinese == false) && isLatinCand));
    }

    public boolean isSupportedLayout(int keyboard) {
        return isSupportedLayoutFor(keyboard, null);
    }

    /**
     * A negative keyboard id means the current spec, which then must be non-null; chinese works as
     * in isNineKeySpec, null accepting both sets.
     */
    public boolean isSupportedLayoutFor(int keyboard, Boolean chinese) {
        if (chineseLayouts == null) {
            chineseLayouts = new HashSet();
            latinLayouts = new HashSet();

            chineseLayouts.add(R.xml.kbd_qwerty_chs);
            chineseLayouts.add(R.xml.kbd_qwerty_chs_fill);
            chineseLayouts.add(R.xml.kbd_symbols_chs);
            chineseLayouts.add(R.xml.kbd_symbols_chs_fill);
            chineseLayouts.add(R.xml.kbd_symbols_chs_shift);
            chineseLayouts.add(R.xml.kbd_symbols_chs_shift_fill);
            chineseLayouts.add(R.xml.kbd_qwerty_chs_common);
            chineseLayouts.add(R.xml.kbd_qwerty_chs_common_fill);

            latinLayouts.add(R.xml.kbd_9keys_qwerty_en);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_en_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_psd);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_psd_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url_sym);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url_sym_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url_sym_more);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_url_sym_more_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email_sym);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email_sym_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email_sym_more);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_email_sym_more_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_sym);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_sym_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_sym_more);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_sym_more_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_digit_en);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_digit_en_fill);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_digit_sym);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_digit_sym_fill);
            latinLayouts.add(R.xml.kbd_qwerty);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_en_common);
            latinLayouts.add(R.xml.kbd_9keys_qwerty_en_common_fill);
        }
        int kbdId = (keyboard < 0 ? currentSpec.xmlId : keyboard);
        return chinese == null ? chineseLayouts.contains(kbdId) || latinLayouts.contains(kbdId)
                : (((chinese == true) && chineseLayouts.contains(kbdId)) || ((chinese == false) && latinLayouts
                .contains(kbdId)));
    }

    /**
     * Writes three separate edits, each committed synchronously.
     */
    public void saveLayoutPrefs() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ime);
        pref.edit().putInt("keyboard_layout", keyboardLayout).commit();
        pref.edit().putInt("keyboard_layout_keep_mode", keyboardLayoutKeepMode).commit();
        pref.edit().putBoolean("chinese_stroke_input_mode", strokeInputMode).commit();
    }

    /**
     * Defaults are layout 1, keep mode 1 and stroke input off.
     */
    public void loadPrefs(SharedPreferences pref) {
        keyboardLayout = pref.getInt("keyboard_layout", 1);
        keyboardLayoutKeepMode = pref.getInt("keyboard_layout_keep_mode", 1);
        strokeInputMode = pref.getBoolean("chinese_stroke_input_mode", false);
    }

    public int getKeyboardLayout() {
        return keyboardLayout;
    }

    public int getKeyboardLayoutKeepMode() {
        return keyboardLayoutKeepMode;
    }

    /**
     * Saves only when the layout or keep mode changed, but reapplies whenever apply is true,
     * keeping mode and param and leaving the alt page.
     */
    public void setKeyboardLayout(int layout, int keepMode, boolean apply) {
        if (keyboardLayout != layout || keyboardLayoutKeepMode != keepMode) {
            keyboardLayout = layout;
            keyboardLayoutKeepMode = keepMode;
            saveLayoutPrefs();
        }
        if (apply)
            applyKeyboard(keyboardMode, modeParam, compactMode, false);
    }

    /**
     * Passes the current values, so nothing is saved and only the keyboard is reapplied.
     */
    public void refreshLayout() {
        setKeyboardLayout(keyboardLayout, keyboardLayoutKeepMode, true);
    }

    public void setFloatingViewVisible(boolean b) {
        if (floatingView != null) {
            floatingView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    public void setTailView(View v) {
        tailView = v;
    }

    /**
     * Showing the tail view first lets the IME prepare it, then sizes it full width for override 5
     * and settingsWidth otherwise.
     */
    public void setTailViewVisible(boolean b) {
        if (tailView != null) {
            if (b) {
                ime.prepareTailView();
                tailView.setLayoutParams(new RelativeLayout.LayoutParams(modeOverride == 5 ? RelativeLayout.LayoutParams.MATCH_PARENT
                        : settingsWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            tailView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    public int getSettingsWidth() {
        return settingsWidth;
    }

    /**
     * Mode 2 is shown as mode 1 on its alt page, and remembered through symbolsMode; switching
     * layouts disarms the auto shift tracking.
     */
    void switchLayoutMode(int mode, int param, boolean compactMode) {
        autoShiftState = 0;
        symbolsMode = (mode == 2);
        applyKeyboard(mode == 2 ? 1 : mode, param, compactMode,
                symbolsMode);
    }

    // true when free memory is well above what the cached keyboards need
    private boolean hasEnoughMemory() {
        // Estimates the cache need at 4 per pixel of keyboard plus candidate bar; for heights 800
        // and 120 at width 1080 that is 3,974,400, so more than 11,923,200 must be free.
        int cacheSize = (ime.getKeyboardHeight() + ime.getCandidateBarHeight()) * ime.getScreenWidth() * 4;
        int freeHeap = (int) (UiUtils.getMaxMemory() - UiUtils.getUsedMemory());
        return freeHeap > cacheSize * 3;
    }

    /**
     * Requires keyboardView; it records mode, param and alt page before building the spec, so
     * later toggles reuse them, and sets currentSpec before isModeButton, which reads it.
     */
    void applyKeyboard(int mode, int param, boolean compactMode, boolean altPage) {
        if (keyboardView == null) {
            return;
        }

        // Dropping every cached keyboard under memory pressure forces the one needed here to be
        // rebuilt.
        if (!hasEnoughMemory())
            clearKeyboardCache();

        this.keyboardMode = mode;
        this.modeParam = param;
        this.altPage = altPage;
        KeyboardSpec spec = createSpec(mode, param, altPage);

        // Key previews are on only under override 1; phone mode turns them off again below.
        keyboardView.setPreviewEnabled(modeOverride == 1);

        keyboardView.setThemeColors(KeyboardSettings.backgroundColor, KeyboardSettings.keyColor,
                KeyboardSettings.pressedKeyColor, KeyboardSettings.dividerColor);

        LatinKeyboard k = getKeyboard(spec);
        Rect rect;
        // The first padding variant applies only to supported layouts with a non-default theme.
        if (isSupportedLayout(spec.xmlId) && !ThemeHelper.isDefaultTheme()) {
            rect = ime.getKeyboardPadding(true);
        } else {
            rect = ime.getKeyboardPadding(false);
        }
        keyboardView.setKeyboardPadding(rect.left, rect.top, rect.right, rect.bottom);

        if (mode == 3) {
            keyboardView.setPhoneKeyboard(k);
            keyboardView.setPreviewEnabled(false);
        }

        // Overrides 3 and 4 show both extra views; 5, 7 and 8 show only the tail view; any other
        // value hides the tail view and shows the floating view only for a Chinese nine-key spec
        // when the IME enables it.
        if (modeOverride != 3 && modeOverride != 4) {
            if (modeOverride == 5 || modeOverride == 8
                    || modeOverride == 7) {
                setTailViewVisible(true);
                setFloatingViewVisible(false);
            } else {
                setTailViewVisible(false);
                setFloatingViewVisible(ime.isFloatingViewEnabled() && isNineKeySpec(spec, true));
            }
        } else {
            setTailViewVisible(true);
            setFloatingViewVisible(true);
        }

        ime.applyKeyboardState(1);

        // Override 1 and five row layouts track finger movement across keys and use the five row
        // vertical correction; other layouts use the four row one.
        if (modeOverride == 1 || ime.isFiveRowLayout(true)) {
            keyboardView.setMoveEventChangeCurrentKey(true);
            keyboardView.setVerticalCorrection(-context.getResources().getDimensionPixelSize(
                    R.dimen.keyboard_vertical_correction_for_5_rows));
        } else {
            keyboardView.setMoveEventChangeCurrentKey(false);
            keyboardView.setVerticalCorrection(-context.getResources().getDimensionPixelSize(
                    R.dimen.keyboard_vertical_correction_for_4_rows));
        }

        // Assigned before setKeyboard and isModeButton so both see the spec being applied.
        currentSpec = spec;
        keyboardView.setKeyboard(k);

        k.setShifted(false);
        k.setKeyboardId(k.getKeyboardId());

        if (isModeButton()) {
            ime.updateModeButtons();
            ime.refreshInputView();
        }

        // Stores the spec's layout id on the keyboard once the mode buttons have been refreshed.
        k.setKeyboardId(spec.xmlId);

        // With keyboardLayout 1 the ime options are set as for mode 1 whatever the real mode is.
        if (keyboardLayout == 1) {
            k.setImeOptions(context.getResources(), 1, param);
        } else {
            k.setImeOptions(context.getResources(), keyboardMode, param);
        }

        k.updateKeys();
        // Under any override the second argument is shiftOn only for override 2; layout 1 English
        // keyboards pass the inverse of shiftOn twice, other layout 1 keyboards pass true twice,
        // and the remaining cases pass false twice.
        if (modeOverride != 0) {
            k.setShiftKeyState(true, modeOverride == 2 ? shiftOn : false);
        } else if (keyboardLayout == 1 && !altPage) {
            if (ime.isEnglishQwerty(true) || ime.isEnglishNineKeys(true)) {
                k.setShiftKeyState(!shiftOn, shiftOn ? false : true);
            } else {
                k.setShiftKeyState(true, true);
            }
        } else {
            k.setShiftKeyState(false, false);
        }
    }

    /**
     * Returns the keyboard for the given spec, building and caching it on
     * first use.
     *
     * @param spec
     *            the logical layout specification
     */
    private LatinKeyboard getKeyboard(KeyboardSpec spec) {
        // Builds on a cache miss; the shared resources configuration is switched to the layout
        // set's locale and restored after the keyboard is stored.
        if (!specKeyboards.containsKey(spec)) {
            final Resources res = context.getResources();

            // the keyboard is inflated with the layout set's locale
            Configuration conf = res.getConfiguration();
            Locale savedLocale = conf.locale;
            conf.locale = locale;
            res.updateConfiguration(conf, null);

            // Width comes from the IME when the keyboard is resizable and from the display
            // otherwise.
            LatinKeyboard k = new LatinKeyboard(context, spec.xmlId, spec.modeButtonId,
                    FeatureFlags.resizableKeyboard ? ime.getKeyboardWidth() : displayMetrics.widthPixels,
                    displayMetrics.heightPixels);

            k.setSwitcher(this);
            k.setKeyboardStyle(ime.getKeyboardStyle());
            k.setIme(ime);
            // Keys are repositioned before the layout set is attached and finishLayout runs.
            layoutKeys(k, spec);
            k.setLayoutSet(layoutSet);
            k.finishLayout();

            if (spec.hasModeKeys)
                k.setupModeKeys();
            specKeyboards.put(spec, k);

            conf.locale = savedLocale;
            res.updateConfiguration(conf, null);
        }
        return (LatinKeyboard) specKeyboards.get(spec);
    }

    /**
     * Scales key heights and y positions to the space left below the frame, stacks the rows
     * without gaps, stretches the last key of each row or row pairs to the keyboard width, and for
     * nine-key layouts sizes the right column and reports the candidate region to the IME.
     */
    private void layoutKeys(LatinKeyboard kbd, KeyboardSpec spec) {
        if (kbd == null) {
            return;
        }
        List<Keyboard.Key> keyList = kbd.getKeys();
        Keyboard.Key[] keys = keyList.toArray(new Keyboard.Key[keyList.size()]);
        int kbdHeight = kbd.getLayoutHeight();

        int frameHeight = ime.getFrameHeight();
        // The frame grows by however much this keyboard is taller than the base height; e.g.
        // keyboard 600, base 500 and frame 50 give 150.
        frameHeight += (kbdHeight - LatinIME.getBaseKeyboardHeight());
        // With those numbers scale is 0.75, so keys at y 150 with height 150 end up at y 112 with
        // height 112.
        float scale = 1.0f * (kbdHeight - frameHeight) / kbdHeight;

        rowStartIndices.clear();
        rowYOffsets.clear();
        int keyIndex = 0;
        int startIndex = 0;
        // Keys are assumed to be ordered row by row, and an empty key list gives lastIndex -1.
        final int lastIndex = keyList.size() - 1;

        rowStartIndices.add(0);
        rowYOffsets.add(0);

        int paddingRight = 0;
        int paddingBottom = 0;
        // Negative padding is subtracted below, so fill layouts stretch the last key of each row
        // and the last row by 2 pixels.
        if (LatinIME.fillLayout) {
            paddingRight = -2;
            paddingBottom = -2;
        }

        boolean supportedLayout = isSupportedLayout(spec.xmlId);

        // scale the keys to the available height and collect the rows
        while (keyIndex < keyList.size()) {
            keys[keyIndex].height = (int) (keys[keyIndex].height * scale);
            keys[keyIndex].y = (int) (keys[keyIndex].y * scale);
            // A new row starts at the first key whose scaled y differs from the current row's
            // first key.
            if (keyIndex > 0 && keys[keyIndex].y != keys[startIndex].y) {
                rowStartIndices.add(keyIndex);
                // Each row's offset is the previous offset plus the height of the previous row's
                // first key, so rows stack directly under one another.
                rowYOffsets.add(rowYOffsets.get(rowYOffsets.size() - 1)
                        + keys[startIndex].height);
                startIndex = keyIndex;
            }

            keyIndex++;
        }
        // Closing entry is the bottom edge of the last row.
        rowYOffsets.add(rowYOffsets.get(rowYOffsets.size() - 1) + keys[lastIndex].height);

        if (LatinIME.fillLayout && supportedLayout) {

            int i, w, bottomRowStart = 0;

            // Layouts with 44 or more keys are treated as rows 0–9, 10–19, 20–30, 31–39 and a
            // bottom row from 40 to the end.
            if (keyList.size() >= 44) {

                // lay out each row from the left, the last key takes the rest of the width
                w = 0;
                for (i = 0; i <= 8; i++) {
                    keys[i].x = w;
                    w += keys[i].width;
                }

                keys[9].x = w;
                // The last key of the row takes the rest; e.g. width 1080 with the first nine keys
                // summing to 972 gives 1080 + 2 − 972 = 110 in fill layouts.
                keys[9].width = ime.getKeyboardWidth() - paddingRight - w;

                w = 0;
                for (i = 10; i <= 18; i++) {
                    keys[i].x = w;
                    w += keys[i].width;
                }

                keys[19].x = w;
                keys[19].width = ime.getKeyboardWidth() - paddingRight - w;

                w = 0;
                for (i = 20; i <= 29; i++) {
                    keys[i].x = w;
                    w += keys[i].width;
                }

                keys[30].x = w;
                keys[30].width = ime.getKeyboardWidth() - paddingRight - w;

                w = 0;
                // The first key of the fourth row spans the width of the first two keys of the
                // third row.
                keys[31].width = keys[20].width + keys[21].width;
                for (i = 31; i <= 38; i++) {
                    keys[i].x = w;
                    w += keys[i].width;
                }

                keys[39].x = w;
                keys[39].width = ime.getKeyboardWidth() - paddingRight - w;

                bottomRowStart = 40;
                w = 0;

                // 45 keys and 44 keys give two bottom row shapes; keys[32] here already holds its
                // own width from the XML.
                if (keyList.size() == 45) {

                    keys[40].width = keys[31].width + keys[32].width;
                    keys[41].width = keys[32].width;
                    keys[42].width = keys[32].width * 3;
                    keys[43].width = keys[32].width * 1;
                } else if (keyList.size() == 44) {

                    keys[40].width = keys[31].width + keys[32].width;
                    keys[41].width = keys[40].width;
                    keys[42].width = keys[40].width;
                }

                // Bottom row keys are placed left to right and the last one stretches to the
                // keyboard width.
                for (i = bottomRowStart; i < lastIndex; i++) {
                    keys[i].x = w;
                    w += keys[i].width;
                }
                keys[lastIndex].x = w;
                keys[lastIndex].width = ime.getKeyboardWidth() - paddingRight - w;

            }
        }

        // place the rows one under another; the last row fills the remaining height
        for (int i = 1; i < rowStartIndices.size(); i++) {
            // The last row fills from its offset to kbdHeight − frameHeight; with 600, 150 and y
            // 337 that is 113, plus 2 in fill layouts; the first row keeps its scaled y.
            if (i == rowStartIndices.size() - 1) {
                for (int j = rowStartIndices.get(i); j < keyList.size(); j++) {
                    keys[j].y = rowYOffsets.get(i);
                    keys[j].height = kbdHeight - frameHeight - keys[j].y - paddingBottom;
                }
            } else {
                for (int j = rowStartIndices.get(i); j < rowStartIndices.get(i + 1); j++) {
                    keys[j].y = rowYOffsets.get(i);
                }
            }
        }

        // Only layouts outside the supported sets get the right column and candidate adjustments.
        if (!supportedLayout) {
            if (!LatinIME.isCandidateColumnHidden() && isNineKeySpec(spec, true)) {
                if (keyList.size() >= 16) {
                    int candidateWidth = ime.getCandidateColumnWidth();
                    // Column 3 takes what is left after the candidate column and the first three
                    // keys; e.g. 1080 − 200 − 3 × 220 = 220, plus 2 in fill layouts; keys 7, 11
                    // and the last key reuse this width.
                    keys[3].width = ime.getKeyboardWidth() - (candidateWidth + paddingRight) - keys[0].width - keys[1].width - keys[2].width;

                    keys[7].width = keys[3].width;
                    keys[11].width = keys[3].width;
                    keys[lastIndex].width = keys[3].width;

                    // These four layouts mark the region down to the bottom of the last key; the
                    // product is cast before dividing, so width 1080 gives 16740 / 100 = 167.
                    if (spec.xmlId == R.xml.kbd_9keys_chs_baidu || spec.xmlId == R.xml.kbd_9keys_chs_digit_baidu
                            || spec.xmlId == R.xml.kbd_9keys_chs_xunfei || spec.xmlId == R.xml.kbd_9keys_chs_digit_xunfei)
                    {
                        if (FeatureFlags.resizableKeyboard) {
                            ime.markCandidateRegion(
                                    keys[lastIndex].y + keys[lastIndex].height,
                                    (int)(ime.getKeyboardWidth() * 15.5F)/ 100); // 15.5 百分比
                        } else {
                            ime.markCandidateBottom(keys[lastIndex].y + keys[lastIndex].height);
                        }
                    } else {
                        if (FeatureFlags.resizableKeyboard) {
                            // The other nine-key layouts mark the region down to the top of the
                            // last key, as wide as key 12's right edge.
                            ime.markCandidateRegion(keys[lastIndex].y, keys[12].x + keys[12].width);
                        } else {
                            ime.markCandidateBottom(keys[lastIndex].y);
                        }
                    }
                }
            } else if (keyList.size() >= 13) {
                if (keyList.size() == 13)
                {
                    // Only the 13-key shape gets key 12 resized from the widths of keys 7, 8, 9
                    // and 11.
                    keys[12].width = keys[8].width + keys[9].width + keys[7].width
                            - keys[11].width;
                }
                keys[3].height = keys[0].height + keys[4].height;
                keys[3].width = ime.getKeyboardWidth() - paddingRight - keys[0].width - keys[1].width - keys[2].width;

                keys[10].height = keys[7].height + keys[11].height - paddingBottom;
                keys[10].width = ime.getKeyboardWidth() - paddingRight - keys[0].width - keys[1].width - keys[2].width;

                // The settings layout records the right column heights in the static fields and
                // the width used for the tail view.
                if (spec.xmlId == R.xml.kbd_9keys_settings) {
                    topRowHeight = keys[3].height;
                    bottomRowHeight = keys[10].height;

                    settingsWidth = keys[0].width + keys[1].width + keys[2].width;
                }
            }
        }
    }

    public static int getTopRowHeight() {
        return topRowHeight;
    }

    /**
     * Phone mode gets the phone symbols layout; every other mode uses the symbol layout for the
     * layout set's language.
     */
    private int getSymbolLayoutId(int mode) {
        if (mode == 3) {
            return R.xml.kbd_phone_symbols;
        } else {
            Language lang = LanguageResolver.fromLocale(locale);
            return LanguageResolver.getSymbolKeyboardXml(lang);
        }
    }

    /**
     * Decision order: without qwertyMode every language resolves to the digit layout; otherwise a
     * nonzero override wins, then keyboardLayout 1 picks per language and input type, and any
     * other layout value uses the language's qwerty layout.
     */
    private int getLayoutIdForMode() {
        boolean shifted = shiftOn;
        int r = R.xml.kbd_9keys_qwerty_sym_more_fill;
        Language lang = LanguageResolver.fromLocale(locale);
        if (qwertyMode) {
            if (modeOverride != 0) {
                if (modeOverride == 1) {
                    // In each three way choice the unshifted layout is the base one, shifted gives
                    // the sym variant and shifted plus locked the sym_more variant, with fill
                    // variants when fillLayout is set.
                    r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more_fill
                            : R.xml.kbd_9keys_qwerty_sym_fill
                            : R.xml.kbd_9keys_qwerty_psd_fill
                            : (shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more
                                : R.xml.kbd_9keys_qwerty_sym
                                : R.xml.kbd_9keys_qwerty_psd);
                } else if (modeOverride == 2) {
                    r = shifted ? (R.xml.kbd_9keys_digit_shift)
                            : R.xml.kbd_9keys_digit;
                } else if (modeOverride == 3
                        || modeOverride == 4) {
                    r = (R.xml.kbd_9keys_symbols);
                } else if (modeOverride == 7 || modeOverride == 5
                        || modeOverride == 8) {
                    r = (R.xml.kbd_9keys_settings);
                } else if (modeOverride == 6) {
                    r = (0);
                } else {
                    r = R.xml.kbd_9keys_qwerty_en;
                }
            } else if (keyboardLayout == 1) {
                switch (lang) {
                    case CS_LANG_CHS:
                        // Stroke input takes precedence over the qwerty and nine-key choices for
                        // Chinese.
                        if (strokeInputMode) {
                            r = (R.xml.kbd_9keys_str);
                            break;
                        }
                        if (ime.isChineseQwerty(false)) {
                            r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_symbols_chs_shift_fill
                                    : R.xml.kbd_symbols_chs_fill
                                    : R.xml.kbd_qwerty_chs_fill
                                    : (shifted ? shiftLocked ? R.xml.kbd_symbols_chs_shift
                                        : R.xml.kbd_symbols_chs
                                        : R.xml.kbd_qwerty_chs);
                        } else {
                            if (ime.isDigitNineKeys()) {
                                // Styles 1, 2 and 3 pick the three styled variants; any other
                                // style, in both branches, falls back to kbd_9keys_chs.
                                switch (LatinIME.getNineKeyStyle()) {
                                    case 1:
                                        r = (R.xml.kbd_9keys_chs_digit_sogou);
                                        break;

                                    case 2:
                                        r = (R.xml.kbd_9keys_chs_digit_baidu);
                                        break;

                                    case 3:
                                        r = (R.xml.kbd_9keys_chs_digit_xunfei);
                                        break;

                                    default:
                                        r = (R.xml.kbd_9keys_chs);
                                        break;
                                }
                            } else {
                                switch (LatinIME.getNineKeyStyle()) {
                                    case 1:
                                        r = (R.xml.kbd_9keys_chs_sogou);
                                        break;

                                    case 2:
                                        r = (R.xml.kbd_9keys_chs_baidu);
                                        break;

                                    case 3:
                                        r = (R.xml.kbd_9keys_chs_xunfei);
                                        break;

                                    default:
                                        r = (R.xml.kbd_9keys_chs);
                                        break;
                                }
                            }
                        }
                        break;

                    default:
                        // Modes 4 and 5 are checked before password input, English qwerty and
                        // English nine keys; anything else uses the language's key label layout.
                        if (keyboardMode == 4) {
                            r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_url_sym_more_fill
                                    : R.xml.kbd_9keys_qwerty_url_sym_fill
                                    : R.xml.kbd_9keys_qwerty_url_fill
                                    : shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_url_sym_more
                                    : R.xml.kbd_9keys_qwerty_url_sym
                                    : R.xml.kbd_9keys_qwerty_url;
                        } else if (keyboardMode == 5) {
                            r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_email_sym_more_fill
                                    : R.xml.kbd_9keys_qwerty_email_sym_fill
                                    : R.xml.kbd_9keys_qwerty_email_fill
                                    : (shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_email_sym_more
                                        : R.xml.kbd_9keys_qwerty_email_sym
                                        : R.xml.kbd_9keys_qwerty_email);
                        } else if (ime.isPasswordInput()) {
                            r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more_fill
                                    : R.xml.kbd_9keys_qwerty_sym_fill
                                    : R.xml.kbd_9keys_qwerty_psd_fill
                                    : (shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more
                                        : R.xml.kbd_9keys_qwerty_sym
                                        : R.xml.kbd_9keys_qwerty_psd);
                        } else if (ime.isEnglishQwerty(true)) {
                            r = LatinIME.fillLayout ? shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more_fill
                                    : R.xml.kbd_9keys_qwerty_sym_fill
                                    : R.xml.kbd_9keys_qwerty_en_fill
                                    : (shifted ? shiftLocked ? R.xml.kbd_9keys_qwerty_sym_more
                                    : R.xml.kbd_9keys_qwerty_sym : R.xml.kbd_9keys_qwerty_en);
                        } else if (ime.isEnglishNineKeys(true)) {
                            r = (R.xml.kbd_9keys_en);
                        } else {
                            r = (KeyLabelIds.getKeyboardXml(lang, shifted));
                        }
                        break;
                }
            } else {
                r = (LanguageResolver.getQwertyKeyboardXml(lang, shifted));
            }
        } else {
            // Every language case resolves to R.xml.kbd_digit.
            switch (lang) {
                case CS_LANG_CHS:
                case CS_LANG_CHT:
                    r = (R.xml.kbd_digit);
                    break;

                default:
                    switch (lang) {
                        case CS_LANG_ENGLISH:
                            r = (R.xml.kbd_digit);
                            break;

                        case CS_LANG_INDONESIAN:
                            r = (R.xml.kbd_digit);
                            break;

                        case CS_LANG_MALAY:
                            r = (R.xml.kbd_digit);
                            break;

                        default:
                            r = (R.xml.kbd_digit);
                            break;
                    }
                    break;

                case CS_LANG_SPANISH:
                case CS_LANG_FRENCH:
                case CS_LANG_GERMAN:
                case CS_LANG_ITALIAN:
                case CS_LANG_PORTUGUESE:
                    r = (R.xml.kbd_digit);
                    break;
            }
        }
        return r;
    }

    /**
     * The alt page yields a symbol spec and ignores the mode; otherwise modes 1 to 7 map to a
     * layout and a mode button id, modes 2 and 3 get button id 0, and any other mode returns null.
     */
    private KeyboardSpec createSpec(int mode, int param, boolean altPage) {
        KeyboardSpec spec;
        if (altPage) {
            spec = new KeyboardSpec(getSymbolLayoutId(mode), false);
        } else {
            int mainLayoutId = 0;
            int modeButtonId = 0;
            switch (mode) {
                case 1:
                    mainLayoutId = layoutVariant == 0 ? getLayoutIdForMode() :
                            layoutVariant == 1 ? R.xml.kbd_alpha : 0;
                    modeButtonId = R.id.mode_normal;
                    break;
                case 2:
                    mainLayoutId = qwertyMode ? R.xml.kbd_symbols : R.xml.kbd_digit_symbols;
                    break;
                case 3:
                    mainLayoutId = R.xml.kbd_phone;
                    break;
                case 4:
                    mainLayoutId = getLayoutIdForMode();
                    modeButtonId = R.id.mode_url;
                    break;
                case 5:
                    mainLayoutId = getLayoutIdForMode();
                    modeButtonId = R.id.mode_email;
                    break;
                case 6:
                    mainLayoutId = getLayoutIdForMode();
                    modeButtonId = R.id.mode_im;
                    break;
                case 7:
                    mainLayoutId = getLayoutIdForMode();
                    modeButtonId = R.id.mode_webentry;
                    break;
                default:
                    return null;
            }

            spec = new KeyboardSpec(mainLayoutId, modeButtonId, true,
                    false);
        }
        return spec;
    }

    int getKeyboardMode() {
        return keyboardMode;
    }

    void setKeyboardMode(int mode) {
        this.keyboardMode = mode;

    }

    int getModeParam() {
        return modeParam;
    }

    boolean isEmailMode() {
        return keyboardMode == 5;
    }

    boolean isUrlMode() {
        return keyboardMode == 4;
    }

    /**
     * 是否是按键上有模式按钮的几个键盘。
     */
    boolean isModeButton() {
        boolean isModeButton = false;
        // Reads currentSpec, so a keyboard must already have been applied.
        int id = currentSpec.modeButtonId;
        for (int btnId : modeButtonIds) {
            if (id == btnId) {
                isModeButton = true;
                break;
            }
        }
        return isModeButton;
    }

    /**
     * Works only while the current spec is one of the symbol specs in specList; an even index
     * switches to the next entry shifted, an odd one to the previous entry unshifted, e.g. 2 goes
     * to 3 and 3 goes to 2.
     */
    void switchPairedKeyboard() {
        int oldKeyboardIndex = specList.indexOf(currentSpec);
        if (oldKeyboardIndex == -1)
            return;

        LatinKeyboard old = getKeyboard((KeyboardSpec) specList.get(oldKeyboardIndex));
        int newIndex = oldKeyboardIndex % 2 == 0 ? oldKeyboardIndex + 1 : oldKeyboardIndex - 1;

        KeyboardSpec newSpec = (KeyboardSpec) specList.get(newIndex);
        LatinKeyboard newKeyboard = getKeyboard(newSpec);

        // The old cached keyboard gets the same shifted state as the new one so both members of
        // the pair agree when reused.
        if (oldKeyboardIndex % 2 == 0) {
            old.setShifted(true);
        } else {
            old.setShifted(false);
        }

        currentSpec = newSpec;
        keyboardView.setKeyboard(newKeyboard);

        if (oldKeyboardIndex % 2 == 0) {
            newKeyboard.setShifted(true);
        } else {
            newKeyboard.setShifted(false);
        }

        newKeyboard.setImeOptions(context.getResources(), keyboardMode, modeParam);
        newKeyboard.updateKeys();
        newKeyboard.setShiftKeyState(false, false);
    }

    /**
     * Shift picks a different layout id, so the keyboard is rebuilt or fetched again; turning
     * shift either way clears the lock.
     */
    boolean toggleShift() {
        shiftOn = !shiftOn;
        shiftLocked = false;
        applyKeyboard(keyboardMode, modeParam, compactMode, altPage);
        return shiftOn;
    }

    /**
     * The lock only changes the chosen layout while shiftOn is true.
     */
    boolean toggleShiftLock() {
        shiftLocked = !shiftLocked;
        applyKeyboard(keyboardMode, modeParam, compactMode, altPage);
        return shiftLocked;
    }

    void toggleSymbolsPage() {
        // applyKeyboard stores the flipped flag in altPage, so the check below sees the new page.
        applyKeyboard(keyboardMode, modeParam, compactMode, !altPage);

        // Entering the alt page outside symbols mode arms the auto-shift state
        if (altPage && !symbolsMode) {
            autoShiftState = 1;
        } else {
            autoShiftState = 0;
        }
    }

    boolean isAltPage() {
        return altPage;
    }

    boolean isShifted() {
        return shiftOn;
    }

    /**
     * Only clears the flag; the keyboard is not reapplied.
     */
    void resetShift() {
        shiftOn = false;
    }

    /**
     * Tracks typing after the alt page was entered: once a character has been
     * typed there, a following space or enter is reported.
     *
     * @param code the char code.
     * @return true when a space or enter follows a typed character.
     */
    boolean onKeyTyped(int code) {
        // Example: after entering the alt page the state is 1, typing a letter moves it to 2, and
        // a following space returns true; the state stays 2 until toggleSymbolsPage or
        // switchLayoutMode resets it, and codes of 0 or below do not advance it.
        switch (autoShiftState) {
            case 0:
                break;
            case 1:
                if (code != LatinIME.KEYCODE_SPACE && code != LatinIME.KEYCODE_ENTER && code > 0) {
                    autoShiftState = 2;
                }
                break;
            case 2:
                if (code == LatinIME.KEYCODE_ENTER || code == LatinIME.KEYCODE_SPACE) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Reapplies before saving so the stroke layout shows immediately.
     */
    public void toggleStrokeInput() {
        strokeInputMode = !strokeInputMode;
        applyKeyboard(keyboardMode, modeParam, compactMode, altPage);
        saveLayoutPrefs();
    }

    public static boolean isStrokeInputEnabled() {
        return LatinIME.isChineseEnabled() && strokeInputMode;
    }

    /**
     * Saves without reapplying; the change shows on the next applyKeyboard.
     */
    public void setStrokeInputMode(boolean strokeInputMode) {
        KeyboardSwitcher.strokeInputMode = strokeInputMode;
        saveLayoutPrefs();
    }

    /**
     * Clears the stack so the given override becomes its only entry.
     */
    public void setModeOverride(int modeOverride) {
        pushMode(modeOverride, true);
    }

    /**
     * With reset false the override is stacked so popMode can return to the previous one; applying
     * leaves the alt page and override 1 also turns popups off.
     */
    public void pushMode(int modeOverride, boolean reset) {
        if (reset) {
            modeStack.clear();
        }
        modeStack.add(modeOverride);
        this.modeOverride = modeOverride;
        applyKeyboard(keyboardMode, modeParam, compactMode, false);
        if (this.modeOverride == 1) {
            keyboardView.setPopupEnabled(false);
        }
    }

    /**
     * Does nothing on an empty stack; e.g. popping [3, 1] leaves override 3 and popping [3] leaves
     * 0.
     */
    public void popMode() {
        if (modeStack.size() > 0) {
            modeStack.remove(modeStack.size() - 1);
            if (modeStack.size() > 0) {
                modeOverride = modeStack.get(modeStack.size() - 1);
            } else {
                modeOverride = 0;
            }
            applyKeyboard(keyboardMode, modeParam, compactMode, false);
            if (this.modeOverride == 1) {
                keyboardView.setPopupEnabled(false);
            }
        }
    }

    /**
     * Without reapply only the state is cleared and the shown keyboard stays until the next
     * applyKeyboard.
     */
    public void resetMode(boolean reapply) {
        modeOverride = 0;
        modeStack.clear();
        if (reapply)
            applyKeyboard(keyboardMode, modeParam, compactMode, false);
    }

    public int getModeOverride() {
        return modeOverride;
    }

    public void drawKey(Keyboard.Key key, int index) {
        // Keys without codes are skipped; only the first code is inspected.
        if (key == null || key.codes == null || key.codes.length <= 0)
            return;

        if (key.codes[0] == -9999) {
            keyboardView.setKeyMarked(index, true);
        } else if (key.codes[0] == -9998) {
            keyboardView.setKeyHighlight(index, true);
        }

        // Custom skins draw their own keys except under override 6; codes from -1020 to -1000 go
        // to ime.drawSkinKey and other keys get fixed colors.
        if (ime.isCustomSkin() && modeOverride != 6) {
            if (key.codes[0] >= -1020 && key.codes[0] <= -1000) {
                ime.drawSkinKey(key, index);
            } else {
                if (key.codes[0] == LatinIME.KEYCODE_LANGUAGE) {
                    key.label = ime.getLanguageKeyLabel();
                    // An empty language or emoji key label, or a hidden emoji key, calls
                    // setKeyHighlight on that key.
                    if (key.label == null || key.label.length() <= 0)
                        keyboardView.setKeyHighlight(index, true);
                } else if (key.codes[0] == -999) {
                    key.label = ime.getEmojiKeyLabel();
                    if (key.label == null || key.label.length() <= 0)
                        keyboardView.setKeyHighlight(index, true);

                    if (ime.isEmojiKeyHidden())
                        keyboardView.setKeyHighlight(index, true);
                }

                keyboardView.setKeyColors(index, -3092272, -11566659);
            }
        } else {
            // Without a custom skin, special keys get the function key background, text, icon and
            // shadow colors, with the delete key using its own text color.
            if (isSpecialKey(key)) {
                keyboardView.setKeyBackground(index, KeyboardSettings.functionKeyBackground);
                if (key.codes[0] == LatinIME.KEYCODE_DELETE) {
                    keyboardView.setKeyTextColors(index, KeyboardSettings.deleteKeyColor,
                            KeyboardSettings.deleteKeyColor, KeyboardSettings.deleteKeyColor);
                } else {
                    keyboardView.setKeyTextColors(index, KeyboardSettings.functionKeyTextColor,
                            KeyboardSettings.functionKeyPressedTextColor, KeyboardSettings.functionKeyTextColor);
                }
                keyboardView.setKeyIconColors(index, KeyboardSettings.functionKeyIconColor,
                        KeyboardSettings.functionKeyPressedIconColor, KeyboardSettings.functionKeyIconColor);
                keyboardView.setKeyShadow(index, KeyboardSettings.functionKeyShadowColor,
                        KeyboardSettings.functionKeyShadowRadius);

                // The per key shadow is hidden when the view has shadows but function key shadows
                // are turned off.
                if (keyboardView.isKeyShadowEnabled() && !KeyboardSettings.functionKeyShadow) {
                    keyboardView.setKeyShadowVisible(index, false);
                }
            } else if (key.codes[0] != LatinIME.KEYCODE_SPACE && key.text != null && key.text.equals(" ")) {

            }
        }
    }

    public boolean isSpecialKey(Keyboard.Key key) {
        // Codes of 0 or below, enter and space count as special; code 48 counts only outside
        // override 1 and outside five row, English qwerty and Chinese qwerty layouts.
        return (key.codes[0] <= 0 || key.codes[0] == LatinIME.KEYCODE_ENTER)
                || key.codes[0] == LatinIME.KEYCODE_SPACE
                || (key.codes[0] == 48
                && modeOverride != 1
                && !ime.isFiveRowLayout(true)
                && !ime.isEnglishQwerty(true)
                && !ime.isChineseQwerty(true));
    }

    public void setKeyHighlight(int index, boolean highlight) {
        keyboardView.setKeyHighlight(index, highlight);
    }
}
