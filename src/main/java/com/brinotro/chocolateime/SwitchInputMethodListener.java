/*
 * Handles a pick from the switch menu in ime.switchOptions. The dialog is dismissed first. The
 * chosen label is then compared with three resource strings to switch to one of two other input
 * methods by component name, or to open system input settings. Any other label is handled by its
 * position.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import cn.g8251.y1920.R;

class SwitchInputMethodListener implements DialogInterface.OnClickListener{
	final LatinIME ime;

	/**
	 * 构造函数
	 * @param latinIME 所属的LatinIME对象的指针
	 */
	SwitchInputMethodListener(LatinIME latinIME) {
		ime = latinIME;
	}

	@Override
	public void onClick(DialogInterface di, int position) {
		di.dismiss();
		if (((String) ime.switchOptions
				.get(position)).equals(ime.getString(R.string.switch_to_sougo))) {
			ime.switchInputMethod("com.sohu.inputmethod.sogou/.SogouIME");
		} else if (((String) ime.switchOptions
				.get(position)).equals(ime.getString(R.string.switch_to_baidu))) {
			ime.switchInputMethod("com.baidu.input/.ImeService");
		} else if (((String) ime.switchOptions
				.get(position)).equals(ime.getString(R.string.set_system_inputMethod))) {
			ime.openSystemInputMethodSettings();
		} else {
			// Positions 0 to 3 open the settings, show the system picker, show the more menu, or
			// switch keyboard mode; higher positions do nothing.
			switch (position) {
			case 0:
				ime.openImeSettings();
				break;
			case 1:
				((InputMethodManager) ime
						.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
				break;
			case 2:
				ime.showMoreMenu();
				break;
			case 3:
				ime.switchKeyboardMode(true, true);
				break;
			}
		}
	}
}
