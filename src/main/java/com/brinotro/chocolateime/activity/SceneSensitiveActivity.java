/*
 * Settings screen for scene-sensitive suggestions. Each row toggles its checkbox and writes its
 * preference at once, and the master switch also enables or disables the dependent rows and
 * broadcasts a state change. The auto-hint row is enabled only when both the master switch and
 * experience improvement are on. The experience, auto-hint and download rows are hidden when
 * LatinIME does not support scene options. Clearing words goes through a confirmation dialog.
 */
package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.scene.SceneWordDownloader;
import com.brinotro.chocolateime.util.PrefUtils;

/**
 * Settings screen of 场景联想: master switch on/off, experience improvement,
 * auto hint, 下载词包 and 清除数据.
 */
public class SceneSensitiveActivity extends BaseActivity implements View.OnClickListener {
    // scene sensitive on/off
    private RelativeLayout switchOnLayout;
    /**
     * Mirrors the "scene_sensitive_status" preference, which defaults to on.
     */
    private CheckBox switchOnCheckBox;

    private RelativeLayout experienceImprovementLayout;
    private CheckBox experienceImprovementCheckBox;
    private TextView experienceImprovementText;

    private RelativeLayout autoHintLayout;
    private CheckBox autoHintCheckBox;
    private TextView autoHintText;

    private RelativeLayout downloadWordsLayout;
    private TextView downloadWordsText;

    private RelativeLayout clearWordsLayout;
    private TextView clearWordsText;

    /**
     * A new dialog is built for each clear request.
     */
    private CustomDialog clearWordsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_sensitive);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scene_sensitive_switch_on:
                // The new state is stored, then the dependent rows are enabled or disabled to
                // match, then the state-change broadcast is sent for any registered receivers.
                switchOnCheckBox.setChecked(!switchOnCheckBox.isChecked());
                PrefUtils.putBoolean("scene_sensitive_status", switchOnCheckBox.isChecked());
                setOptionsEnabled(switchOnCheckBox.isChecked());
                sendBroadcast(new Intent("android.intent.action.SCENE_SENSITIVE_STATE_CHANGED"));
                break;

            case R.id.scene_sensitive_experience_improvement:
                experienceImprovementCheckBox.setChecked(!experienceImprovementCheckBox.isChecked());
                PrefUtils.putBoolean("scene_sensitive_experience_improvement", experienceImprovementCheckBox.isChecked());
                // Auto hint follows the new value alone. The master switch need not be checked
                // here, because a disabled row receives no clicks, so this only runs while the
                // master switch is on.
                setAutoHintEnabled(experienceImprovementCheckBox.isChecked());
                break;

            case R.id.scene_sensitive_auto_hint:
                autoHintCheckBox.setChecked(!autoHintCheckBox.isChecked());
                PrefUtils.putBoolean("scene_sensitive_auto_hint", autoHintCheckBox.isChecked());
                break;

            case R.id.scene_sensitive_download_words:
                SceneWordDownloader downloader = SceneWordDownloader.getInstance();
                if (PrefUtils.hasNewSceneWord()) {
                    // Mode 1 is used when a new scene-word list is already downloaded and mode 2 otherwise.
                    downloader.startDownloadFromContext(this, 1, v);
                } else {
                    downloader.startDownloadFromContext(this, 2, v);
                }

                break;

            case R.id.scene_sensitive_clear_words:
                showClearWordsDialog();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        initTitleBar();

        switchOnLayout = (RelativeLayout) findViewById(R.id.scene_sensitive_switch_on);
        switchOnCheckBox = (CheckBox) findViewById(R.id.checkbox_scene_sensitive_switch_on);

        experienceImprovementLayout = (RelativeLayout) findViewById(R.id.scene_sensitive_experience_improvement);
        experienceImprovementCheckBox = (CheckBox) findViewById(R.id.checkbox_scene_sensitive_experience_improvement);
        experienceImprovementText = (TextView) findViewById(R.id.textview_scene_sensitive_experience_improvement);

        autoHintLayout = (RelativeLayout) findViewById(R.id.scene_sensitive_auto_hint);
        autoHintCheckBox = (CheckBox) findViewById(R.id.checkbox_scene_sensitive_auto_hint);
        // The listener is attached before the stored value is applied below, so it also fires
        // during that setChecked when the stored value differs from the box's current state.
        autoHintCheckBox.setOnCheckedChangeListener(new AutoHintCheckedChangeListener(this));
        autoHintText = (TextView) findViewById(R.id.textview_scene_sensitive_auto_hint);

        downloadWordsLayout = (RelativeLayout) findViewById(R.id.scene_sensitive_download_words);
        downloadWordsText = (TextView) findViewById(R.id.textview_scene_sensitive_download_words);

        clearWordsLayout = (RelativeLayout) findViewById(R.id.scene_sensitive_clear_words);
        clearWordsText = (TextView) findViewById(R.id.textview_scene_sensitive_clear_words);

        switchOnLayout.setOnClickListener(this);
        experienceImprovementLayout.setOnClickListener(this);
        autoHintLayout.setOnClickListener(this);
        downloadWordsLayout.setOnClickListener(this);
        clearWordsLayout.setOnClickListener(this);

        // The master switch and experience improvement default to on; auto hint defaults to off.
        boolean isEnabled = PrefUtils.getBoolean("scene_sensitive_status", true);
        switchOnCheckBox.setChecked(isEnabled);
        autoHintCheckBox.setChecked(PrefUtils.getBoolean("scene_sensitive_auto_hint", false));
        experienceImprovementCheckBox.setChecked(PrefUtils.getBoolean("scene_sensitive_experience_improvement", true));

        // Only the experience, auto-hint and download rows and their separator lines are hidden;
        // the master switch and clear-words rows always remain.
        if (!LatinIME.sceneOptionsSupported) {
            // hide the options that are not supported
            experienceImprovementLayout.setVisibility(View.GONE);
            findViewById(R.id.scene_sensitive_experience_improvement_separator_line).setVisibility(View.GONE);
            autoHintLayout.setVisibility(View.GONE);
            findViewById(R.id.scene_sensitive_auto_hint_separator_line).setVisibility(View.GONE);
            downloadWordsLayout.setVisibility(View.GONE);
            findViewById(R.id.scene_sensitive_download_words_separator_line).setVisibility(View.GONE);
        }

        // Runs after the checkboxes are set, so the enabled states match the loaded preferences.
        setOptionsEnabled(isEnabled);
    }

    /**
     * Enables or disables every dependent row, and auto hint also needs experience improvement.
     * For example, master on with experience off leaves auto hint disabled, but its checked state
     * is unchanged.
     */
    private void setOptionsEnabled(boolean isEnabled) {
        experienceImprovementLayout.setEnabled(isEnabled);
        experienceImprovementCheckBox.setEnabled(isEnabled);
        experienceImprovementText.setEnabled(isEnabled);

        downloadWordsLayout.setEnabled(isEnabled);
        downloadWordsText.setEnabled(isEnabled);

        clearWordsLayout.setEnabled(isEnabled);
        clearWordsText.setEnabled(isEnabled);

        // Reads the stored preference instead of the checkbox; the two agree because every toggle
        // writes the preference straight away.
        boolean experienceImprovement = PrefUtils.getBoolean("scene_sensitive_experience_improvement", true);
        setAutoHintEnabled(isEnabled && experienceImprovement);
    }

    private void setAutoHintEnabled(boolean enable) {
        autoHintLayout.setEnabled(enable);
        autoHintCheckBox.setEnabled(enable);
        autoHintText.setEnabled(enable);
    }

    private void showClearWordsDialog() {
        clearWordsDialog = new CustomDialog(this);
        clearWordsDialog.setTitle(R.string.scene_sensitive_clear_words);
        clearWordsDialog.setMessage(R.string.scene_sensitive_clear_words_confirm);
        clearWordsDialog.setPositiveButton(R.string.ok, new ClearWordsConfirmListener(this));
        clearWordsDialog.setNegativeButton(R.string.cancel, new ClearWordsCancelListener(this));
        clearWordsDialog.show();
    }

    /**
     * Package-visible and only forwards to LatinIME.clearSceneWords; no screen state changes here.
     */
    final void clearSceneWords() {
        LatinIME.clearSceneWords();

    }
}
