/*
 * Runs a four-page swipeable feature guide with dot indicators, a next or finish button, a Wi-Fi
 * checkbox and a user-experience text that opens a privacy statement dialog. onCreate clears the
 * guide_function_display flag and stores display version 1 in preferences. initViews then finds
 * and styles the controls, and initPages builds the pages and their adapter. Page changes go to
 * GuidePageChangeListener, which reads and writes the package-visible dot, button and currentPage
 * fields.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.view.PrivacyStatementDialog;

import java.util.ArrayList;

public class GuideFunctionActivity extends BaseActivity{
	ViewPager viewPager;
	View dot1;
	View dot2;
	View dot3;
	View dot4;
	TextView finishButton;
	/**
	 * Index of the selected page, 0 to 3; initPages resets it and GuidePageChangeListener updates
	 * it.
	 */
	int currentPage = 0;
	private Context context;
	CheckBox wifiCheckBox;
	private ChocolateIME app;
	private ScrollView scrollView;
	private LinearLayout wifiLayout;
    private TextView wifiValidText;
	private TextView userExperText;
	private TextView userExperYinText;
	/**
	 * Holds the four inflated page views in order and is passed to GuidePagerAdapter.
	 */
	private ArrayList pageViews = new ArrayList();
    PrivacyStatementDialog userExperienceDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_guide_function);
		context = this;
		// The application object is cast to ChocolateIME to reach getTypeface, which styles every
		// text here.
		app = (ChocolateIME)this.getApplicationContext();
		//初始化标志位
		PrefUtils.putBoolean("guide_function_display", false);
		PrefUtils.putInt("guide_function_display_version", 1);
		// initViews must run before initPages and before the listener is set, because both use the
		// viewPager it finds.
		initViews();
		initPages();
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	private void initViews(){
		// The scroll view is only looked up in portrait, so in landscape scrollView stays null.
		if(!UiUtils.isLandscape(this))
		{
			scrollView = (ScrollView)this.findViewById(R.id.scrollview_guide_function);
			// Starts the portrait layout scrolled to the top.
			scrollView.smoothScrollTo(0, 0);
		}

		viewPager = (ViewPager)this.findViewById(R.id.viewpager_guide_function);
		wifiLayout = (LinearLayout)this.findViewById(R.id.lin_guide_function_wifi);
		wifiLayout.setClickable(true);
		wifiLayout.setOnClickListener(new WifiLayoutClickListener(this));

        wifiCheckBox = (CheckBox)findViewById(R.id.checkbox_guide_function_wifi_valid);
		// Reads the saved Wi-Fi setting, defaulting to checked, and writes it straight back so the
		// setting is stored even on a first run.
		wifiCheckBox.setChecked(PrefUtils.getWifiValid(true));
		PrefUtils.setWifiValid(wifiCheckBox.isChecked());
		dot1 = findViewById(R.id.view_guide_fun_dot1);
		dot2 = findViewById(R.id.view_guide_fun_dot2);
		dot3 = findViewById(R.id.view_guide_fun_dot3);
		dot4 = findViewById(R.id.view_guide_fun_dot4);
		wifiValidText = (TextView)findViewById(R.id.text_guide_function_wifi_valid);
		wifiValidText.setTypeface(app.getTypeface(true));
		finishButton = (TextView)findViewById(R.id.text_guide_function_finish);
		finishButton.setTypeface((app.getTypeface(true)));
		finishButton.setClickable(true);
		finishButton.setOnClickListener(new FinishClickListener(this));
		
		// The initial dot and button state match page 0, the same values GuidePageChangeListener
		// sets for index 0.
		dot1.setBackgroundResource(R.drawable.guide_function_dot_seclected);
		dot2.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
		dot3.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
		dot4.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
		finishButton.setText(R.string.cn_input_mode_next);
		
		userExperYinText = (TextView)findViewById(R.id.text_guide_function_user_exper_yin);
		userExperYinText.setTypeface(app.getTypeface(true));
		
		userExperText = (TextView)findViewById(R.id.text_guide_function_user_exper);
		userExperText.setTypeface(app.getTypeface(true));
		userExperText.setOnClickListener(new UserExperClickListener(this));
	}
	
	private void initPages()
	{
		currentPage = 0;
		pageViews.clear();
		LayoutInflater inflater = LayoutInflater.from(context);
		// All four pages use the same item layout, and the switch picks each page's two texts and
		// image by index.
		for(int i = 0; i < 4; i++)
		{
			View itemView = inflater.inflate(R.layout.viewflipper_guide_function_item, null);
			TextView text1 = (TextView)itemView.findViewById(R.id.text_viewflipper_top_first);
			text1.setTypeface(app.getTypeface(true));
			TextView text2 = (TextView)itemView.findViewById(R.id.text_viewflipper_top_second);
			text2.setTypeface(app.getTypeface(true));
			ImageView img = (ImageView)itemView.findViewById(R.id.img_viewflipper);
			switch(i)
			{
				case 0:
				{
					text1.setText(context.getResources().getString(R.string.guide_function_viewpager_text_1_first));
					text2.setText(context.getResources().getString(R.string.guide_function_viewpager_text_1_second));
					// The bitmaps for all four pages are decoded here at once, not when each page
					// is shown.
					img.setImageBitmap(UiUtils.decodeBitmap(context, R.drawable.img_guide_fun_first));
					break;
				}
				case 1:
				{
					text1.setText(context.getResources().getString(R.string.guide_function_viewpager_text_2_first));
					text2.setText(context.getResources().getString(R.string.guide_function_viewpager_text_2_second));
					img.setImageBitmap(UiUtils.decodeBitmap(context, R.drawable.img_guide_fun_second));
					break;
				}
				case 2:
				{
					text1.setText(context.getResources().getString(R.string.guide_function_viewpager_text_3_first));
					text2.setText(context.getResources().getString(R.string.guide_function_viewpager_text_3_second));
					img.setImageBitmap(UiUtils.decodeBitmap(context, R.drawable.img_guide_fun_third));
					break;
				}
				case 3:
				{
					text1.setText(context.getResources().getString(R.string.guide_function_viewpager_text_4_first));
					text2.setText(context.getResources().getString(R.string.guide_function_viewpager_text_4_second));
					img.setImageBitmap(UiUtils.decodeBitmap(context, R.drawable.img_guide_fun_fourth));
					break;
				}
			}
			pageViews.add(itemView);
		}
		
		viewPager.setAdapter(new GuidePagerAdapter(this, pageViews));
		// Selecting page 0 matches the currentPage reset at the top of this method.
		viewPager.setCurrentItem(0);
	}

	/**
	 * Keeps a reference to the dialog in userExperienceDialog, so the latest one can be reached later.
	 */
	final void showUserExperienceDialog()
	{
		userExperienceDialog = new PrivacyStatementDialog(context, R.style.pop_share_dialog);
		userExperienceDialog.show();
	}
}
