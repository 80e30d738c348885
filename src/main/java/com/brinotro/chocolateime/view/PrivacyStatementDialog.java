/*
 * Dialog subclass that never shows itself: it builds a PrivacyStatementWindow dialog, fills it
 * with the privacy statement layout, and forwards isShowing, show and dismiss to that inner
 * dialog. The constructor does all setup, including theme background, width and the close button
 * listener, so the instance is ready to show once created.
 */
package com.brinotro.chocolateime.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

public class PrivacyStatementDialog extends Dialog {
	
	private Context context;
	private int screenWidth;
	/**
	 * The inner dialog that is actually displayed; it receives this instance as its first
	 * argument.
	 */
	public Dialog dialog;

	public PrivacyStatementDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		screenWidth = UiUtils.getScreenSize(this.context)[0];
		dialog = new PrivacyStatementWindow(this, this.context, theme);
		View rootView = LayoutInflater.from(this.context).inflate(R.layout.pop_privacy_statement, null);
		ImageView closeButton = (ImageView) rootView.findViewById(R.id.btn_pop_privacy_close);
		TextView textView = (TextView) rootView.findViewById(R.id.text_privacy_statement_join_and_user_exper);
		String text = this.context.getResources().getString(R.string.help_and_feedback_join)
				+ this.context.getResources().getString(R.string.help_and_feedback_exper)
				+ this.context.getResources().getString(R.string.help_and_feedback_exper_yin);
		textView.setText(text);
		// keyboard_theme 2 swaps in the alternate background; other values keep the layout's own.
		if(PrefUtils.getInt("keyboard_theme", 0) == 2) {
			rootView.setBackgroundResource(R.drawable.pop_share_theme_google_bg);
		}
		dialog.setContentView(rootView);
		dialog.setCanceledOnTouchOutside(true);

		// Width is seven eighths of the screen width, with integer division: 1080 px gives 945 px.
		dialog.getWindow().setLayout((screenWidth * 7) / 8,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// SDK levels above HONEYCOMB (11) get the version4 close background; 11 and below get the
		// version3 one.
		if(UiUtils.getSdkVersion() > Build.VERSION_CODES.HONEYCOMB) {
			closeButton.setBackgroundResource(R.drawable.privacy_statement_close_bg_version4);
		} else {
			closeButton.setBackgroundResource(R.drawable.privacy_statement_close_bg_version3);
		}
		
		// The close listener holds this outer dialog, not the inner one.
		closeButton.setOnClickListener(new PrivacyCloseListener(this));
	}

	@Override
	public boolean isShowing() {
		// Reports the inner dialog's state, since this outer dialog is never shown here.
		return dialog.isShowing();
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public void dismiss() {
		dialog.dismiss();
	}

}
