/*
 * Runs a two-step setup screen. Step one enables this keyboard in the system input-method
 * settings, and step two makes it the current input method before finishing. onStart records
 * whether both steps were already done, registers an InputMethodChangeReceiver for input-method
 * broadcasts and calls refreshState. onStop unregisters that receiver and closes the activity once
 * both steps hold. refreshState turns the two ChocolateIME checks into view visibility and enabled
 * states, and after a fresh selection it may first send the user to the input-mode or guide
 * screen.
 */
package com.brinotro.chocolateime.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.activity.CNInputModeActivity;
import com.brinotro.chocolateime.activity.GuideFunctionActivity;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

public class WelcomeHomeFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * A single shared instance, created lazily under the class lock by getInstance.
	 */
	private static WelcomeHomeFragment instance;
	private RelativeLayout infoLayout;
	private RelativeLayout activateLayout;
	private RelativeLayout finishLayout;
	private LinearLayout secondStepLayout;
	private Button switchButton;
	private Button finishButton;
	private Button activateButton;
	private ImageView firstStepIcon;
	private ImageView secondStepIcon;
	private TextView firstStepText;
	private TextView secondStepText;
	private TextView infoText;
	private Context context;
	private BroadcastReceiver inputMethodReceiver;
	/**
	 * True when the keyboard was already enabled and selected at onStart; the switch button clears
	 * it. A false value makes refreshState treat a selection as new.
	 */
	private boolean imeSelected;

	public static synchronized Fragment getInstance() {
		if (instance == null) {
			instance = new WelcomeHomeFragment();
		}
		return instance;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings_welcome_home,
				container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The context is taken from the activity at every start, so refreshState and onClick rely
		// on onStart having run.
		context = this.getActivity();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.INPUT_METHOD_CHANGED");
		filter.addAction("android.intent.action.INPUT_METHOD_ACTIVITE_CHANGED");
		imeSelected = ChocolateIME.isImeEnabled()
				&& ChocolateIME.isImeSelected();
		inputMethodReceiver = new InputMethodChangeReceiver(this);
		// Registered on each start and paired with unregisterReceiver in onStop.
		context.registerReceiver(inputMethodReceiver, filter);
		refreshState();

	}

	@Override
	public void onStop() {
		super.onStop();
		context.unregisterReceiver(inputMethodReceiver);
		// Once both steps are complete, leaving the screen also closes the activity.
		if (ChocolateIME.isImeEnabled() && ChocolateIME.isImeSelected()) {
			this.getActivity().finish();
		}
	}

	final void refreshState() {
		// Three states are handled: not enabled, enabled but not selected, and enabled and
		// selected.
		if (ChocolateIME.isImeEnabled()) {
			activateLayout.setVisibility(View.GONE);
			firstStepIcon.setVisibility(View.VISIBLE);
			activateButton.setEnabled(false);
			firstStepText.setEnabled(false);
			if (ChocolateIME.isImeSelected()) {
				// A selection made during this visit goes through the preference checks in order.
				// A missing ch_input_type or keyboard_theme opens CNInputModeActivity; otherwise a
				// missing guide_function_display, or a guide_function_display_version below 1,
				// opens GuideFunctionActivity. Each branch finishes this activity and returns,
				// skipping the view updates below. For example, with all three keys present and
				// version 0, the guide opens.
				if (!imeSelected) {
					if (!PrefUtils.contains("ch_input_type")
							|| !PrefUtils.contains("keyboard_theme")) {
						startActivity(new Intent(context,
								CNInputModeActivity.class));
						this.getActivity().finish();
						return;
					}
					if (!PrefUtils
							.contains("guide_function_display")) {
						startActivity(new Intent(context,
								GuideFunctionActivity.class));
						this.getActivity().finish();
						return;
					}
					if (PrefUtils.getInt("guide_function_display_version") < 1) {
						startActivity(new Intent(context,
								GuideFunctionActivity.class));
						this.getActivity().finish();
						return;
					}
				}
				switchButton.setEnabled(false);
				secondStepLayout.setVisibility(View.GONE);
				finishButton.setEnabled(true);
				secondStepIcon.setVisibility(View.VISIBLE);
				secondStepText.setEnabled(false);
				infoText.setText(this.getString(R.string.isenable));
				// If both steps were already done at start, both icons show the disabled
				// "complete" image and the finish row stays hidden; after a fresh selection, the
				// finish row appears instead.
				if (imeSelected) {
					firstStepIcon
							.setImageResource(R.drawable.step_complete_disable);
					secondStepIcon
							.setImageResource(R.drawable.step_complete_disable);
					finishLayout.setVisibility(View.GONE);
				} else
					finishLayout.setVisibility(View.VISIBLE);
			} else {
				infoText.setText(this.getString(R.string.isdiable));
				secondStepLayout.setVisibility(View.VISIBLE);
				secondStepText.setEnabled(true);
				switchButton.setEnabled(true);
				secondStepIcon.setVisibility(View.GONE);
				finishLayout.setVisibility(View.GONE);
			}
		} else {
			infoText.setText(this.getString(R.string.isdiable));
			secondStepLayout.setVisibility(View.GONE);
			firstStepIcon.setVisibility(View.GONE);
			secondStepIcon.setVisibility(View.GONE);
			activateButton.setEnabled(true);
			activateLayout.setVisibility(View.VISIBLE);
			firstStepText.setEnabled(true);
			finishLayout.setVisibility(View.GONE);
		}
	}

	private void bindViews(View view) {
		infoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
		infoLayout.setOnClickListener(this);
		activateLayout = (RelativeLayout) view
				.findViewById(R.id.layout_btn_activate);
		activateButton = (Button) view.findViewById(R.id.btn_activate);
		activateButton.setOnClickListener(this);
		switchButton = (Button) view.findViewById(R.id.btn_switch);
		switchButton.setOnClickListener(this);
		finishButton = (Button) view.findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(this);
		firstStepIcon = (ImageView) view.findViewById(R.id.img_first_step_comp);
		secondStepIcon = (ImageView) view
				.findViewById(R.id.img_second_step_comp);
		infoText = (TextView) view.findViewById(R.id.txt_info);
		firstStepText = (TextView) view.findViewById(R.id.txt_first_step);
		secondStepText = (TextView) view.findViewById(R.id.txt_second_step);
		finishLayout = (RelativeLayout) view
				.findViewById(R.id.layout_btn_finish);
		secondStepLayout = (LinearLayout) view
				.findViewById(R.id.layout_second_step);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the system input-method settings, with a toast naming the keyboard to tick.
		case R.id.btn_activate:
			UiUtils.makeToast(context, this
					.getString(R.string.please_check)
					+ this.getString(R.string.english_ime_name),
					Toast.LENGTH_SHORT).show();
			startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
					.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
			break;
		case R.id.btn_switch:
			// Clearing the flag makes the next refreshState treat the coming selection as new, so
			// it runs the preference checks and shows the finish row.
			imeSelected = false;
			Toast toast = UiUtils.makeToast(context, this
					.getString(R.string.please_choose)
					+ this.getString(R.string.english_ime_name),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showInputMethodPicker();
			break;
		case R.id.btn_finish:
			this.getActivity().finish();
			break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Marks the fragment as visible to the user before its state is saved.
		setUserVisibleHint(true);
		super.onSaveInstanceState(outState);
	}
}
