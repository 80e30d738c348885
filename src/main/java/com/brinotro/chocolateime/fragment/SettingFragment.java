/*
 * Shows the input method's settings and help screen as a single cached fragment. It inflates one
 * layout, sets this class as the click listener of every row, and copies stored preferences into
 * checkboxes and status labels. Toggle rows flip a checkbox and save the new value at once, choice
 * rows open a list dialog whose item position is the stored integer, and other rows start
 * activities. Destructive actions go from a confirm dialog to a spinner dialog, then a delayed
 * handler message does the work and shows the result, all through the one shared dialog field.
 */
package com.brinotro.chocolateime.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CacheManager;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.DataManager;
import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.FeatureFlags;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.SyncManager;
import com.brinotro.chocolateime.activity.AboutActivity;
import com.brinotro.chocolateime.activity.ContactsLoadClearActivity;
import com.brinotro.chocolateime.activity.FeedbackActivity;
import com.brinotro.chocolateime.activity.GeekActivity;
import com.brinotro.chocolateime.activity.HelpWebViewActivity;
import com.brinotro.chocolateime.activity.HotwordUpdateActivity;
import com.brinotro.chocolateime.activity.KeyboardSettings;
import com.brinotro.chocolateime.activity.SceneSensitiveActivity;
import com.brinotro.chocolateime.activity.SelectPinyinFuzzyActivity;
import com.brinotro.chocolateime.activity.ThemeSelectionActivity;
import com.brinotro.chocolateime.adapter.AICommonListViewAdapter;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.net.util.FileLogger;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.view.PrivacyStatementDialog;
import com.brinotro.chocolateime.voice.VoiceInputManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for every row itself: onClick dispatches on the view id, so a new row needs both
 * setOnClickListener(this) in an init method and a matching case in onClick.
 */
public class SettingFragment extends Fragment implements OnClickListener {
    /**
     * Holds the object handed out by getInstance; nothing in this class ever resets it, so every
     * call returns the same fragment.
     */
    private static SettingFragment instance;
    private static boolean firstLaunch = true;
    
    private CheckBox vibrateCheck;
    private CheckBox soundCheck;
    private CheckBox testCloudCheck;
    private CheckBox autoCapCheck;
    private CheckBox autoPunctuateCheck;
    private CheckBox keyPressRhythmCheck;
    private CheckBox englishAutoSpaceCheck;
    private CheckBox spellContinuouslyCheck;
    /**
     * Shared by the confirm, spinner, list and result dialogs below. Each flow replaces it, and
     * the spinner steps and list item handlers dismiss whatever it holds at that moment, so these
     * flows expect only one such dialog open at a time.
     */
    CustomDialog dialog;
    
    private RelativeLayout vibrateLayout;
    private RelativeLayout soundLayout;
    private RelativeLayout skinThemeLayout;
    private RelativeLayout testCloudLayout;
    private RelativeLayout autoCapLayout;
    private RelativeLayout autoPunctuateLayout;
    private RelativeLayout keyPressRhythmLayout;
    private RelativeLayout fuzzySettingLayout;
    private LinearLayout associationLayout;
    private RelativeLayout englishAutoSpaceLayout;
    private RelativeLayout contactsLayout;
    private RelativeLayout spellContinuouslyLayout;
    private LinearLayout cloudInputLayout;
    private LinearLayout clearUserDataLayout;
    private LinearLayout restoreDefaultLayout;
    private LinearLayout recoveryLayout;
    private LinearLayout voiceInputLayout;
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout disableNetworkLayout;
    private RelativeLayout sceneSensitiveLayout;
    private LinearLayout deleteLogLayout;
    private View deleteLogLine;
    private TextView logPathText;
    
    TextView skinThemeStatus;
    private TextView autoPunctuateText;
    private TextView spellContinuouslyText;
    private TextView voiceInputStatus;
    TextView cloudInputStatus;
	TextView sceneSensitiveStatus;
    private TextView fuzzySettingStatus;
    TextView associationStatus;
    private CheckBox disableNetworkCheck;
    
    private View autoPunctuateSeparator;
    private View progressView;
    private TextView logoText1;
    private TextView logoText2;
    
    /**
     * A new receiver is created in each onStart and unregistered in onStop, so the two calls must
     * stay paired.
     */
    private BroadcastReceiver settingsReceiver;
    /**
     * Assigned in loadSettings, which runs from onStart; onResume reads it for typefaces, so it
     * depends on onStart having run first.
     */
    private ChocolateIME app;
    Context context;
    
    /**
     * Runs the deferred steps of the dialog flows by message code: 0 clears learned data, 1
     * restores defaults, 2 deletes logs, 3 runs one-key recovery and 4 resets the geek tap
     * counter. The show...Progress methods send codes 0 to 3 with a 1000 ms delay, after their
     * spinner dialog is on screen; onVersionTextTapped sends code 4.
     */
    Handler handler = new Handler(){
    	
    	@Override
    	public void handleMessage(final Message msg) {
    		switch (msg.what) {
			case 0:// 清除学习结果
				clearUserData();
			break;
			case 1:// 恢复默认
				restoreDefaults();
			break;
			case 2:// 清除日志
				deleteLogFiles();
			break;
			case 3:// 一键恢复
				onRecoveryConfirmed();
				break;
			case 4:// 重置极客模式点击计数
			    // Taps that come too far apart lose their count: the counter returns to its start
			    // value of 4, so the next tap begins a new sequence.
			    geekTapCount = 4;
                break;
			}
    	}
    };
    
   
    /**
     * Creates the shared instance lazily; because the method is synchronized, concurrent first
     * calls still build only one fragment.
     */
    public static synchronized Fragment getInstance() {
		if(instance == null) {
			instance = new SettingFragment();
		}
		return instance;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
    }

	
	@Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting, container,
                false);
        // Stores the host activity before the init methods run. Every later dialog, intent and
        // receiver call uses it, and updateScreenSize casts it to Activity.
        context = this.getActivity();
        initViews(view);
        initHelpViews(view);
        return view;
    }

    @Override
    public void onStart() {
    	super.onStart();
	    // Runs before the receiver is registered, so the labels start from stored values; it also
	    // assigns app, which onResume needs.
	    loadSettings();
	    IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.UPDATE_PINYIN_FUZZY_SETTING");
		intentFilter.addAction("android.intent.action.UPDATE_CLOUD_INPUT_SETTING");
		intentFilter.addAction("android.intent.action.SCENE_SENSITIVE_STATE_CHANGED");
        intentFilter.addAction("android.intent.action.SKIN_THEME_SELECTION_CHANGED");
		// Each action refreshes only its own label from preferences, using the same defaults as
		// loadSettings, so changes saved by another screen appear while this one is started.
		settingsReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(final Context context, final Intent intent) {
				final String action = intent.getAction();
				if("android.intent.action.UPDATE_PINYIN_FUZZY_SETTING".equals(action)){
					updateFuzzyStatus();
	            }else if("android.intent.action.UPDATE_CLOUD_INPUT_SETTING".equals(action)){
	            	cloudInputStatus.setText(getCloudInputText(PrefUtils.getInt("cloud_input", 0)));
	            }else if("android.intent.action.SCENE_SENSITIVE_STATE_CHANGED".equals(action)){
	            	sceneSensitiveStatus.setText(getSceneSensitiveText(PrefUtils.getBoolean("scene_sensitive_status", true)));
	            }else if("android.intent.action.SKIN_THEME_SELECTION_CHANGED".equals(action)){
	                    skinThemeStatus.setText(getThemeName(PrefUtils.getInt("keyboard_theme", 0)));
                }
			}
		};
		context.registerReceiver(settingsReceiver, intentFilter);
    }
    
    @Override
    public void onResume() {
    	// Checked again on every resume, because the geek-mode flag can change after this view was
    	// built.
    	updateGeekModeVisibility();
    	logoText1.setTypeface(app.getTypeface(true));
    	logoText2.setTypeface(app.getTypeface(true));
    	// A resume clears the recovery flag, so onPause finishes the host activity only when a
    	// recovery has been confirmed since the last resume.
    	recoveryPending = false;
    	super.onResume();
    }

    @Override
    public void onStop() {
	    super.onStop();
	    // Removes the instance registered in onStart.
	    context.unregisterReceiver(settingsReceiver);
    }
    
    /**
     * Closes each of the three tracked dialogs that is showing and drops its reference, so a later
     * share or privacy click builds a new one. A tracked dialog that is not showing keeps its
     * reference.
     */
    private void dismissDialogs() {
    	 if(dialog != null && dialog.isShowing()){
         	dialog.dismiss();
         	dialog = null;
         }
         if(shareDialog != null && shareDialog.isShowing()){
         	shareDialog.dismiss();
         	shareDialog = null;
         }
         if (userExperienceDialog != null && userExperienceDialog.isShowing()) {
        	 userExperienceDialog.dismiss();
        	 userExperienceDialog = null;
         }
    }
    
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
    	// Open dialogs are closed before the change is passed on; showShareDialog measures the
    	// screen width only when it builds the dialog, so a reopened share dialog gets the new
    	// width.
    	dismissDialogs();
    	super.onConfigurationChanged(newConfig);
     }
    

    /**
     * Finds the settings rows and wires them. Vibrate, key sound, whole-sentence spelling, cloud
     * input and the network switch are always hidden; test cloud, voice input and log deletion are
     * hidden only when FeatureFlags.isRelease is set. Their checkboxes and labels are still looked
     * up, because loadSettings sets them whatever their visibility.
     */
    private void initViews(final View view){
    	recoveryLayout = (LinearLayout) view.findViewById(R.id.bt_onekey_recovery_default);
    	recoveryLayout.setOnClickListener(this);
    	
    	
        
        vibrateLayout = (RelativeLayout) view.findViewById(R.id.bt_press_key_vibrate);
        vibrateLayout.setOnClickListener(this);
        vibrateCheck = (CheckBox) view
                .findViewById(R.id.checkBox_press_key_vibrate);
        vibrateLayout.setVisibility(View.GONE);

        soundLayout = (RelativeLayout) view.findViewById(R.id.bt_press_key_voice);
        soundLayout.setOnClickListener(this);
        soundCheck = (CheckBox) view
                .findViewById(R.id.checkBox_press_key_voice);
        soundLayout.setVisibility(View.GONE);
        
        testCloudLayout = (RelativeLayout) view.findViewById(R.id.bt_press_key_test_cloud);
        testCloudLayout.setOnClickListener(this);
        testCloudCheck = (CheckBox) view
                .findViewById(R.id.checkBox_press_key_test_cloud);

        autoCapLayout = (RelativeLayout) view.findViewById(R.id.bt_auto_cap);
        autoCapLayout.setOnClickListener(this);
        autoCapCheck = (CheckBox) view
                .findViewById(R.id.checkBox_auto_cap);
        //自动标点功能
        autoPunctuateLayout = (RelativeLayout) view.findViewById(R.id.bt_auto_punctuate);
        autoPunctuateLayout.setOnClickListener(this);
        autoPunctuateCheck = (CheckBox) view.findViewById(R.id.checkBox_auto_punctuate);
        autoPunctuateText = (TextView) view.findViewById(R.id.textview_auto_punctuate);
        autoPunctuateSeparator = view.findViewById(R.id.bt_auto_punctuate_separator_line);
        //拼音联想整句显示功能
        spellContinuouslyLayout = (RelativeLayout) view.findViewById(R.id.bt_pinyin_select_spell_continuously);
        spellContinuouslyLayout.setOnClickListener(this);
        spellContinuouslyCheck = (CheckBox) view.findViewById(R.id.checkBox_pinyin_select_spell_continuously);
        spellContinuouslyText = (TextView) view.findViewById(R.id.textview_pinyin_select_spell_continuously);
        // The row and its separator are hidden together, so no orphan divider line is left behind.
        spellContinuouslyLayout.setVisibility(View.GONE);
        view.findViewById(R.id.bt_pinyin_select_spell_continuously_separator_line).setVisibility(View.GONE);
        //汉字自动联想功能
        associationLayout = (LinearLayout) view.findViewById(R.id.bt_ch_auto_association);
        associationLayout.setOnClickListener(this);
        associationStatus = (TextView) view.findViewById(R.id.textview_ch_auto_association_status);

        keyPressRhythmLayout = (RelativeLayout) view.findViewById(R.id.bt_key_press_rhythm);
        keyPressRhythmLayout.setOnClickListener(this);
        keyPressRhythmCheck = (CheckBox) view
                .findViewById(R.id.checkBox_key_press_rhythm);
        
        
        englishAutoSpaceLayout = (RelativeLayout) view.findViewById(R.id.bt_english_smart_input_auto_add_space);
        englishAutoSpaceLayout.setOnClickListener(this);
        englishAutoSpaceCheck = (CheckBox) view.findViewById(R.id.checkBox_english_smart_input_auto_add_space);
        
        fuzzySettingLayout = (RelativeLayout) view.findViewById(R.id.bt_fuzzy_setting);
        fuzzySettingLayout.setOnClickListener(this);
        
        contactsLayout = (RelativeLayout) view.findViewById(R.id.bt_contracts);
        contactsLayout.setOnClickListener(this);
        
        cloudInputLayout = (LinearLayout) view.findViewById(R.id.bt_cloud_input);
        cloudInputLayout.setOnClickListener(this);
        cloudInputLayout.setVisibility(View.GONE);
        view.findViewById(R.id.bt_cloud_input_separator_line).setVisibility(View.GONE);
        cloudInputStatus = (TextView) view.findViewById(R.id.cloud_input_status);
        
        clearUserDataLayout = (LinearLayout) view.findViewById(R.id.bt_clear_user_data);
        clearUserDataLayout.setOnClickListener(this);
        
        restoreDefaultLayout = (LinearLayout) view.findViewById(R.id.bt_restore_default_setting);
        restoreDefaultLayout.setOnClickListener(this);

        voiceInputLayout = (LinearLayout) view.findViewById(R.id.bt_voice_input);
        voiceInputLayout.setOnClickListener(this);
        voiceInputStatus = (TextView) view.findViewById(R.id.voice_input_status);
        
        checkUpdateLayout = (RelativeLayout) view.findViewById(R.id.bt_check_update);
        checkUpdateLayout.setOnClickListener(this);
        
        fuzzySettingStatus = (TextView) view.findViewById(R.id.fuzzy_setting_status);
        
        disableNetworkLayout = (RelativeLayout) view.findViewById(R.id.bt_disable_network_function);
        disableNetworkCheck = (CheckBox) view.findViewById(R.id.checkBox_disable_network_function);
        disableNetworkLayout.setOnClickListener(this);
        
        deleteLogLayout = (LinearLayout) view.findViewById(R.id.bt_delete_log);
        deleteLogLayout.setOnClickListener(this);
        
        deleteLogLine = view.findViewById(R.id.delete_log_line);
        
        logPathText = (TextView) view.findViewById(R.id.log_path);
        // Shows the log directory path as text next to the delete-log row.
        logPathText.setText(FileLogger.logDir);
        // Non-release builds show the delete-log row and its divider; release builds hide both.
        if (FeatureFlags.isRelease) {
        	deleteLogLayout.setVisibility(View.GONE);
        	deleteLogLine.setVisibility(View.GONE);
        } else {
        	deleteLogLayout.setVisibility(View.VISIBLE);
        	deleteLogLine.setVisibility(View.VISIBLE);
        }
        
        sceneSensitiveLayout = (RelativeLayout) view.findViewById(R.id.bt_scene_sensitive);
        sceneSensitiveLayout.setOnClickListener(this);
        sceneSensitiveStatus = (TextView) view.findViewById(R.id.scene_sensitive_status);
        
        skinThemeLayout = (RelativeLayout) view.findViewById(R.id.bt_skin_theme_setting);
        skinThemeLayout.setOnClickListener(this);
        skinThemeStatus = (TextView) view.findViewById(R.id.skin_theme_setting_status);
        
        logoText1 = (TextView) view.findViewById(R.id.logo_text1);
        logoText2 = (TextView) view.findViewById(R.id.logo_text2);
        
        if (FeatureFlags.isRelease) {
    		testCloudLayout.setVisibility(View.GONE);
    		view.findViewById(R.id.bt_press_key_test_cloud_separator_line).setVisibility(View.GONE);
    	}
        
        //隐藏网络离线按钮
        disableNetworkLayout.setVisibility(View.GONE);
        view.findViewById(R.id.bt_key_disable_network_function_separator_line).setVisibility(View.GONE);
        
        if (FeatureFlags.isRelease) {
        	voiceInputLayout.setVisibility(View.GONE);
    		View v = view.findViewById(R.id.bt_voice_separator_line);
    		// Only this separator is null-checked before it is hidden, so a layout without it does
    		// not cause a NullPointerException.
    		if(v != null) {
    			v.setVisibility(View.GONE);
    		}
    	}
    }
    
    /**
     * Copies stored values into every widget. Each default here is what shows when nothing has
     * been stored yet: key sound, auto-capitalisation and auto punctuation start checked,
     * vibration and key-press rhythm start unchecked. It runs from onStart and again after one-key
     * recovery, so the screen shows the restored values.
     */
    private void loadSettings(){
    	app = (ChocolateIME) context.getApplicationContext();
    	vibrateCheck.setChecked(PrefUtils.getBoolean("vibrate_on", false));
        soundCheck.setChecked(PrefUtils.getBoolean("sound_on", true));
        testCloudCheck.setChecked(PrefUtils.getBoolean("test_cloud_lib_on", true));
        autoCapCheck.setChecked(PrefUtils.getBoolean("auto_cap", true));
        keyPressRhythmCheck.setChecked(PrefUtils.getBoolean("key_press_rhythm_sensitive", false));
        englishAutoSpaceCheck.setChecked(PrefUtils.getBoolean("smart_english_auto_add_space", true));
        cloudInputStatus.setText(getCloudInputText(PrefUtils.getInt("cloud_input", 0)));
        // The voice label comes from the manager's current mode, not from the stored voice_input
        // preference.
        voiceInputStatus.setText(getVoiceInputText(VoiceInputManager.getInstance().mode));
        updateFuzzyStatus();
        // The checkbox means the network is disabled, so its state is the inverse of
        // isNetworkEnabled.
        disableNetworkCheck.setChecked(!LatinIME.isNetworkEnabled());
        sceneSensitiveStatus.setText(getSceneSensitiveText(PrefUtils.getBoolean("scene_sensitive_status", true)));
        skinThemeStatus.setText(getThemeName(PrefUtils.getInt("keyboard_theme", 0)));
        autoPunctuateCheck.setChecked(PrefUtils.getBoolean("auto_show_punctuations", true));
        spellContinuouslyCheck.setChecked(PrefUtils.isSpellContinuously());
        // The stored association mode 0 maps to once, 1 to continuous, and any other value to
        // closed.
        associationStatus.setText(getAssociationModeText(PrefUtils.getInt("association_mode", 0)));
    }
    
    @Override
	public void onClick(final View v) {
		// Toggle cases share one pattern: flip the checkbox, then save its new state under the key
		// loadSettings reads, so after a click the widget and the preference agree.
		switch (v.getId()) {
		case R.id.bt_press_key_vibrate:
			vibrateCheck.setChecked(!vibrateCheck.isChecked());
			PrefUtils.putBoolean("vibrate_on", vibrateCheck.isChecked());
			break;
		case R.id.bt_press_key_voice:
			soundCheck.setChecked(!soundCheck.isChecked());
			PrefUtils.putBoolean("sound_on", soundCheck.isChecked());
			break;
        case R.id.bt_skin_theme_setting:
            final Intent themeIntent = new Intent();
            themeIntent.setClass(context, ThemeSelectionActivity.class);
            // A new-task flag is set on every activity intent started from this screen.
            themeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(themeIntent);
            break;
		case R.id.bt_press_key_test_cloud:
			testCloudCheck.setChecked(!testCloudCheck.isChecked());
			PrefUtils.putBoolean("test_cloud_lib_on", testCloudCheck.isChecked());
			break;
		case R.id.bt_auto_cap:
			autoCapCheck.setChecked(!autoCapCheck.isChecked());
			PrefUtils.putBoolean("auto_cap", autoCapCheck.isChecked());
			break;
		case R.id.bt_english_smart_input_auto_add_space:
			englishAutoSpaceCheck.setChecked(!englishAutoSpaceCheck.isChecked());
			PrefUtils.putBoolean("smart_english_auto_add_space", englishAutoSpaceCheck.isChecked());
			break;
		case R.id.bt_auto_punctuate:
			autoPunctuateCheck.setChecked(!autoPunctuateCheck.isChecked());
			PrefUtils.putBoolean("auto_show_punctuations", autoPunctuateCheck.isChecked());
			break;
		case R.id.bt_key_press_rhythm:
			keyPressRhythmCheck.setChecked(!keyPressRhythmCheck.isChecked());
			PrefUtils.putBoolean("key_press_rhythm_sensitive", keyPressRhythmCheck.isChecked());
			break;
		case R.id.bt_pinyin_select_spell_continuously:
			spellContinuouslyCheck.setChecked(!spellContinuouslyCheck.isChecked());
			// This row goes through PrefUtils.setSpellContinuously rather than a raw key, matching
			// isSpellContinuously in loadSettings.
			PrefUtils.setSpellContinuously(spellContinuouslyCheck.isChecked());
			break;
		case R.id.bt_ch_auto_association:
			// List order defines the stored integer: position 0 is once, 1 is continuous and 2 is
			// closed, matching getAssociationModeText.
			final List<String> associationList=new ArrayList<String>();
			associationList.add(getString(R.string.auto_ch_association_once));
			associationList.add(getString(R.string.auto_ch_association_continuous));
			associationList.add(getString(R.string.auto_ch_association_close));
			final ListView associationListView = (ListView) ChocolateIME.layoutInflater.inflate(
					R.layout.list_view, null);
			associationListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
					// Saves the tapped position as the mode, then updates the label from that same
					// value.
					PrefUtils.putInt("association_mode", position);
					associationStatus.setText(getAssociationModeText(position));
					// Dismisses the field dialog, which holds this list dialog because it was
					// assigned just before show.
					dialog.dismiss();
				}
			});
			final AICommonListViewAdapter associationAdapter = new AICommonListViewAdapter(SettingFragment.this.getActivity(), associationList);
			// The adapter is told the stored position so that entry is marked as the current
			// choice when the list opens.
			associationAdapter.setSelectedPosition(PrefUtils.getInt("association_mode", 0));
			associationListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(final AbsListView view, final int scrollState) {
					// Whenever the scroll state changes, the list is moved back to the selected
					// item so the current choice stays in view.
					associationListView.setSelection(associationAdapter.getSelectedPosition());
				}
				
				@Override
				public void onScroll(final AbsListView view, final int firstVisibleItem,
						final int visibleItemCount, final int totalItemCount) {
				}
			});
			associationListView.setAdapter(associationAdapter);
			associationListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_line_color)));
			associationListView.setDividerHeight(1);
			dialog = new CustomDialog(this.context);
			dialog.setTitle(R.string.auto_ch_association);
			dialog.setContentView(associationListView);
			// The parameter named dialog hides the field, so this dismisses the dialog that owns
			// the button.
			dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		case R.id.bt_fuzzy_setting:
			final Intent fuzzyIntent = new Intent();
			fuzzyIntent.setClass(context, SelectPinyinFuzzyActivity.class);
			fuzzyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(fuzzyIntent);
			break;
		case R.id.bt_contracts:
			final Intent contactsIntent = new Intent();
			contactsIntent.setClass(context, ContactsLoadClearActivity.class);
			contactsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(contactsIntent);
			break;
		case R.id.bt_cloud_input:
			// The network check comes first and returns from onClick without any dialog; if a
			// forced update is pending, the list is not built and an alert is shown instead.
			if(!LatinIME.isNetworkEnabled()){
				LatinIME.showMessage(context, null, null, getString(R.string.enable_network_function_hint), Toast.LENGTH_SHORT);
				return;
			}
			if(LatinIME.forceUpdateRequired){
				dialog = new CustomDialog(context);
				dialog.setTitle(R.string.cloud_input_title);
				dialog.setMessage(R.string.alert_force_update_version);
				dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
					}
				});
				dialog.show();
				break;
			}
			
			// Positions become the stored cloud_input value: 0 is Wi-Fi only, 1 is all networks
			// and 2 is closed. The scene-sensitive row refuses to open when the value is 2.
			final List<String> cloudInputList=new ArrayList<String>();
			cloudInputList.add(getString(R.string.cloud_input_only_wifi));
			cloudInputList.add(getString(R.string.cloud_input_all));
			cloudInputList.add(getString(R.string.cloud_input_close));
			final ListView cloudInputListView = (ListView) ChocolateIME.layoutInflater.inflate(
					R.layout.list_view, null);
			cloudInputListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
					// Saves the position and updates the label directly, so the label does not
					// wait for the UPDATE_CLOUD_INPUT_SETTING broadcast.
					PrefUtils.putInt("cloud_input", position);
					cloudInputStatus.setText(getCloudInputText(position));
					dialog.dismiss();
				}
			});
			final AICommonListViewAdapter cloudInputAdapter = new AICommonListViewAdapter(SettingFragment.this.getActivity(), cloudInputList);
			cloudInputAdapter.setSelectedPosition(PrefUtils.getInt("cloud_input", 0));
			cloudInputListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(final AbsListView view, final int scrollState) {
					cloudInputListView.setSelection(cloudInputAdapter.getSelectedPosition());
				}
				
				@Override
				public void onScroll(final AbsListView view, final int firstVisibleItem,
						final int visibleItemCount, final int totalItemCount) {
				}
			});
			
				
			cloudInputListView.setAdapter(cloudInputAdapter);
			dialog = new CustomDialog(this.context);
			dialog.setTitle(R.string.cloud_input_title);
			dialog.setContentView(cloudInputListView);
			dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		// Three checks in order: a pending forced update shows an alert, cloud input set to 2
		// (closed) shows a toast, and a disabled network shows a hint. Only when all three pass is
		// the scene activity started.
		case R.id.bt_scene_sensitive:
            if (LatinIME.forceUpdateRequired) {
                dialog = new CustomDialog(context);
                dialog.setTitle(R.string.cloud_input_title);
                dialog.setMessage(R.string.alert_force_update_version);
                dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
            if (PrefUtils.getInt("cloud_input", 0) == 2) {
                ChocolateIME.showToast(R.string.scene_setting_disable_because_cloud_close);
                break;
            }
		    if (!LatinIME.isNetworkEnabled()) {
		        LatinIME.showMessage(context, null, null, getString(R.string.enable_network_function_hint), Toast.LENGTH_SHORT);
		        break;
		    }
			final Intent sceneIntent = new Intent();
			sceneIntent.setClass(context, SceneSensitiveActivity.class);
			sceneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(sceneIntent);
			break;
		case R.id.bt_voice_input:
			final List<String> voiceInputList=new ArrayList<String>();
			voiceInputList.add(getString(R.string.zidong_voice));
			voiceInputList.add(getString(R.string.xunfei_voice));
			voiceInputList.add(getString(R.string.baidu_voice));
			final ListView voiceInputListView = (ListView) ChocolateIME.layoutInflater.inflate(
					R.layout.list_view, null);
			voiceInputListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
					// Stores the raw position and asks the manager to switch engines. The label is
					// then read from the manager's mode, so it shows the engine the manager ended
					// up with.
					PrefUtils.putInt("voice_input", position);
					VoiceInputManager.getInstance().selectEngine(position);
					voiceInputStatus.setText(getVoiceInputText(VoiceInputManager.getInstance().mode));
					dialog.dismiss();
				}
			});
			final AICommonListViewAdapter voiceInputAdapter = new AICommonListViewAdapter(SettingFragment.this.getActivity(), voiceInputList);
			// The highlighted entry comes from the stored voice_input value, not from the
			// manager's mode used for the label.
			voiceInputAdapter.setSelectedPosition(PrefUtils.getInt("voice_input", 0));
			voiceInputListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(final AbsListView view, final int scrollState) {
					voiceInputListView.setSelection(voiceInputAdapter.getSelectedPosition());
				}
				
				@Override
				public void onScroll(final AbsListView view, final int firstVisibleItem,
						final int visibleItemCount, final int totalItemCount) {
				}
			});
				
			voiceInputListView.setAdapter(voiceInputAdapter);
			dialog = new CustomDialog(this.context);
			dialog.setTitle(R.string.voice_input_title);
			dialog.setContentView(voiceInputListView);
			dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		// These four rows only open the first dialog of their flow; the work happens later through
		// the handler.
		case R.id.bt_onekey_recovery_default:
			showRecoveryDialog();
			break;
		case R.id.bt_clear_user_data:
			showClearUserDataDialog();
			break;
		case R.id.bt_restore_default_setting:
			showRestoreDialog();
			break;
		case R.id.bt_delete_log:
			showDeleteLogDialog();
			break;
		case R.id.bt_check_update:
			// Without network, the update screen is not opened and a short hint is shown instead.
			if(!LatinIME.isNetworkEnabled()){
				LatinIME.showMessage(context, null, null, getString(R.string.enable_network_function_hint), Toast.LENGTH_SHORT);
				return;
			}
			final Intent updateIntent = new Intent();
			updateIntent.setClass(context, HotwordUpdateActivity.class);
			updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(updateIntent);
			break;
		case R.id.bt_disable_network_function:
			// Checked means network functions are off, so the stored flag is the negation, and the
			// toast text is chosen from the new checked state.
			disableNetworkCheck.setChecked(!disableNetworkCheck.isChecked());
			LatinIME.setNetworkEnabled(!disableNetworkCheck.isChecked());
			LatinIME.showMessage(context, null, null,
					getString(disableNetworkCheck.isChecked() ? R.string.finish_disable_all_network_function_hint : R.string.finish_enable_all_network_function_hint),
					Toast.LENGTH_SHORT);
			break;
		case R.id.res_help_and_feedback_share:
			// Opens the share dialog only when none is visible, so taps on the row do not stack a
			// second one.
			if(shareDialog==null||!shareDialog.isShowing()){
				showShareDialog();
			}
			break;
		case R.id.res_help_and_feedback_feedback:
			openWebActivity(FeedbackActivity.class, "");
			break;
		case R.id.res_help_and_feedback_introduce:
			openWebActivity(HelpWebViewActivity.class, "file:///android_asset/introduceHtml/introduction.html");
			break;
		case R.id.lin_help_and_feedback_wifi:
			// Flips the Wi-Fi checkbox and saves it through PrefUtils.setWifiValid;
			// refreshAboutInfo reads it back with a default of true.
			this.wifiCheck.setChecked(!this.wifiCheck.isChecked());
			PrefUtils.setWifiValid(this.wifiCheck.isChecked());
			break;
		case R.id.text_help_and_feedback_user_exper:
			// As with sharing, a new privacy dialog is built only when none is showing.
			if(userExperienceDialog == null || !userExperienceDialog.isShowing()) {
				showUserExperienceDialog();
			}
			break;
		case R.id.res_help_and_feedback_about:
			// Cancels any toast still held by UiUtils before the about screen opens.
			if (UiUtils.activeToast != null) {
				UiUtils.activeToast.cancel();
			}
			openWebActivity(AboutActivity.class, "");
			break;
		case R.id.res_geek_mode:
            // Reachable only while geekModeLayout is visible, which updateGeekModeVisibility and
            // onVersionTextTapped control.
            Intent intent = new Intent(this.context,  GeekActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
			break;
		}
		
	}
    
    /**
     * Sets the fuzzy label to open or closed from PrefUtils.isFuzzyEnabled. If the label has not
     * been found yet, it does nothing.
     */
    final void updateFuzzyStatus() {
		if(fuzzySettingStatus != null) {
			if(PrefUtils.isFuzzyEnabled()) {
				fuzzySettingStatus.setText(R.string.pinyin_fuzzy_open);
			} else {
				fuzzySettingStatus.setText(R.string.pinyin_fuzzy_close);
			}
		}
	}
    
    /**
     * First step of clearing learned data: the positive button moves on to the spinner step, and
     * the negative button only closes the dialog.
     */
    private void showClearUserDataDialog() {
    	dialog = new CustomDialog(this.context);
		dialog.setTitle(R.string.clear_user_data_title);
		dialog.setMessage(R.string.clear_user_data_query);
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				showClearUserDataProgress();
			}
		});
		dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
    }
    
    /**
     * Replaces the confirm dialog in the shared field with a spinner dialog, then posts message 0
     * so clearUserData runs 1000 ms later, after the spinner is on screen. clearUserData then
     * closes this spinner through the same field.
     */
    final void showClearUserDataProgress() {
    	dialog.dismiss();
    	progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(this.context);
		dialog.setTitle(R.string.clear_user_data_summary);
		dialog.setContentView(progressView);
		dialog.show();
		handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }
    
	/**
	 * First step of one-key recovery: the positive button moves on to showRecoveryProgress.
	 */
	private void showRecoveryDialog() {
    	dialog = new CustomDialog(this.context);
		dialog.setTitle(R.string.onekey_recovery_default);
		dialog.setMessage(R.string.onekey_recovery_default_confirm);
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				showRecoveryProgress();
			}
		});
		dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Same pattern as the other spinner steps, with message 3. onRecoveryConfirmed later closes
	 * this spinner through the field.
	 */
	final void showRecoveryProgress() {
		dialog.dismiss();
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(context);
		dialog.setTitle(R.string.onekey_recovery_default_summary);
		dialog.setContentView(progressView);
		dialog.show();
        handler.sendMessageDelayed(handler.obtainMessage(3), 1000);
	}
	
	/**
	 * Set when recovery has run. onPause then finishes the host activity, and onResume clears the
	 * flag.
	 */
	private boolean recoveryPending = false;
	/**
	 * Final step of one-key recovery. The hint dialog is held in a local, not the field, so the
	 * dismissDialogs call at the end of refreshAboutInfo cannot close it. Preferences are reset
	 * first, then the keyboard mode is set to 0, a running input method reloads its settings, and
	 * finally this screen reads the new values back.
	 */
	final void onRecoveryConfirmed() {
		recoveryPending = true;
		dialog.dismiss();
		final CustomDialog hintDialog = new CustomDialog(context);
		hintDialog.setTitle(R.string.onekey_recovery_default);
		hintDialog.setMessage(R.string.onekey_recovery_default_hint);
		hintDialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		hintDialog.show();
		PrefUtils.restoreDefaults();
		LatinIME ime = ((ChocolateIME) ChocolateIME.appContext).getLatinIME();
		UiUtils.updateMode(0);
		// getLatinIME can return null when no input method instance is active; then only the
		// stored settings change.
		if (ime != null) {
			ime.reloadSettings();
		}
		loadSettings();
		refreshAboutInfo();
	}
    
    /**
     * Turns off user data in the engine before deleting it, empties the data, sync and cache
     * managers, and broadcasts android.intent.action.clear_user_data to components registered for
     * it. Finally it swaps the spinner for a result dialog.
     */
    final void clearUserData() {
    	Engine.getInstance().setUserDataEnabled(false);
        Engine.getInstance().clearUserData(context.getApplicationContext());
        DataManager.getInstance().clear();
        SyncManager.getInstance().clear();
        CacheManager.getInstance().clear();
        
        context.sendBroadcast(new Intent("android.intent.action.clear_user_data"));
		dialog.dismiss();
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(context);
		dialog.setTitle(R.string.clear_user_data_title);
		dialog.setMessage(R.string.cleared_user_data_hint);
		dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.show();
    }
    
    /**
     * First step of restoring defaults: the query text is shown in a fixed color, and the positive
     * button moves on to showRestoreProgress.
     */
    private void showRestoreDialog() {
    	dialog = new CustomDialog(this.context);
		dialog.setTitle(R.string.restore_default_setting);
		dialog.setColoredMessage(getString(R.string.restore_default_setting_query), -1163220);
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				showRestoreProgress();
			}
		});
        
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
    }
    
    /**
     * Same spinner pattern, posting message 1 so restoreDefaults runs 1000 ms later.
     */
    final void showRestoreProgress() {
    	dialog.dismiss();
    	progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(this.context);
		dialog.setTitle(R.string.restore_default_setting_summary);
		dialog.setContentView(progressView);
		dialog.show();
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
    }
    
    /**
     * Clears the managers, then deletes the contents of the app's data directory through
     * deleteRecursive. The result text stays the fallback literal unless that directory exists.
     */
    final void restoreDefaults() {
    	String path = context.getApplicationContext().getFilesDir().getPath();
    	DataManager.getInstance().clear();
    	SyncManager.getInstance().clear();
    	CacheManager.getInstance().clear();
        String message = "File not found!";
        if(path != null){
        	// Drops the last path segment, for example /data/user/0/pkg/files becomes
        	// /data/user/0/pkg, so the whole app data directory is processed rather than only
        	// files.
        	path = path.substring(0, path.lastIndexOf("/"));
        	if(path != null){
        		File file = new File(path);
        		if(file != null && file.exists()){
        			deleteRecursive(file);
        			message = getString(R.string.restore_default_setting_finish);
        		}
        	}
        }
		dialog.dismiss();
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(context);
		dialog.setTitle(R.string.restore_default_setting);
		dialog.setMessageText(message);
		dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.show();
    }
    
    // 删除目录下所有文件，保留应用的 lib 目录
    private void deleteRecursive(final File file) {
		if(file.isDirectory()){
			for (File f : file.listFiles()) {
				if(f.isDirectory()){
					// For a data directory /data/user/0/pkg, the child /data/user/0/pkg/lib
					// matches and is skipped, while /data/user/0/pkg/files is recursed into.
					if(!f.getPath().endsWith(ChocolateIME.appContext.getPackageName() + "/lib")) {
						deleteRecursive(f);
					}
				}else{
					if(f.delete()){
					}
				}
			}
			file.delete();
		}
	}
    
    /**
     * Maps 0 to once and 1 to continuous; every other value, including 2, gives the closed label.
     */
    private String getAssociationModeText(final int mode){
    	String modeText = "";
    	switch (mode) {
		case 0:
			modeText = getString(R.string.auto_ch_association_once);
			break;
		case 1:
			modeText = getString(R.string.auto_ch_association_continuous);
			break;
		default:
			modeText = getString(R.string.auto_ch_association_close);
			break;
		}
    	return modeText;
    }
    
    /**
     * Value 2 and any unknown value both give the closed label.
     */
    private String getCloudInputText(final int mode){
    	String modeText = "";
    	switch (mode) {
		case 0:
			modeText = getString(R.string.cloud_input_only_wifi);
			break;
		case 1:
			modeText = getString(R.string.cloud_input_all);
			break;
		case 2:
			modeText = getString(R.string.cloud_input_close);
			break;
		default:
			modeText = getString(R.string.cloud_input_close);
			break;
		}
    	return modeText;
    }
    
    /**
     * Modes 0 to 2 map to the three engine labels; any other mode gives an empty string, so the
     * label goes blank.
     */
    private String getVoiceInputText(final int mode) {
    	String modeText = "";
    	switch (mode) {
		case 0:
			modeText = getString(R.string.zidong_voice);
			break;
		case 1:
			modeText = getString(R.string.xunfei_voice);
			break;
		case 2:
			modeText = getString(R.string.baidu_voice);
			break;
		default:
			break;
		}
    	return modeText;
    }

    private String getSceneSensitiveText(final boolean on) {
		return getString(on ? R.string.scene_sensitive_on : R.string.scene_sensitive_off);
	}

    /**
     * Uses the stored id directly as an index into the theme_array resource, so every stored
     * keyboard_theme value must be a valid index into that array.
     */
    final String getThemeName(final int themeId) {
        return getResources().getStringArray(R.array.theme_array)[themeId];
    }

    /**
     * Log clearing uses fixed literal title and message strings rather than resources; the
     * positive button moves on to showDeleteLogProgress.
     */
    private void showDeleteLogDialog() {
    	dialog = new CustomDialog(this.context);
		dialog.setTitleText("\u6e05\u9664");
		dialog.setMessageText("\u6e05\u7a7aLOG");
		dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				showDeleteLogProgress();
			}
		});
		dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
    }

    /**
     * Same spinner pattern, posting message 2 so deleteLogFiles runs 1000 ms later.
     */
    final void showDeleteLogProgress() {
    	dialog.dismiss();
    	progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(this.context);
		dialog.setTitleText("\u6e05\u9664\u4e2d");
		dialog.setContentView(progressView);
		dialog.show();
        handler.sendMessageDelayed(handler.obtainMessage(2), 1000);
    }

    /**
     * Deletes each entry directly inside the log directory without recursing, so a subdirectory
     * with contents is left because File.delete fails on it. listFiles returns null for a missing
     * directory, and the loop condition allows for that. Any exception is swallowed, and the
     * spinner is still dismissed and the completion toast still shown.
     */
    final void deleteLogFiles() {
    	try {
    		File file = new File(FileLogger.logDir);
    		if (file != null) {
    			File[] files = file.listFiles();
    			for (int i = 0; files != null && i < files.length; i++) {
    				files[i].delete();
    			}
    		}
    	} catch (Exception e) {
    	}
    	if (dialog != null) {
    		dialog.dismiss();
    	}
    	ChocolateIME.showToast("LOG\u6587\u4ef6\u5df2\u6e05\u9664\u5b8c\u6bd5");
    }

    private LinearLayout wifiLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout introduceLayout;
	RelativeLayout aboutLayout;
    private CheckBox wifiCheck;
    private TextView aboutSummary;
	private TextView userExperienceText;
    /**
     * Refilled by loadShareTargets each time the share dialog opens. Grid positions index into
     * this list, so shareTo depends on it being the same list the adapter received.
     */
    private ArrayList shareTargets = new ArrayList();
    private GridView shareGrid;
    private int screenWidth;
    private int screenHeight;
    Dialog shareDialog;
	private PrivacyStatementDialog userExperienceDialog;
	
	/**
	 * Candidate packages in display order; loadShareTargets skips any that is not installed.
	 */
	private String[] shareAppPackages = new String[]{
    		"com.tencent.mm",//微信朋友圈，微信朋友,
    		"com.sina.weibo",//新浪微博
    		"com.tencent.mobileqq",//手机QQ,
    		"com.qzone",//QQ空间
    		"com.tencent.WBlog",//腾讯微博
    		"com.android.email",//邮箱
    		"com.android.mms",//短信
    		"com.mediatek.bluetooth",//蓝牙
    };
    
    private String[] shareAppActivities = new String[]{
    	"com.tencent.mm.ui.tools.ShareImgUI",
    	"com.sina.weibo.EditActivity", 
    	"com.tencent.mobileqq.activity.JumpActivity", 
    	"com.qzone.ui.operation.QZonePublishMoodActivity",
    	"com.tencent.WBlog.intentproxy.TencentWeiboIntent",
    	"com.android.email.activity.MessageCompose",
    	"com.android.mms.ui.ComposeMessageActivity", 
    	"com.mediatek.bluetooth.BluetoothShareGatewayActivity"
    };
    
    /**
     * 开启极客模式所需的轻击次数
     */
    int geekTapCount = 4;
    /**
     * 关于版本区域轻击屏幕总耗时，超过该时间则后续耗时视为从零开始
     */
    long tapIntervalMs = 1000L;
    long lastTapTime = 0L;
    /**
     * Hidden unless geek mode is both supported by the build and opened.
     */
    RelativeLayout geekModeLayout;
    View geekDivider;
    
    /**
     * Wires the help and feedback rows to onClick, then sets the geek row's visibility and fills
     * the about summary. It runs once from onCreateView, after initViews.
     */
    private void initHelpViews(final View view) {
        shareLayout = (RelativeLayout) view.findViewById(R.id.res_help_and_feedback_share);
        introduceLayout = (RelativeLayout) view.findViewById(R.id.res_help_and_feedback_introduce);
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.res_help_and_feedback_feedback);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.res_help_and_feedback_about);
        aboutSummary = (TextView) view.findViewById(R.id.text_help_and_feedback_about_summary);
        wifiLayout = (LinearLayout) view.findViewById(R.id.lin_help_and_feedback_wifi);
        wifiCheck = (CheckBox) view.findViewById(R.id.checkbox_help_and_feedback_wifi_valid);
        userExperienceText = (TextView) view.findViewById(R.id.text_help_and_feedback_user_exper);
        geekModeLayout = (RelativeLayout) view.findViewById(R.id.res_geek_mode);
        geekDivider = view.findViewById(R.id.geek_divison_line);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        introduceLayout.setOnClickListener(this);
        wifiLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        userExperienceText.setOnClickListener(this);
        geekModeLayout.setOnClickListener(this);
        updateGeekModeVisibility();
        refreshAboutInfo();
    }
    
    /**
     * Shows the geek row and its divider only when the build supports geek mode and the mode is
     * open; every other combination hides both.
     */
    private void updateGeekModeVisibility() {
    	if (FeatureFlags.geekModeSupported) {
    		if (KeyboardSettings.isGeekModeOpen()) {
                geekModeLayout.setVisibility(View.VISIBLE);
                geekDivider.setVisibility(View.VISIBLE);
    		} else {
                geekModeLayout.setVisibility(View.GONE);
                geekDivider.setVisibility(View.GONE);
            }
    	} else {
            geekModeLayout.setVisibility(View.GONE);
            geekDivider.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Sets the about line to the summary text plus the version name, using an empty version if the
     * lookup throws, and reads the Wi-Fi flag with a default of true. When geek mode is supported,
     * each call installs new long-click and touch listeners, replacing earlier ones. It ends by
     * closing any tracked dialog that is open.
     */
    public void refreshAboutInfo() {
    	String versionStr = "";
    	try {
    		versionStr = UiUtils.getVersionName();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	aboutSummary.setText(getString(R.string.help_and_feedback_about_summary) + versionStr);
        wifiCheck.setChecked(PrefUtils.getWifiValid(true));
        if (FeatureFlags.geekModeSupported) {
        	aboutLayout.setOnLongClickListener(new GeekModeLongClickListener(this));
        	aboutLayout.setOnTouchListener(new GeekModeTouchListener(this));
        }
        dismissDialogs();
    }
    
    /**
     * Counts taps toward opening geek mode and does nothing when unsupported or already open.
     * Example: from 4, a tap makes 3, shows a toast with 3 and schedules message 4 in 1000 ms. A
     * tap within that second cancels the reset and makes 2, and so on. The fourth quick tap
     * reaches 0, opens geek mode, shows the row and sets the count back to 4.
     */
    final void onVersionTextTapped() { // 关于版本点击
        if (FeatureFlags.geekModeSupported) {
            if (KeyboardSettings.isGeekModeOpen()) {
                return;
            }
        	geekTapCount--;
        	if (geekTapCount <= 0) {
            	// Cancels the pending reset so it cannot fire after geek mode has opened.
            	handler.removeMessages(4);
                PrefUtils.setGeekModeOpen(true);
            	UiUtils.makeToast(context, getString(R.string.geek_mode_has_open), Toast.LENGTH_SHORT).show();
                geekModeLayout.setVisibility(View.VISIBLE);
                geekDivider.setVisibility(View.VISIBLE);
            	geekTapCount = 4;
        	} else {
            	handler.removeMessages(4);
            	UiUtils.makeToast(context, String.format(getString(R.string.open_geek_mode_need_times_toast), geekTapCount), Toast.LENGTH_SHORT).show();
            	// Each tap restarts the window, so taps need to be at most tapIntervalMs apart,
            	// not within one fixed span.
            	handler.sendEmptyMessageDelayed(4, tapIntervalMs);
        	}
    	}
    }

    /**
     * Starts the given activity with the url in the webview_url extra; callers pass an empty
     * string when no page is needed.
     */
    public void openWebActivity(final Class clazz, final String url) {
        final Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webview_url", url);
        startActivity(intent);
    }

    /**
     * Builds a new share dialog each time. The dialog is sized from the current screen, gets a
     * different background when keyboard_theme is 2, and reloads the share targets. Tapping a grid
     * item closes the dialog and then shares to that position.
     */
    public void showShareDialog() {
        shareDialog = new Dialog(context, R.style.pop_share_dialog) {
            public boolean dispatchKeyEvent(final KeyEvent event) {
                // Any back-key event other than the release closes the dialog and consumes the
                // key, so the key is not handled further.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
                    shareDialog.dismiss();
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        updateScreenSize();
        final View shareDialogView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        if (PrefUtils.getInt("keyboard_theme", 0) == 2) {
            shareDialogView.setBackgroundResource(R.drawable.pop_share_theme_google_bg);
        }
        shareDialog.setContentView(shareDialogView);
        // The width is 7/8 of the screen width, for example 1080 px gives 945 px; the height wraps
        // the content.
        shareDialog.getWindow().setLayout(screenWidth * 7 / 8, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareDialog.setCanceledOnTouchOutside(true);
        final ImageView closeImg = (ImageView) shareDialogView.findViewById(R.id.btn_pop_share_close);
        final ImageView share2D = (ImageView) shareDialogView.findViewById(R.id.img_pop_share_2d);
        share2D.setImageBitmap(UiUtils.decodeBitmap(context, R.drawable.pop_share_octopus_2d_img));
        shareGrid = (GridView) shareDialogView.findViewById(R.id.gridview_pop_share);
        shareTargets = loadShareTargets();
        // SDK levels above HONEYCOMB (API 11) use the version4 close background, and older ones
        // use version3.
        if (UiUtils.getSdkVersion() > Build.VERSION_CODES.HONEYCOMB) {
            closeImg.setBackgroundResource(R.drawable.privacy_statement_close_bg_version4);
        } else {
            closeImg.setBackgroundResource(R.drawable.privacy_statement_close_bg_version3);
        }
        closeImg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                shareDialog.dismiss();
            }
        });
        // The adapter and the click handler share shareTargets, so a grid position maps to the
        // same entry in both.
        shareGrid.setAdapter(new ShareItemAdapter(this, shareTargets, context));
        shareGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                shareDialog.dismiss();
                shareTo(position);
            }
        });
        share2D.requestFocus();
        shareDialog.show();
    }

    /**
     * Sends plain text to the exact activity the user picked. The share text goes in EXTRA_TEXT
     * and also under the sms_body key, with a subject in EXTRA_SUBJECT.
     */
    final void shareTo(final int position) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(((ShareTarget) shareTargets.get(position)).packageName,
                ((ShareTarget) shareTargets.get(position)).className);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.pop_share_share));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.pop_share_content));
        intent.putExtra("sms_body", context.getString(R.string.pop_share_content));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns the activities in one package that accept a plain-text ACTION_SEND in the default
     * category; the list is empty when the package has none.
     */
    public List queryShareActivities(final Context context, final String packageName) {
        final Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * getApplicationInfo serves as an installed check: NameNotFoundException skips that package.
     * Each matching activity becomes one target with icon, label, package and class name, and one
     * listed class name is left out. Targets keep package order first, then resolver order within
     * each package.
     */
    private ArrayList loadShareTargets() {
        final PackageManager pm = context.getPackageManager();
        final ArrayList items = new ArrayList();
        for (int i = 0; i < shareAppPackages.length; i++) {
            try {
                pm.getApplicationInfo(shareAppPackages[i],
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                final List resolveInfos = queryShareActivities(context, shareAppPackages[i]);
                for (int j = 0; j < resolveInfos.size(); j++) {
                    final ShareTarget item = new ShareTarget(this);
                    item.icon = ((ResolveInfo) resolveInfos.get(j)).loadIcon(pm);
                    item.label = ((ResolveInfo) resolveInfos.get(j)).loadLabel(pm).toString();
                    item.packageName = shareAppPackages[i];
                    item.className = ((ResolveInfo) resolveInfos.get(j)).activityInfo.name;
                    if ("com.tencent.mobileqq.activity.qfileJumpActivity".equals(item.className)) {
                    } else {
                        items.add(item);
                    }
                }
            } catch (final PackageManager.NameNotFoundException e) {
            }
        }
        return items;
    }

    /**
     * Casts context to Activity, which holds because onCreateView stores getActivity(); only the
     * width is used by showShareDialog.
     */
    public void updateScreenSize() {
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Builds a new privacy statement dialog each time; onClick calls this only when none is
     * showing.
     */
    private void showUserExperienceDialog() {
    	userExperienceDialog = new PrivacyStatementDialog(this.context, R.style.pop_share_dialog);
		userExperienceDialog.show();
	}

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        setUserVisibleHint(true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
    	super.onPause();
    	// After one-key recovery, the first pause finishes the host activity.
    	if (recoveryPending) {
    		getActivity().finish();
    	}
    }

    @Override
    public void onDestroy() {
        // Closes any tracked dialog still showing before the fragment is destroyed.
        dismissDialogs();
        super.onDestroy();
    }
    
}
