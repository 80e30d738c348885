/*
 * Settings screen for pinyin fuzzy matching: ten checkboxes, each treating a pair of pinyin sounds
 * as equal, plus a select-all box. Clicks only change the checkboxes, and nothing is saved until
 * onStop. onStop stores whether any pair is on and a bitmask of the pairs, passes the bitmask to
 * the native engine and broadcasts the change. Initial pair states come from LatinIME per-pair
 * preferences and the select-all state from PrefUtils. After every click, the select-all box is
 * recomputed from the ten boxes.
 */
package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.util.PrefUtils;

public class SelectPinyinFuzzyActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout selectAllLayout;
    private CheckBox selectAllCheckBox;

    private RelativeLayout zEqualZhLayout;
    private RelativeLayout cEqualChLayout;
    private RelativeLayout sEqualShLayout;
    private RelativeLayout hEqualFLayout;
    private RelativeLayout nEqualLLayout;
    private RelativeLayout inEqualIngLayout;
    private RelativeLayout enEqualEngLayout;
    private RelativeLayout anEqualAngLayout;
    private RelativeLayout ianEqualIangLayout;
    private RelativeLayout uanEqualUangLayout;

    private CheckBox zEqualZhCheckBox;
    private CheckBox cEqualChCheckBox;
    private CheckBox sEqualShCheckBox;
    private CheckBox hEqualFCheckBox;
    private CheckBox nEqualLCheckBox;
    private CheckBox inEqualIngCheckBox;
    private CheckBox enEqualEngCheckBox;
    private CheckBox anEqualAngCheckBox;
    private CheckBox ianEqualIangCheckBox;
    private CheckBox uanEqualUangCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_pinyin_fuzzy_setting);
        initViews();
    }

    /**
     * Runs whenever the screen stops being visible, so each way of leaving saves the current
     * boxes; the preferences are written before the engine is updated and the broadcast is sent.
     */
    @Override
    protected void onStop() {
        /* Save the fuzzy state. */
        PrefUtils.putBoolean("pinyin_fuzzy_state", hasAnyChecked());
        PrefUtils.putInt("pinyin_fuzzy_value", buildFuzzyFlags());
        /* Set the flag to engine. */
        Engine.setPinyinFuzzyFlagNative(buildFuzzyFlags());
        /* Notify that the pinyin fuzzy setting changed. */
        sendBroadcast(new Intent("android.intent.action.UPDATE_PINYIN_FUZZY_SETTING"));

        super.onStop();
    }

    private void initViews() {
        initTitleBar();

        selectAllLayout = (RelativeLayout) findViewById(R.id.bt_pinyin_fuzzy_select_all);
        selectAllLayout.setOnClickListener(this);
        selectAllCheckBox = (CheckBox) findViewById(R.id.checkBox_pinyin_fuzzy_select_all);
        // The select-all box is loaded from its own PrefUtils check rather than derived from the
        // ten boxes; it is only recomputed from them after the first click.
        selectAllCheckBox.setChecked(PrefUtils.isPinyinFuzzyAllSelected());

        zEqualZhLayout = (RelativeLayout) findViewById(R.id.bt_z_equal_zh);
        zEqualZhLayout.setOnClickListener(this);
        zEqualZhCheckBox = (CheckBox) findViewById(R.id.checkBox_z_equal_zh);
        zEqualZhCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_z_zh"));

        cEqualChLayout = (RelativeLayout) findViewById(R.id.bt_c_equal_ch);
        cEqualChLayout.setOnClickListener(this);
        cEqualChCheckBox = (CheckBox) findViewById(R.id.checkBox_c_equal_ch);
        cEqualChCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_c_ch"));

        sEqualShLayout = (RelativeLayout) findViewById(R.id.bt_s_equal_sh);
        sEqualShLayout.setOnClickListener(this);
        sEqualShCheckBox = (CheckBox) findViewById(R.id.checkBox_s_equal_sh);
        sEqualShCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_s_sh"));

        hEqualFLayout = (RelativeLayout) findViewById(R.id.bt_h_equal_f);
        hEqualFLayout.setOnClickListener(this);
        hEqualFCheckBox = (CheckBox) findViewById(R.id.checkBox_h_equal_f);
        hEqualFCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_h_f"));

        nEqualLLayout = (RelativeLayout) findViewById(R.id.bt_n_equal_l);
        nEqualLLayout.setOnClickListener(this);
        nEqualLCheckBox = (CheckBox) findViewById(R.id.checkBox_n_equal_l);
        nEqualLCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_n_l"));

        inEqualIngLayout = (RelativeLayout) findViewById(R.id.bt_in_equal_ing);
        inEqualIngLayout.setOnClickListener(this);
        inEqualIngCheckBox = (CheckBox) findViewById(R.id.checkBox_in_equal_ing);
        inEqualIngCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_in_ing"));

        enEqualEngLayout = (RelativeLayout) findViewById(R.id.bt_en_equal_eng);
        enEqualEngLayout.setOnClickListener(this);
        enEqualEngCheckBox = (CheckBox) findViewById(R.id.checkBox_en_equal_eng);
        enEqualEngCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_en_eng"));

        anEqualAngLayout = (RelativeLayout) findViewById(R.id.bt_an_equal_ang);
        anEqualAngLayout.setOnClickListener(this);
        anEqualAngCheckBox = (CheckBox) findViewById(R.id.checkBox_an_equal_ang);
        anEqualAngCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_an_ang"));

        ianEqualIangLayout = (RelativeLayout) findViewById(R.id.bt_ian_equal_iang);
        ianEqualIangLayout.setOnClickListener(this);
        ianEqualIangCheckBox = (CheckBox) findViewById(R.id.checkBox_ian_equal_iang);
        ianEqualIangCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_ian_iang"));

        uanEqualUangLayout = (RelativeLayout) findViewById(R.id.bt_uan_equal_uang);
        uanEqualUangLayout.setOnClickListener(this);
        uanEqualUangCheckBox = (CheckBox) findViewById(R.id.checkBox_uan_equal_uang);
        uanEqualUangCheckBox.setChecked(LatinIME.isFuzzyPrefEnabled("pinyin_fuzzy_uan_uang"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pinyin_fuzzy_select_all:
                // Clicking select all when it is ticked clears all ten pairs; when it is clear,
                // all ten are ticked, even if only some were on before.
                selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
                setAllChecked(selectAllCheckBox.isChecked());
                break;
            case R.id.bt_z_equal_zh:
                zEqualZhCheckBox.setChecked(!zEqualZhCheckBox.isChecked());
                break;
            case R.id.bt_c_equal_ch:
                cEqualChCheckBox.setChecked(!cEqualChCheckBox.isChecked());
                break;
            case R.id.bt_s_equal_sh:
                sEqualShCheckBox.setChecked(!sEqualShCheckBox.isChecked());
                break;
            case R.id.bt_h_equal_f:
                hEqualFCheckBox.setChecked(!hEqualFCheckBox.isChecked());
                break;
            case R.id.bt_n_equal_l:
                nEqualLCheckBox.setChecked(!nEqualLCheckBox.isChecked());
                break;
            case R.id.bt_in_equal_ing:
                inEqualIngCheckBox.setChecked(!inEqualIngCheckBox.isChecked());
                break;
            case R.id.bt_en_equal_eng:
                enEqualEngCheckBox.setChecked(!enEqualEngCheckBox.isChecked());
                break;
            case R.id.bt_an_equal_ang:
                anEqualAngCheckBox.setChecked(!anEqualAngCheckBox.isChecked());
                break;
            case R.id.bt_ian_equal_iang:
                ianEqualIangCheckBox.setChecked(!ianEqualIangCheckBox.isChecked());
                break;
            case R.id.bt_uan_equal_uang:
                uanEqualUangCheckBox.setChecked(!uanEqualUangCheckBox.isChecked());
                break;
        }
        // Recomputed after every click, including select all and any unmatched id. For example,
        // with nine pairs on, turning on the tenth also ticks select all, and turning any one off
        // clears it.
        if (isAllChecked()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Calls setChecked on each box; no checked-change listeners are attached in this screen, so
     * only the boxes change.
     */
    private void setAllChecked(boolean isChecked) {
        zEqualZhCheckBox.setChecked(isChecked);
        cEqualChCheckBox.setChecked(isChecked);
        sEqualShCheckBox.setChecked(isChecked);
        hEqualFCheckBox.setChecked(isChecked);
        nEqualLCheckBox.setChecked(isChecked);
        inEqualIngCheckBox.setChecked(isChecked);
        enEqualEngCheckBox.setChecked(isChecked);
        anEqualAngCheckBox.setChecked(isChecked);
        ianEqualIangCheckBox.setChecked(isChecked);
        uanEqualUangCheckBox.setChecked(isChecked);
    }

    /**
     * True only when all ten pairs are ticked; a single unticked pair makes it false.
     */
    private boolean isAllChecked() {
        if (zEqualZhCheckBox.isChecked() && cEqualChCheckBox.isChecked()
                && sEqualShCheckBox.isChecked() && hEqualFCheckBox.isChecked()
                && nEqualLCheckBox.isChecked() && inEqualIngCheckBox.isChecked()
                && enEqualEngCheckBox.isChecked() && anEqualAngCheckBox.isChecked()
                && ianEqualIangCheckBox.isChecked() && uanEqualUangCheckBox.isChecked()) {
            return true;
        }
        return false;
    }

    /**
     * Equivalent to buildFuzzyFlags() != 0, since each box contributes its own nonzero bit.
     */
    private boolean hasAnyChecked() {
        return zEqualZhCheckBox.isChecked() || cEqualChCheckBox.isChecked()
                || sEqualShCheckBox.isChecked() || hEqualFCheckBox.isChecked()
                || nEqualLCheckBox.isChecked() || inEqualIngCheckBox.isChecked()
                || enEqualEngCheckBox.isChecked() || anEqualAngCheckBox.isChecked()
                || ianEqualIangCheckBox.isChecked() || uanEqualUangCheckBox.isChecked();
    }

    /**
     * Each pair sets one bit: z/zh 1, c/ch 2, s/sh 4, h/f 8, n/l 16, in/ing 256, en/eng 512,
     * an/ang 1024, ian/iang 2048, uan/uang 4096; bits 32 to 128 are never set here. For example,
     * z/zh and n/l on gives 1 | 16 = 17, and all ten give 7967. Changing a bit value changes both
     * what is stored and what the engine receives.
     */
    private int buildFuzzyFlags() {
        return (zEqualZhCheckBox.isChecked() ? 1 : 0)
                | (cEqualChCheckBox.isChecked() ? 2 : 0)
                | (sEqualShCheckBox.isChecked() ? 4 : 0)
                | (nEqualLCheckBox.isChecked() ? 16 : 0)
                | (hEqualFCheckBox.isChecked() ? 8 : 0)
                | (inEqualIngCheckBox.isChecked() ? 256 : 0)
                | (enEqualEngCheckBox.isChecked() ? 512 : 0)
                | (anEqualAngCheckBox.isChecked() ? 1024 : 0)
                | (ianEqualIangCheckBox.isChecked() ? 2048 : 0)
                | (uanEqualUangCheckBox.isChecked() ? 4096 : 0);
    }
}
