/*
 * Popup of text-editing controls. The four direction buttons and the copy, paste, select, cut and
 * select-all buttons map to numbered actions on the shared CursorController. Delete and enter go
 * to the IME as a delete key and a newline character. After every click, refreshButtons re-reads
 * the controller's flags to enable or disable the buttons, and changes the select button's label
 * while a selection is in progress.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.edit.CursorController;
import com.brinotro.chocolateime.theme.KeyboardSettings;

/**
 * 调整文本窗口
 */
public class TextEditPopupWindow extends CustomPopupWindow implements View.OnClickListener {
	
	private View          popupView;
	private ImageButton   leftButton;
	private ImageButton   upButton;
	private ImageButton   rightButton;
	private ImageButton   downButton;
	private Button        copyButton;
	private Button        pasteButton;
	private Button        selectButton;
	private Button        cutButton;
	private Button        selectAllButton;
	private ImageButton   deleteButton;
	private ImageButton   enterButton;
	
	/**
	 * A shared singleton: the selection state the buttons reflect lives in the controller, not in
	 * this window.
	 */
	private CursorController cursorController = CursorController.getInstance();
	
	public TextEditPopupWindow(Context context, LatinIME ime, int width, int height) {
		super(context,ime, width, height);
		popupView = KeyboardSettings.getInflater(context).inflate(R.layout.textedit_popup_window, null);
		bindViews();
		setContentView(popupView);
		// refreshButtons must run after bindViews because it reads the button fields.
		refreshButtons();
	}
	
	private void bindViews() {
		leftButton = (ImageButton) popupView.findViewById(R.id.imgbtn_left);
		upButton = (ImageButton) popupView.findViewById(R.id.imgbtn_up);
		rightButton = (ImageButton) popupView.findViewById(R.id.imgbtn_right);
		downButton = (ImageButton) popupView.findViewById(R.id.imgbtn_down);
		
		copyButton = (Button) popupView.findViewById(R.id.btn_copy);
		pasteButton = (Button) popupView.findViewById(R.id.btn_paste);
		
		selectButton = (Button) popupView.findViewById(R.id.btn_select);
		cutButton = (Button) popupView.findViewById(R.id.btn_cut);
		selectAllButton = (Button) popupView.findViewById(R.id.btn_select_all);
		
		deleteButton = (ImageButton) popupView.findViewById(R.id.imgbtn_delete);
		enterButton = (ImageButton) popupView.findViewById(R.id.imgbtn_enter);
		
		leftButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		
		copyButton.setOnClickListener(this);
		pasteButton.setOnClickListener(this);
		
		selectButton.setOnClickListener(this);
		cutButton.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		
		deleteButton.setOnClickListener(this);
		enterButton.setOnClickListener(this);
	}

	@Override
	public void setMode(boolean mode) {
	}
	
	@Override
	public void onClick(View v) {
		// Each button passes its own action code to performAction: left 3, up 1, right 5, down 7,
		// copy 0, paste 2, select 4, cut 6 and select all 8. Changing a number sends a different
		// action.
		switch (v.getId()) {
		case R.id.imgbtn_left:
			cursorController.performAction(3);
			break;
		case R.id.imgbtn_up:
			cursorController.performAction(1);
			break;
		case R.id.imgbtn_right:
			cursorController.performAction(5);
			break;
		case R.id.imgbtn_down:
			cursorController.performAction(7);
			break;
		case R.id.btn_copy:
			cursorController.performAction(0);
			break;
		case R.id.btn_paste:
			cursorController.performAction(2);
			break;
		case R.id.btn_select:
			cursorController.performAction(4);
			break;
		case R.id.btn_cut:
			cursorController.performAction(6);
			break;
		case R.id.btn_select_all:
			cursorController.performAction(8);
			break;
		case R.id.imgbtn_delete:
			// Delete goes through the IME's key handler with the platform delete key code and no
			// alternate codes.
			ime.onKey(Keyboard.KEYCODE_DELETE, null);
			break;
		case R.id.imgbtn_enter:
			// Enter is sent as a newline character rather than as a key code.
			ime.sendKeyChar('\n');
			break;
		}
		// Every action can change what is possible next, such as paste after copy or cut after
		// select, so the button states are re-read after any click.
		refreshButtons();
	}

	@Override
	public void refresh() {
		
	}
	
	private void refreshButtons() {
		cursorController.canCopy();
		// 复制
		copyButton.setEnabled(cursorController.canCopy());
		// 粘贴
		pasteButton.setEnabled(cursorController.canPaste());
		// 选择
		selectButton.setEnabled(cursorController.canSelect());
		// 剪切
		cutButton.setEnabled(cursorController.canCut());
		// 全选
		selectAllButton.setEnabled(cursorController.canSelectAll());
		// While the controller reports a selection in progress, the select button reads as cancel.
		selectButton.setText(context.getResources().getString(cursorController.isSelecting() ? R.string.cancel_select : R.string.select));
	}
}
