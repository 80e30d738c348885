/*
 * Main settings screen with two icon tabs in a swipeable pager. It sends the user to
 * LowVersionApiActivity when the API level is unsupported. It then builds the pager and tab
 * indicator and picks the starting tab from whether the keyboard is enabled and selected. The
 * title bar is shown without its back button, and Back closes the screen.
 */
package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.adapter.TabFragmentPagerAdapter;
import com.brinotro.chocolateime.theme.ThemeHelper;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.viewpagerindicator.TabPageIndicator;

public class NewSettingTabActivity extends BaseActivity {
    
    private ViewPager viewPager;
    private TabFragmentPagerAdapter pagerAdapter;
    
    public static final int[] tabIcons = {R.drawable.ic_check_enable, R.drawable.ic_option_setting};
    private boolean defaultTabSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the default theme.
        this.setTheme(ThemeHelper.getThemeResource());
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_setting_tab);
        
        // 确认API版本是否支持
        if (!((ChocolateIME) getApplication()).isApiLevelSupported()) {
            startActivity(new Intent(this, LowVersionApiActivity.class));
            // finish only marks the activity to close, so the rest of onCreate still runs and
            // builds the pager.
            finish();
        }
        
        initViewPager();        //初始化viewPager
        setupTabs(savedInstanceState);  //添加fragment页面
    }
    
    @Override
    protected void onResume(){
        // initTitleBar runs on every resume as well as during creation, so the back button is
        // hidden again each time.
        this.initTitleBar();
        super.onResume();
    }

    private void setupTabs(Bundle savedInstanceState) {
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        String[] titles = this.getResources().getStringArray(R.array.vpi_title_array);
        // Each tab icon is a state drawable made from a plain image plus an activated image passed
        // twice; the order must match the titles array.
        Drawable[] titleIconDrawables = {
                UiUtils.createStateDrawable(this, R.drawable.ic_check_enable, R.drawable.ic_check_enable_activate, R.drawable.ic_check_enable_activate),
                UiUtils.createStateDrawable(this, R.drawable.ic_option_setting, R.drawable.ic_option_setting_activate, R.drawable.ic_option_setting_activate)};
        pagerAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), titles, titleIconDrawables);
        // With a limit of 4, up to four pages on each side of the current one are kept alive
        // rather than rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        
        //初始化选择的默认Fragment
        int selectedIndex = (!ChocolateIME.isImeEnabled() || !ChocolateIME.isImeSelected()) ? 0 : 1;
        
        indicator.setViewPager(viewPager);
        indicator.setCurrentItem(selectedIndex);   //设置默认选中的Fragment
    }
    
    private void initViewPager() {
        this.viewPager = (ViewPager)findViewById(R.id.vPager);
        this.initTitleBar();
    }
    
    @Override
    public void initTitleBar() {
        super.initTitleBar(true);

        LinearLayout layBack = (LinearLayout) findViewById(R.id.layout_back);
        layBack.setVisibility(View.GONE);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
