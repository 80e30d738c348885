/*
 * Dialog that lists the user's custom words under a type filter (0 all, 1 email, 2 URL) and lets
 * the user commit one into the current input. populate sets the title and buttons and calls
 * refresh, which picks the filter from the active input field. After that, the three filter
 * buttons reload the list for their type. The list is backed by CustomWordAdapter over words, with
 * CustomWordItemClickListener on it; both read the package-visible context, ime, filterType and
 * words fields.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomWordDialog extends CustomDialog implements View.OnClickListener {

	Context context;

	/**
	 * Content width in portrait; landscapeWidth is used otherwise, for both the list and the empty
	 * message.
	 */
	private static final int portraitWidth = UiUtils.dpToPx(312);

	private static final int landscapeWidth = UiUtils.dpToPx(192);

	LatinIME ime;

	/**
	 * 0 all, 1 email, 2 URL; the item click listener reads it to decide whether the first two rows
	 * mean date and time.
	 */
	int filterType = 0;

	List words;
	
	private LinearLayout customWordLayout;

	private TextView allButton;

	private TextView emailButton;

	private TextView urlButton;

	public CustomWordDialog(Context context) {
		super(context);
		this.context = context;
		ime = ((ChocolateIME) ChocolateIME.appContext).getLatinIME();
	}

	@Override
	protected void initViews() {
		super.initViews();
		customWordLayout = (LinearLayout) findViewById(R.id.layout_custom_word);
		allButton = (TextView) findViewById(R.id.custom_word_all);
		emailButton = (TextView) findViewById(R.id.custom_word_email);
		urlButton = (TextView) findViewById(R.id.custom_word_url);
		customWordLayout.setVisibility(View.VISIBLE);
		allButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		urlButton.setOnClickListener(this);
	}

	public void populate() {
		setTitleText(context.getString(R.string.what_shortcut_list, ""));
		setPositiveButtonEnabled(context.getResources().getString(
				R.string.add_custom_word), new AddCustomWordListener(this), !UiUtils.isActivityShowing("CustomWordActivity"));
		setNegativeButton(R.string.cancel, new CancelListener(this));
		refresh();
	}

	/**
	 * A type of -1 picks the filter from the current input: URL fields give 2, email fields 1 and
	 * all others 0. URL is checked first, so a field reported as both gets 2; any other type value
	 * is stored as is.
	 */
	public void loadWords(int type) {
		if (type != -1) {
			filterType = type;
		} else {
			if (ime.isUrlInput(true)) {
				this.filterType = 2;
			} else if(ime.isEmailInput()){
				this.filterType = 1;
			} else{
				this.filterType = 0;
			}
		}

		String[] customWords = ime.getCustomWords(this.filterType);
		// A null or empty result leaves the dialog content as it was.
		if (customWords != null && customWords.length > 0) {
			// Clears the old list in place before replacing it, so an adapter built from it
			// earlier now sees no entries.
			if (words != null) {
				words.clear();
			}
			words = new ArrayList(Arrays.asList(customWords));
			// 去除自定义词汇最后一条标志
			if (((String) words.get(words.size() - 1))
					.equals("-add-custom-word-flag-")){
				words.remove(words.size() - 1);
			}
			// If the service returned only the end flag, the list is now empty and a "none"
			// message for the filter type is shown instead.
			if (words.size() > 0) {
				ListView wordsList = (ListView) ChocolateIME.layoutInflater.inflate(
						R.layout.list_view, null);
				wordsList.setAdapter(new CustomWordAdapter(this, words));
				ColorDrawable divider = new ColorDrawable(UiUtils
						.setupColor(0x33b2b2b2));
				Drawable wordSelector = context.getResources().getDrawable(
						KeyboardSettings.listSelectorDrawable);
				UiUtils.applyTheme(wordSelector);
				wordsList.setSelector(wordSelector);
				wordsList.setDivider(divider);
				wordsList.setDividerHeight(1);
				wordsList
						.setOnItemClickListener(new CustomWordItemClickListener(this));
				// Portrait gets 312 dp, landscape 192 dp.
				addContentView(wordsList,
						(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? portraitWidth
								: landscapeWidth);
			} else {
				int textColor = context.getResources().getColor(
						KeyboardSettings.dialogMessageColorRes);
				// The message names the type for email and URL and gets an empty string for all;
				// any other filterType adds nothing.
				switch (filterType) {
					case 0:
						addMessageView(context.getString(R.string.custom_word_is_none, ""), textColor, 
								(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? portraitWidth
										: landscapeWidth);
						break;
					case 1:
						addMessageView(context.getString(
								R.string.custom_word_is_none, context.getString(
										R.string.email_type)), textColor, 
										(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? portraitWidth
												: landscapeWidth);
						break;
					case 2:
						addMessageView(context.getString(
								R.string.custom_word_is_none, context.getString(
										R.string.url_type)), textColor, 
										(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? portraitWidth
												: landscapeWidth);
						break;
					default:
						break;
				}
			}

		}
	}

	/**
	 * Resets filterType from the input field, then highlights the matching button.
	 */
	public void refresh() {
		loadWords(-1);
		updateButtonColors();
	}

	@Override
	public void onClick(View v) {
		// An unknown id keeps the current filter, and the list is reloaded either way.
		switch (v.getId()) {
			case R.id.custom_word_all: {
				filterType = 0;
				break;
			}
			case R.id.custom_word_email: {
				filterType = 1;
				break;
			}
			case R.id.custom_word_url: {
				filterType = 2;
				break;
			}
			default: {
				break;
			}
		}
		updateButtonColors();
		loadWords(filterType);
	}

	private void updateButtonColors() {
		// All three buttons first get the themed default color, then the active filter's button
		// gets the highlight; a filterType outside 0 to 2 highlights none.
		int color = UiUtils.setupColor(KeyboardSettings.dialogButtonColor);
		int highlight = UiUtils.setupColor(0xff06b0ca);
		allButton.setTextColor(color);
		emailButton.setTextColor(color);
		urlButton.setTextColor(color);
		switch (filterType) {
			case 0: {
				allButton.setTextColor(highlight);
				break;
			}
			case 1: {
				emailButton.setTextColor(highlight);
				break;
			}
			case 2: {
				urlButton.setTextColor(highlight);
				break;
			}
			default: {
				break;
			}
		}
	}
}
