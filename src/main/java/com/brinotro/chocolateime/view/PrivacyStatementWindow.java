package com.brinotro.chocolateime.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The window that shows a PrivacyStatementDialog's content; the dialog forwards show, dismiss and
 * isShowing to it.
 */
class PrivacyStatementWindow extends Dialog {

	/**
	 * The owner is not kept; only the context and theme reach the Dialog.
	 */
	PrivacyStatementWindow(PrivacyStatementDialog owner, Context context, int theme) {
		super(context, theme);
	}
}
