/*
 * Shows one of four groups of keyboard settings, chosen by an integer in the launch intent, and
 * binds their seek bars, check boxes and colour pickers to the values held by KeyboardSettings.
 * onCreate reads the intent extras and the audio and vibrator services. initViews looks up every
 * view and ends by registering layoutListener on the general settings layout's view tree.
 * applySettingsTab fills in and shows only the chosen group and attaches listener objects, each
 * built with a reference to this activity, which is why many fields and helpers here are
 * package-private rather than private. Values read during setup are kept as snapshots, and onStop
 * compares them with the stored settings to raise refresh flags in Preference. One lazily built
 * PopupWindow and one lazily built SoundPool are shared by all controls; the popup is dismissed on
 * configuration change and the sound pool is released on destroy.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.g8251.y1920.R;
import com.brinotro.chocolateime.util.Preference;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.view.ColorPickerView;

import java.util.HashMap;

/**
 * 黑客模式设置界面
 */
public class GeekModeSpecialSettingsActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate. showPopupValue uses it to build the popup text view, and
     * the default colour getters use it to read resources, so both need onCreate to have run
     * first.
     */
    private Context context;

    /**
     * Picks the section that applySettingsTab fills in: 1 general, 2 keyboard region, 3 candidate
     * region, 4 handwriting. It is read once from the intent extras, and notifySettingsChanged
     * uses it to decide which snapshots to compare.
     */
    private int tabIndex;
    /**
     * Title text from the intent. initTitleBar copies it into the title bar, so it must be read
     * before initTitleBar runs.
     */
    private String title;

    boolean hasInitialized = false;

    // 常规设置界面
    LinearLayout generalSettingsLayout;
    // 区域设置 - 键盘区域
    private LinearLayout keyboardRegionLayout;
    // 区域设置 - 候选区
    private LinearLayout candidateRegionLayout;
    // 手写设置界面
    private LinearLayout handwriteLayout;

    // 调整候选字大小
    private RelativeLayout adjustCandidateLayout;
    private TextView adjustCandidateTitle;
    private TextView adjustCandidateSmallLabel;
    private TextView adjustCandidateBigLabel;
    SeekBar candidateSizeSeekBar;
    private ImageView candidateSizeIcon;
    /**
     * Candidate text size as stored when section 3 was set up. notifySettingsChanged compares it
     * with the current value on stop.
     */
    private int candidateSize;

    // 使用系统字体
    private RelativeLayout systemFontCnLayout;
    CheckBox systemFontCnCheck;
    CheckBox customFontCnCheck;
    private LinearLayout customFontCnLayout;
    private LinearLayout systemFontCnClickLayout;
    /**
     * Snapshot of the Chinese system-font setting taken in section 2. It sets the starting state
     * of both radio-like check boxes and is compared again on stop.
     */
    private boolean useSystemFontCn;
    private RelativeLayout systemFontEnLayout;
    CheckBox systemFontEnCheck;
    CheckBox customFontEnCheck;
    private LinearLayout customFontEnLayout;
    private LinearLayout systemFontEnClickLayout;
    /**
     * Snapshot of the English system-font setting, used in the same way as the Chinese one.
     */
    private boolean useSystemFontEn;

    // 按键音量调整
    private RelativeLayout volumeLayout;
    private TextView volumeTitle;
    private TextView volumeSmallLabel;
    private TextView volumeBigLabel;
    SeekBar volumeSeekBar;
    private ImageView volumeIcon;
    AudioManager audioManager;
    /**
     * Ring-stream volume read when section 1 is set up. SoundPool also plays on this stream.
     */
    private int currentVolume;
    
    /**
     * Created on the first playKeySound call and released in onDestroy, so it stays null if no key
     * sound is ever played.
     */
    private SoundPool soundPool;//声明一个SoundPool 

    // 按键声震动调整
    private RelativeLayout vibrateLayout;
    private TextView vibrateTitle;
    private TextView vibrateWeakLabel;
    private TextView vibrateStrongLabel;
    SeekBar vibrateSeekBar;
    private ImageView vibrateIcon;
    // 震动器
    Vibrator vibrator;

    // 键盘文字大小调整
    private RelativeLayout fontSizeLayout;
    private TextView fontSizeTitle;
    private TextView fontSizeSmallLabel;
    private TextView fontSizeBigLabel;
    SeekBar fontSizeSeekBar;
    private ImageView fontSizeIcon;
    /**
     * Key label size as stored when section 2 was set up. The font size seek bar's progress is
     * this value minus 12.
     */
    private int keyboardFontSize;
    /**
     * Snapshot of the uppercase key-label setting. The lowercase check box shows its inverse.
     */
    private boolean uppercaseEnabled;

    // 按键字母大小写
    private RelativeLayout capitalSettingLayout;

    CheckBox lowercaseCheck;
    CheckBox uppercaseCheck;
    private LinearLayout lowercaseLayout;
    private LinearLayout uppercaseLayout;

    // 夜间模式黑屏调整
    private RelativeLayout nightModeLayout;
    private TextView nightModeTitle;
    private TextView nightModeBrightLabel;
    private TextView nightModeDarkLabel;
    SeekBar nightModeSeekBar;
    private ImageView nightModeIcon;

    // 手写颜色选择
    private LinearLayout handwriteColorLayout;
    ColorPickerView handwriteColorPicker;
    private TextView handwriteColorTitle;
    /**
     * Stored handwriting colour, read even when the default-colour flag is set, so the on-stop
     * comparison works on the stored value and not on the colour shown in the preview.
     */
    private int handwriteColor;
    TextView handwriteColorPreview;
    CheckBox handwriteDefaultColorCheck;
    private LinearLayout handwriteDefaultColorLayout;

    // 浅色主题字体配色
    private LinearLayout candidateLightColorLayout;
    ColorPickerView candidateLightColorPicker;
    private TextView candidateLightColorTitle;
    /**
     * Stored light-theme candidate colour. It is kept for the on-stop comparison even when the
     * preview shows the resource default instead.
     */
    private int lightCandidateColor;
    TextView candidateLightColorPreview;
    CheckBox candidateLightDefaultCheck;
    private LinearLayout candidateLightDefaultLayout;
    // 深色主题字体配色
    private LinearLayout candidateDeepColorLayout;
    ColorPickerView candidateDeepColorPicker;
    private TextView candidateDeepColorTitle;
    /**
     * Stored dark-theme candidate colour, with the same snapshot role as the light one.
     */
    private int deepCandidateColor;
    TextView candidateDeepColorPreview;
    CheckBox candidateDeepDefaultCheck;
    private LinearLayout candidateDeepDefaultLayout;

    // 手写笔型粗细调整
    private RelativeLayout handwriteThicknessLayout;
    private TextView thicknessTitle;
    private TextView thicknessFineLabel;
    private TextView thicknessRoughLabel;
    SeekBar thicknessSeekBar;
    private ImageView thicknessIcon;
    View paintThicknessView;
    /**
     * Pen thickness as stored when section 4 was set up. The seek bar shows it minus 1, and the
     * preview strip is this many dp tall.
     */
    private int handwriteThickness;
    /**
     * Maximum of the vibration seek bar. It is public and static, so the value is shared by every
     * instance and visible outside this class.
     */
    public static int vibrateMax = 10;
    /**
     * Computed once when the class is initialised, from the value vibrateMax has at that moment:
     * 200 / 10 = 20. Assigning vibrateMax later does not update it.
     */
    public static int penUpDivisor = 200/vibrateMax;

    // 手写笔型抬起时间调整
    private RelativeLayout penUpTimeLayout;
    private TextView penUpTimeTitle;
    private TextView penUpShortLabel;
    private TextView penUpLongLabel;
    SeekBar penUpTimeSeekBar;
    private ImageView penUpTimeIcon;
    /**
     * Pen-up time as stored when section 4 was set up, mapped onto seek bar steps through
     * penUpStep.
     */
    private int penUpTime;

    // 自动联想及自动标点
    private RelativeLayout autoPunctuationLayout;
    CheckBox autoPunctuationCheck;
    /**
     * Snapshot of the auto-punctuation setting, used for the check box's starting state and for
     * the on-stop comparison.
     */
    private boolean autoPunctuation;

    /**
     * One popup shared by every seek bar. showPopupValue builds it on first use and then only
     * moves it.
     */
    private PopupWindow popupWindow;

    private Resources resources;

    /**
     * Size of one pen-up seek bar step. The progress is (penUpTime - 200) / penUpStep.
     */
    int penUpStep = 180;
    
	/**
	 * Static array of two timestamps, so it is shared across all instances and outlives any single
	 * activity.
	 */
	static long[] lastClickTimes = new long[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first so that the window exists before the content view is set and
        // views are looked up.
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_geek_mode_special_settings);

        // 获取传递的值
        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras. If getExtras() returns null, this line
        // throws. A missing key yields 0, which matches no section.
        tabIndex = extras.getInt("list_item_positon");
        title = extras.getString("list_item_title");

        // Must be set before initViews and before any listener calls showPopupValue, which builds
        // its popup from this context.
        context = this;
        // 音频管理器
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 震动器
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // 设置标题栏
        this.initTitleBar();

        // Runs after the title bar is set up. It looks up the views and registers the layout
        // listener, but it does not fill in any values.
        initViews();
    }

    @Override
    public void initTitleBar() {
        // Reads the title field set in onCreate. Calling this before the extras were parsed would
        // put null text in the title view.
        super.initTitleBar(false);
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    @Override
    public int getThemeId() {
        return R.style.def_theme;
    }

    /*
     * 初始化各个组件
     */
    private void initViews() {

        // Cached here because applySettingsTab and both seek bar style setters read it. Calling
        // them before initViews would fail on a null field.
        resources = getResources();

        // 常规设置布局
        generalSettingsLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_general_settings);
        // 区域设置 - 键盘区域布局
        keyboardRegionLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_keyboard_region_settings);
        // 区域设置 - 候选区布局
        candidateRegionLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_candidate_region_settings);
        // 手写设置布局
        handwriteLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_handwrite_settings);

        adjustCandidateLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_adjust_candidate);
        // Every seek bar row reuses the same inner ids, so each lookup is scoped to its row
        // container. Searching the whole activity would return the first matching row each time.
        adjustCandidateTitle = (TextView) adjustCandidateLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        adjustCandidateSmallLabel = (TextView) adjustCandidateLayout.findViewById(R.id.text_geek_mode_small);
        adjustCandidateBigLabel = (TextView) adjustCandidateLayout.findViewById(R.id.text_geek_mode_big);
        candidateSizeSeekBar = (SeekBar) adjustCandidateLayout.findViewById(R.id.seekbar_geek_mode);
        candidateSizeIcon = (ImageView) adjustCandidateLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        systemFontCnLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_use_system_font_cn);
        // The font check boxes have unique ids, so they are looked up on the whole activity rather
        // than inside their row.
        systemFontCnCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_use_system_font_cn);
        customFontCnCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_use_custom_font_cn);
        customFontCnLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_use_custom_font_cn);
        systemFontCnClickLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_use_system_font_cn);
        systemFontEnLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_use_system_font_en);
        systemFontEnCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_use_system_font_en);
        customFontEnCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_use_custom_font_en);
        customFontEnLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_use_custom_font_en);
        systemFontEnClickLayout = (LinearLayout) findViewById(R.id.lin_geek_mode_use_system_font_en);

        volumeLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_adjust_volume);
        volumeTitle = (TextView) volumeLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        volumeSmallLabel = (TextView) volumeLayout.findViewById(R.id.text_geek_mode_small);
        volumeBigLabel = (TextView) volumeLayout.findViewById(R.id.text_geek_mode_big);
        volumeSeekBar = (SeekBar) volumeLayout.findViewById(R.id.seekbar_geek_mode);
        volumeIcon = (ImageView) volumeLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        vibrateLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_adjust_vibrate);
        vibrateTitle = (TextView) vibrateLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        vibrateWeakLabel = (TextView) vibrateLayout.findViewById(R.id.text_geek_mode_small);
        vibrateStrongLabel = (TextView) vibrateLayout.findViewById(R.id.text_geek_mode_big);
        vibrateSeekBar = (SeekBar) vibrateLayout.findViewById(R.id.seekbar_geek_mode);
        vibrateIcon = (ImageView) vibrateLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        fontSizeLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_adjust_font_size);
        fontSizeTitle = (TextView) fontSizeLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        fontSizeSmallLabel = (TextView) fontSizeLayout.findViewById(R.id.text_geek_mode_small);
        fontSizeBigLabel = (TextView) fontSizeLayout.findViewById(R.id.text_geek_mode_big);
        fontSizeSeekBar = (SeekBar) fontSizeLayout.findViewById(R.id.seekbar_geek_mode);
        fontSizeIcon = (ImageView) fontSizeLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        capitalSettingLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_key_letter_captial_setting);
        lowercaseCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_lowercase_font);
        uppercaseCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_uppercase_font);
        lowercaseLayout = (LinearLayout) findViewById(R.id.lin_geek_lowercase_font);
        uppercaseLayout = (LinearLayout) findViewById(R.id.lin_geek_uppercase_font);

        nightModeLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_night_mode_black_adjust);
        nightModeTitle = (TextView) nightModeLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        nightModeBrightLabel = (TextView) nightModeLayout.findViewById(R.id.text_geek_mode_small);
        nightModeDarkLabel = (TextView) nightModeLayout.findViewById(R.id.text_geek_mode_big);
        nightModeSeekBar = (SeekBar) nightModeLayout.findViewById(R.id.seekbar_geek_mode);
        nightModeIcon = (ImageView) nightModeLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        handwriteColorLayout = (LinearLayout) findViewById(R.id.rel_geek_mode_handwrite_color_picker);
        // The three colour picker rows also share inner ids, so picker, title, preview and default
        // check box are looked up inside each row.
        handwriteColorPicker = (ColorPickerView) handwriteColorLayout.findViewById(R.id.geek_mode_color_picker);
        handwriteColorTitle = (TextView) handwriteColorLayout.findViewById(R.id.text_geek_mode_color_picker_title);
        handwriteColorPreview = (TextView) handwriteColorLayout.findViewById(R.id.text_geek_color_show);
        handwriteDefaultColorCheck = (CheckBox) handwriteColorLayout.findViewById(R.id.checkBox_geek_mode_default_color);
        handwriteDefaultColorLayout = (LinearLayout) handwriteColorLayout.findViewById(R.id.lin_geek_mode_default_color);

        candidateLightColorLayout = (LinearLayout) findViewById(R.id.rel_geek_mode_candidate_light_color);
        candidateLightColorPicker = (ColorPickerView) candidateLightColorLayout.findViewById(R.id.geek_mode_color_picker);
        candidateLightColorTitle = (TextView) candidateLightColorLayout.findViewById(R.id.text_geek_mode_color_picker_title);
        candidateLightColorPreview = (TextView) candidateLightColorLayout.findViewById(R.id.text_geek_color_show);
        candidateLightDefaultCheck = (CheckBox) candidateLightColorLayout.findViewById(R.id.checkBox_geek_mode_default_color);
        candidateLightDefaultLayout = (LinearLayout) candidateLightColorLayout.findViewById(R.id.lin_geek_mode_default_color);

        candidateDeepColorLayout = (LinearLayout) findViewById(R.id.rel_geek_mode_candidate_deep_color);
        candidateDeepColorPicker = (ColorPickerView) candidateDeepColorLayout.findViewById(R.id.geek_mode_color_picker);
        candidateDeepColorTitle = (TextView) candidateDeepColorLayout.findViewById(R.id.text_geek_mode_color_picker_title);
        candidateDeepColorPreview = (TextView) candidateDeepColorLayout.findViewById(R.id.text_geek_color_show);
        candidateDeepDefaultCheck = (CheckBox) candidateDeepColorLayout.findViewById(R.id.checkBox_geek_mode_default_color);
        candidateDeepDefaultLayout = (LinearLayout) candidateDeepColorLayout.findViewById(R.id.lin_geek_mode_default_color);

        handwriteThicknessLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_handwrite_thickness);
        thicknessTitle = (TextView) handwriteThicknessLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        thicknessFineLabel = (TextView) handwriteThicknessLayout.findViewById(R.id.text_geek_mode_small);
        thicknessRoughLabel = (TextView) handwriteThicknessLayout.findViewById(R.id.text_geek_mode_big);
        thicknessSeekBar = (SeekBar) handwriteThicknessLayout.findViewById(R.id.seekbar_geek_mode);
        thicknessIcon = (ImageView) handwriteThicknessLayout.findViewById(R.id.img_geek_seekbar_list_icon);
        // Only the thickness row contains this preview strip. Section 4 sets its colour and height
        // to match the pen settings.
        paintThicknessView = handwriteThicknessLayout.findViewById(R.id.view_geek_paint_thickness);

        penUpTimeLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_handwrite_pen_up_time);
        penUpTimeTitle = (TextView) penUpTimeLayout.findViewById(R.id.text_geek_mode_seekbar_item_title);
        penUpShortLabel = (TextView) penUpTimeLayout.findViewById(R.id.text_geek_mode_small);
        penUpLongLabel = (TextView) penUpTimeLayout.findViewById(R.id.text_geek_mode_big);
        penUpTimeSeekBar = (SeekBar) penUpTimeLayout.findViewById(R.id.seekbar_geek_mode);
        penUpTimeIcon = (ImageView) penUpTimeLayout.findViewById(R.id.img_geek_seekbar_list_icon);

        autoPunctuationLayout = (RelativeLayout) findViewById(R.id.rel_geek_mode_aso_and_auto_pun_display);
        autoPunctuationCheck = (CheckBox) findViewById(R.id.checkBox_geek_mode_aso_and_auto_pun_display);

        // 监听布局完成事件
        generalSettingsLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * A field initialiser, so the listener is built, holding this activity, when the activity
     * object is created, before onCreate runs.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SettingsLayoutListener(this);

    /**
     * 根据传递过来的 tabIndex 的值来初始化界面中各个控件
     */
    final void applySettingsTab() {

        // Each case makes one section visible and binds its controls. Any other tabIndex leaves
        // all four sections in their layout default state and binds nothing.
        switch (tabIndex) {
            //
            // 常规设置界面
            //
            case 1:
                    // Only the chosen section is made visible here. The others keep whatever
                    // visibility the layout file gives them.
                    generalSettingsLayout.setVisibility(View.VISIBLE);
                    // 设置按键音量调整条目数据
                    volumeTitle.setText(resources.getString(R.string.geek_mode_key_volume_regulate));
                    volumeSmallLabel.setText(resources.getString(R.string.geek_mode_small));
                    volumeBigLabel.setText(resources.getString(R.string.geek_mode_big));
                    volumeIcon.setImageResource(R.drawable.img_geek_key_volume_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(volumeSmallLabel, volumeBigLabel, volumeSeekBar);
                    // 设置最大进度值
                    volumeSeekBar.setMax(7);
                    // 设置当前的进度值
                    volumeSeekBar.setProgress(KeyboardSettings.getSoundVolume());
                    // Reads the system ring volume, not the key-sound setting above, which is the
                    // seek bar's own 0 to 7 value.
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                    // 设置当前 SeekBar 样式（默认值：5）
                    if (KeyboardSettings.getSoundVolume() == 5) {
                        // When the stored value equals the default of 5, the seek bar gets the
                        // highlighted default thumb and track; otherwise it gets the normal style.
                        setDefaultSeekBarStyle(volumeSeekBar);
                    } else {
                        setNormalSeekBarStyle(volumeSeekBar);
                    }
                    // 设置滚动条事件监听器
                    volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

                    // 设置按键震动调整条目数据
                    vibrateTitle.setText(resources.getString(R.string.geek_mode_key_vibrate_regulate));
                    vibrateWeakLabel.setText(resources.getString(R.string.geek_mode_weak));
                    vibrateStrongLabel.setText(resources.getString(R.string.geek_mode_strong));
                    vibrateIcon.setImageResource(R.drawable.img_geek_key_vibrate_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(vibrateWeakLabel, vibrateStrongLabel, vibrateSeekBar);
                    // 设置最大进度值
                    vibrateSeekBar.setMax(vibrateMax);
                    // 设置当前的进度值
                    vibrateSeekBar.setProgress(KeyboardSettings.getVibrateStrength());
                    // 设置当前 SeekBar 样式
                    if (KeyboardSettings.getVibrateStrength() == 7) {
                        // The vibration default is 7 out of vibrateMax, which is 10.
                        setDefaultSeekBarStyle(vibrateSeekBar);
                    } else {
                        setNormalSeekBarStyle(vibrateSeekBar);
                    }
                    // The vibration listener is attached only after the progress is set, so
                    // setting the starting progress does not reach it.
                    vibrateSeekBar.setOnSeekBarChangeListener(new VibrateSeekListener(this));

                    // 设置夜间模式黑屏调整条目数据
                    nightModeTitle.setText(resources.getString(R.string.geek_mode_night_mode_black_adjust));
                    nightModeBrightLabel.setText(resources.getString(R.string.geek_mode_bright));
                    nightModeDarkLabel.setText(resources.getString(R.string.geek_mode_dark));
                    nightModeIcon.setImageResource(R.drawable.img_geek_night_mode_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(nightModeBrightLabel, nightModeDarkLabel, nightModeSeekBar);
                    // 设置最大进度值
                    nightModeSeekBar.setMax(80);
                    // 设置当前的进度值
                    nightModeSeekBar.setProgress(KeyboardSettings.getNightModeDarkness() - 20);
                    // 设置当前 SeekBar 样式
                    if (KeyboardSettings.getNightModeDarkness() == 60) {
                        // Darkness is stored in the range 20 to 100 and shown as progress 0 to 80.
                        // For example, a darkness of 60, the default, becomes progress 40.
                        setDefaultSeekBarStyle(nightModeSeekBar);
                    } else {
                        setNormalSeekBarStyle(nightModeSeekBar);
                    }
                    // 设置滚动条事件监听器
                    nightModeSeekBar.setOnSeekBarChangeListener(new NightModeSeekListener(this));
                // The other sections' controls stay unbound when tab 1 is shown.
                break;
            //
            // 区域设置 - 键盘部分
            //
            case 2:
                    // Section 2 covers the font choices, the key label size and the letter case.
                    keyboardRegionLayout.setVisibility(View.VISIBLE);

                    // 中文字体：系统字体 / 自定义字体
                    useSystemFontCn = KeyboardSettings.isSystemFontCn();
                    // The custom check box shows the opposite of the system-font flag, so exactly
                    // one of the pair starts checked.
                    customFontCnCheck.setChecked(!useSystemFontCn);
                    // setOnClickListener already makes a view clickable, so this explicit call
                    // does not change the behaviour of the next line.
                    customFontCnLayout.setClickable(true);
                    customFontCnLayout.setOnClickListener(new CustomCnFontClickListener(this));
                    systemFontCnCheck.setChecked(useSystemFontCn);
                    systemFontCnClickLayout.setClickable(true);
                    systemFontCnClickLayout.setOnClickListener(new SystemCnFontClickListener(this));

                    // 英文字体：系统字体 / 自定义字体
                    useSystemFontEn = KeyboardSettings.isSystemFontEn();
                    customFontEnCheck.setChecked(!useSystemFontEn);
                    // The English rows are not made clickable explicitly. Attaching the click
                    // listener makes them clickable anyway.
                    customFontEnLayout.setOnClickListener(new CustomEnFontClickListener(this));
                    systemFontEnCheck.setChecked(useSystemFontEn);
                    systemFontEnClickLayout.setOnClickListener(new SystemEnFontClickListener(this));

                    // 设置当前按键文字大小调整条目数据
                    fontSizeTitle.setText(resources.getString(R.string.geek_mode_regulate_keyboard_word_size));
                    fontSizeSmallLabel.setText(resources.getString(R.string.geek_mode_small));
                    fontSizeBigLabel.setText(resources.getString(R.string.geek_mode_big));
                    fontSizeIcon.setImageResource(R.drawable.img_geek_font_size_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(fontSizeSmallLabel, fontSizeBigLabel, fontSizeSeekBar);
                    // 先设置键盘文字大小调整进度条的最大值
                    fontSizeSeekBar.setMax(16);
                    // 设置当前键盘文字大小的 Value 值
                    keyboardFontSize = KeyboardSettings.getKeyLabelSize();
                    // 设置当前键盘文字大小的进度值
                    fontSizeSeekBar.setProgress(keyboardFontSize - 12);
                    // 设置当前 SeekBar 样式
                    if (KeyboardSettings.getKeyLabelSize() == 20) {
                        // Label size is stored in the range 12 to 28 and shown as progress 0 to
                        // 16. The default of 20 sits at progress 8.
                        setDefaultSeekBarStyle(fontSizeSeekBar);
                    } else {
                        setNormalSeekBarStyle(fontSizeSeekBar);
                    }
                    // 设置滚动条事件监听器
                    fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));

                    // 设置按键字母大小写调整条目数据
                    uppercaseEnabled = KeyboardSettings.isKeyLabelUppercase();
                    // Sets the lowercase box to the inverse of uppercaseEnabled, so the two boxes
                    // start in opposite states.
                    lowercaseCheck.setChecked(uppercaseEnabled == false ?  true : false);
                    lowercaseLayout.setClickable(true);
                    lowercaseLayout.setOnClickListener(new LowercaseClickListener(this));
                    uppercaseCheck.setChecked(uppercaseEnabled);
                    uppercaseLayout.setClickable(true);
                    uppercaseLayout.setOnClickListener(new UppercaseClickListener(this));
                break;
            //
            // 区域设置 - 候选区部分
            //
            case 3:
                    // Section 3 covers candidate text size, the candidate colours for the light
                    // and dark themes, and auto punctuation.
                    candidateRegionLayout.setVisibility(View.VISIBLE);
                    // 设置调整候选字大小条目数据
                    adjustCandidateTitle.setText(resources.getString(R.string.geek_mode_regulate_candidate_word_size));
                    adjustCandidateSmallLabel.setText(resources.getString(R.string.geek_mode_small));
                    adjustCandidateBigLabel.setText(resources.getString(R.string.geek_mode_big));
                    candidateSizeIcon.setImageResource(R.drawable.img_geek_font_size_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(adjustCandidateSmallLabel, adjustCandidateBigLabel, candidateSizeSeekBar);
                    // 设置最大进度值
                    candidateSizeSeekBar.setMax(14);
                    // 设置当前候选字大小的 Value 值
                    candidateSize = KeyboardSettings.getCandidateTextSize();
                    // 设置当前候选字大小的进度值
                    candidateSizeSeekBar.setProgress(candidateSize - 12);
                    // 设置当前 SeekBar 样式
                    if (KeyboardSettings.getCandidateTextSize() == 20) {
                        // Candidate size runs from 12 to 26 as progress 0 to 14. The default of 20
                        // sits at progress 8.
                        setDefaultSeekBarStyle(candidateSizeSeekBar);
                    } else {
                        setNormalSeekBarStyle(candidateSizeSeekBar);
                    }
                    // 设置滚动条事件监听器
                    candidateSizeSeekBar.setOnSeekBarChangeListener(new CandidateSeekListener(this));

                    // 浅色候选字配色
                    lightCandidateColor = KeyboardSettings.getCandidateLightColor();
                    // The colour bar height is given in dp and converted to pixels for the current
                    // screen density.
                    candidateLightColorPicker.setColorBarHeight(UiUtils.dpToPx(15.0F));
                    candidateLightColorTitle.setText(getString(R.string.geek_mode_candidate_word_light_theme_color_adjust));

                    // When this flag is set, the preview and picker show the resource default
                    // colour. lightCandidateColor, the colour in effect, is kept for the comparison
                    // on stop.
                    if (KeyboardSettings.isCandidateLightDefaultColor()) {
                        candidateLightDefaultCheck.setChecked(true);
                        candidateLightColorPicker.setDefaultColorStatus(true);
                        int color = getDefaultLightCandidateColor();
                        candidateLightColorPreview.setBackgroundColor(color);
                        candidateLightColorPicker.setColor(color);
                    } else {
                        candidateLightDefaultCheck.setChecked(false);
                        candidateLightColorPicker.setDefaultColorStatus(false);
                        candidateLightColorPreview.setBackgroundColor(lightCandidateColor);
                        candidateLightColorPicker.setColor(lightCandidateColor);
                    }
                    // The colour and default-checkbox listeners are attached after the starting
                    // colour is set, so setColor above does not reach them.
                    candidateLightColorPicker.setOnColorChangedListener(new CandidateLightColorListener(this));
                    candidateLightDefaultLayout.setOnClickListener(new CandidateLightDefaultClickListener(this));

                    // 深色候选字配色
                    deepCandidateColor = KeyboardSettings.getCandidateDarkColor();
                    // Configured in the same way as the light picker, with its own title string.
                    candidateDeepColorPicker.setColorBarHeight(UiUtils.dpToPx(15.0F));
                    candidateDeepColorTitle.setText(getString(R.string.geek_mode_candidate_word_deep_theme_color_adjust));

                    // When this flag is set, the preview and picker show the resource default
                    // colour. deepCandidateColor, the colour in effect, is kept for the comparison
                    // on stop.
                    if (KeyboardSettings.isCandidateDarkDefaultColor()) {
                        candidateDeepDefaultCheck.setChecked(true);
                        candidateDeepColorPicker.setDefaultColorStatus(true);
                        int color = getDefaultDeepCandidateColor();
                        candidateDeepColorPreview.setBackgroundColor(color);
                        candidateDeepColorPicker.setColor(color);
                    } else {
                        candidateDeepDefaultCheck.setChecked(false);
                        candidateDeepColorPicker.setDefaultColorStatus(false);
                        // In this branch the picker is set before the preview, the reverse of the
                        // light branch. Both end in the same state.
                        candidateDeepColorPicker.setColor(deepCandidateColor);
                        candidateDeepColorPreview.setBackgroundColor(deepCandidateColor);
                    }
                    candidateDeepColorPicker.setOnColorChangedListener(new CandidateDeepColorListener(this));
                    candidateDeepDefaultLayout.setOnClickListener(new CandidateDeepDefaultClickListener(this));
                    
                    // 设置当前的点击事件监听器
                    autoPunctuation = KeyboardSettings.isAutoShowPunctuations();
                    // The check box mirrors the stored flag. The row's click listener handles
                    // toggling.
                    autoPunctuationCheck.setChecked(autoPunctuation);
                    autoPunctuationLayout.setOnClickListener(new AutoPunctuationClickListener(this));
                break;
            //
            // 手写设置界面
            //
            case 4:
                    // Section 4 covers handwriting colour, pen thickness and pen-up time.
                    handwriteLayout.setVisibility(View.VISIBLE);

                    // Read before the default-colour check, so the snapshot holds the stored
                    // colour even when the resource default is shown.
                    handwriteColor = KeyboardSettings.getHandwriteColor();

                    handwriteColorPicker.setColorBarHeight(UiUtils.dpToPx(15.0F));
                    handwriteColorTitle.setText(getString(R.string.geek_mode_hand_write_word_light_theme_color_adjust));

                    // 根据背景来判定手写字默认颜色
                    if (KeyboardSettings.isHandwriteDefaultColor()) {
                        // 颜色设置检查框默认设置为勾选状态
                        handwriteDefaultColorCheck.setChecked(true);
                        // 取色器恢复到初始状态
                        handwriteColorPicker.setDefaultColorStatus(true);
                        // 设置默认手写颜色
                        int color = getDefaultHandwriteColor();
                        handwriteColorPreview.setBackgroundColor(color);
                        // The thickness preview strip gets the same colour as the colour preview,
                        // so it shows the pen's colour as well as its width.
                        paintThicknessView.setBackgroundColor(color);
                        handwriteColorPicker.setColor(color);
                    } else {
                        // 颜色设置检查框默认设置为不勾选
                        handwriteDefaultColorCheck.setChecked(false);
                        // 取色器设置为非默认状态
                        handwriteColorPicker.setDefaultColorStatus(false);
                        handwriteColorPreview.setBackgroundColor(handwriteColor);
                        handwriteColorPicker.setColor(handwriteColor);
                        paintThicknessView.setBackgroundColor(handwriteColor);
                    }

                    handwriteColorPicker.setOnColorChangedListener(new HandwriteColorListener(this));
                    handwriteDefaultColorLayout.setOnClickListener(new HandwriteDefaultClickListener(this));

                    // 设置调整手写笔型粗细条目数据
                    thicknessTitle.setText(resources.getString(R.string.geek_mode_hand_write_word_thick_adjust));
                    thicknessFineLabel.setText(resources.getString(R.string.geek_mode_line_fine));
                    thicknessRoughLabel.setText(resources.getString(R.string.geek_mode_line_rough));
                    thicknessIcon.setImageResource(R.drawable.img_geek_handwrite_thickness_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(thicknessFineLabel, thicknessRoughLabel, thicknessSeekBar);
                    // The strip is hidden except in section 4, where it previews the stroke.
                    paintThicknessView.setVisibility(View.VISIBLE);
                    // 获取笔型粗细设置的当前值
                    handwriteThickness = KeyboardSettings.getHandwriteThickness();
                    // 先设置最大进度值
                    thicknessSeekBar.setMax(9);
                    // 设置当前进度值
                    thicknessSeekBar.setProgress(handwriteThickness - 1);
                    // 设置当前 SeekBar 样式（默认值：3）
                    if (handwriteThickness == 3) {
                        // Thickness runs from 1 to 10 as progress 0 to 9. The default of 3 sits at
                        // progress 2.
                        setDefaultSeekBarStyle(thicknessSeekBar);
                    } else {
                        setNormalSeekBarStyle(thicknessSeekBar);
                    }
                    // 设置当前 paint_thickness view 的高度
                    paintThicknessView.setLayoutParams(setViewHeight(paintThicknessView, handwriteThickness));
                    // 设置滚动条事件监听器
                    thicknessSeekBar.setOnSeekBarChangeListener(new ThicknessSeekListener(this));

                    // 设置笔型抬起时间调整条目数据
                    penUpTimeTitle.setText(resources.getString(R.string.geek_mode_handwrite_pen_up_time));
                    penUpShortLabel.setText(resources.getString(R.string.geek_mode_pen_up_time_short));
                    penUpLongLabel.setText(resources.getString(R.string.geek_mode_pen_up_time_long));
                    penUpTimeIcon.setImageResource(R.drawable.img_geek_handwrite_penup_icon);

                    // 为 TextView 绑定点击事件监听器
                    bindSeekBarLabels(penUpShortLabel, penUpLongLabel, penUpTimeSeekBar);
                    // 获取笔型抬起时间设置的当前值
                    penUpTime = KeyboardSettings.getHandwritePenUpTime();
                    // 先设置最大进度值
                    penUpTimeSeekBar.setMax(10);
                    // 设置当前进度值
                    penUpTimeSeekBar.setProgress((penUpTime - 200) / penUpStep);
                    // 设置当前 SeekBar 样式（默认值：500）
                    if (penUpTime == 500) {
                        // The mapping uses integer division. A stored 500, the default, gives (500
                        // - 200) / 180 = 1. A stored 560 gives 360 / 180 = 2.
                        setDefaultSeekBarStyle(penUpTimeSeekBar);
                    } else {
                        setNormalSeekBarStyle(penUpTimeSeekBar);
                    }
                    // 设置滚动条事件监听器
                    penUpTimeSeekBar.setOnSeekBarChangeListener(new PenUpTimeSeekListener(this));
                // No default branch follows, so an unknown tabIndex leaves everything unbound.
                break;
        }
    }

    /* 
	 * 按 dp 值设置 View 的高度
	 */
	public LinearLayout.LayoutParams setViewHeight(View view,int dp){
	    // The view's parent must be a LinearLayout, or this cast throws. The returned object is
	    // the view's own params, changed in place.
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
	    // The value is taken as dp and converted to pixels. For example, a thickness of 3 gives a
	    // strip 3 dp tall.
	    params.height = UiUtils.dpToPx(dp);
	    return params;
	} 

    // 恢复 SeekBar 到正常样式
    public void setNormalSeekBarStyle(SeekBar seekbar) {
        // Swaps both thumb and track drawables. The same pair is used when a value is moved off
        // its default.
        seekbar.setThumb(resources.getDrawable(R.drawable.geek_mode_seekbar_thumb));
        seekbar.setProgressDrawable(resources.getDrawable(R.drawable.geek_mode_seekbar_progressdrawable));
    }

    // 设置 SeekBar 达到默认值时的样式
    public void setDefaultSeekBarStyle(SeekBar seekbar) {

        seekbar.setThumb(resources.getDrawable(R.drawable.geek_mode_seekbar_thumb_default));
        seekbar.setProgressDrawable(resources.getDrawable(R.drawable.geek_mode_seekbar_progressdrawable_default));
    }

    boolean popupEnabled = false;

    /**
     * 在 SeekBar 对应进度的上方显示“默认”提示
     * @param seekbar SeekBar
     * @param value int
     */
    void showPopupValue(SeekBar seekbar, int value) {
        // Built only on the first call. Later calls reuse the same window and only compute a new
        // position.
        if (popupWindow == null) {
            TextView textView = new TextView(context);
            textView.setText("默认");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F); // FIXME - Hardcoding
            textView.setTextColor(Color.WHITE); // FIXME - Hardcoding
            Drawable background = getResources().getDrawable(R.drawable.img_geek_pop_default_bg); // FIXME - Hardcoding
            textView.setBackgroundDrawable(background);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0, background.getIntrinsicHeight() / 6, 0, 0); // FIXME - Magic number
            // Measured before the window exists, because PopupWindow needs an explicit width and
            // height.
            int[] size = UiUtils.measureView(textView);
            // 第一个参数是 View 对象，第二个参数是宽度，第三个参数是高度
            popupWindow = new PopupWindow(textView, size[0], size[1]);
            // A background drawable is set so that outside touches, enabled on the next line, can
            // dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The popup is not focusable, so the seek bar keeps receiving the drag while the hint
            // is shown.
            popupWindow.setOutsideTouchable(true);
            // 弹出窗口不获取焦点
            popupWindow.setFocusable(false);
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        }
        // 获取当前坐标位置信息
        int[] location = new int[2];
        // X is the progress fraction of the track width, minus 20 dp of end insets, plus the bar's
        // screen x, minus half the popup width, plus 10 dp. For example, with a 520 px bar at x 0,
        // 2 px per dp, a 60 px popup and value 5 of 10: 480 * 5 / 10 = 240, and 240 - 30 + 20 =
        // 230. Y is 35 dp above the bar.
        seekbar.getLocationOnScreen(location);
        // 获取当前 SeekBar 宽度
        int seekBarWidth = seekbar.getWidth();
        // 获取当前 SeekBar 的 x 坐标值
        int seekBarX = location[0];
        // 计算进度对应的 X 坐标，使 PopWindow 显示在 Seek Progress 的正上方
        int curSeekBarPixelX = (int) ((float) (seekBarWidth - UiUtils.dpToPx(20.0F)) * value / seekbar.getMax()) + seekBarX - popupWindow
                .getWidth() / 2 + UiUtils.dpToPx(10.0F);
        // The position is always computed, but the popup is shown only while popupEnabled is true.
        // onConfigurationChanged clears it.
        if (popupEnabled) {
            popupWindow.showAtLocation(seekbar, Gravity.NO_GRAVITY, curSeekBarPixelX, location[1] - UiUtils.dpToPx(35.0F));
        }
    }

    // 为每个选项中的 text_small 和 text_big 添加点击事件
    private void bindSeekBarLabels(TextView smallLabel, TextView bigLabel, SeekBar seekBar) {

        // Each label gets its own listener object holding the seek bar it belongs to, so one
        // helper serves every row.
        smallLabel.setOnClickListener(new SeekBarLabelClickListener(this, seekBar));
        bigLabel.setOnClickListener(new SeekBarLabelBigClickListener(this, seekBar));
    }

    final void dismissPopup() {
        // Checks both conditions, so this is a no-op before the popup is built or while it is
        // hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    Handler dismissHandler = new PopupDismissHandler(this);

    final void delayDismissPopup() {
        // Queues message 1 to dismissHandler after 100 ms, and only while the popup is showing, so
        // hidden popups queue nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissHandler.sendEmptyMessageDelayed(1, 100L);
        }
    }

    // 设置按下物理键盘返回键退出界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Finishes the activity on Back. onStop, and so notifySettingsChanged, then runs as part
        // of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK

            finish();
        }
        // The event is still passed to the base class after finish, so its own Back handling also
        // runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raw map with key 1 holding the id returned by SoundPool.load. playKeySound casts the value
     * back to Integer.
     */
    private HashMap soundIdMap = new HashMap(); 

    /**
     * 播放按键音
     * @param volume 音量
     * @param baseVol 基准音量
     */
    void playKeySound(int volume, int baseVol) {
    	if (soundPool == null) {
    		// Allows up to 7 simultaneous streams on the ring stream. The sound is loaded once,
    		// together with the pool.
    		soundPool = new SoundPool(7, AudioManager.STREAM_RING, 0);
			soundIdMap.put(1, soundPool.load(this, R.raw.iphone, 1));//第3个参数为优先级 
    	}
    	// 放音
    	soundPool.play(
        	(Integer)soundIdMap.get(1),//播放的音  
        	(float) volume / baseVol,//左声道  
        	(float) volume / baseVol,//右声道  
            1,//优先级 
            0,//循环次数，0为不循环
            1.0F);//回放速度 0.5-2.0之间。1为正常速度  
    }

    final int getDefaultHandwriteColor() {

        // This resource colour is what the handwriting preview shows while the default-colour flag
        // is set.
        return context.getResources().getColor(R.color.key_text_color_switch_on_for_silver_background);
    }

    final int getDefaultLightCandidateColor() {
        // Default light-theme candidate colour, shown while that theme's default flag is set.
        return context.getResources().getColor(R.color.candidate_normal);
    }

    final int getDefaultDeepCandidateColor() {
        // Default dark-theme candidate colour, used in the same way for the dark theme.
        return context.getResources().getColor(R.color.candidate_text_color_google);
    }

    /**
     * 配置改变时关闭弹出窗口
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The popup is positioned in screen coordinates that a configuration change makes stale,
        // so it is closed and further showing is turned off.
        dismissPopup();
        popupEnabled = false;

        super.onConfigurationChanged(newConfig);
    }

    /**
     * This compares the values read when the tab was set up against the values stored now; only
     * the tab shown was set up.
     */
    private void notifySettingsChanged() {

        // 只要其中一项改变，就标记需要刷新
        if (tabIndex == 2 && (useSystemFontCn != KeyboardSettings.isSystemFontCn()
                || useSystemFontEn != KeyboardSettings.isSystemFontEn()
                || keyboardFontSize != KeyboardSettings.getKeyLabelSize()
                || uppercaseEnabled != KeyboardSettings.isKeyLabelUppercase())) {
        	// Any difference in the four keyboard values raises the keyboard refresh flag. This
        	// check runs only for tab 2, since only that tab's snapshots were filled.
        	Preference.setKeyboardUpdateNeeded(true);
        }
        if (tabIndex == 3 && (candidateSize != KeyboardSettings.getCandidateTextSize()
                || lightCandidateColor != KeyboardSettings.getCandidateLightColor()
                || deepCandidateColor != KeyboardSettings.getCandidateDarkColor()
                || autoPunctuation != KeyboardSettings.isAutoShowPunctuations())) {
        	// The candidate size, both colours and the auto-punctuation flag are compared. Any one
        	// change sets the candidate refresh flag.
        	Preference.setCandidateUpdateNeeded(true);
        }

        if (tabIndex == 4 && (handwriteThickness != KeyboardSettings.getHandwriteThickness()
                || penUpTime != KeyboardSettings.getHandwritePenUpTime() 
                || handwriteColor != KeyboardSettings.getHandwriteColor())) {
        	// Thickness, pen-up time or colour changes set the handwriting refresh flag.
        	Preference.setHandwriteUpdateNeeded(true);
        }
    }

    @Override
    public void onStop() {

        // Runs on every stop, including ones followed by a restart. The snapshots are not
        // refreshed, so a value still differing from setup raises its flag again.
        notifySettingsChanged();
        super.onStop();
    }
    
    @Override
    public void onDestroy() {
    	// The pool exists only if a key sound was played. Releasing it frees the loaded sound when
    	// the activity is destroyed.
    	if (soundPool != null) {
    		soundPool.release();
    	}
    	super.onDestroy();
    }
}
