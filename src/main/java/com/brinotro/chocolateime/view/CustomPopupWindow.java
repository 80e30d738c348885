/*
 * Abstract popup bubble for the input method: a root view with an arrow image above a FrameLayout
 * that holds the subclass content. The constructor inflates the layout and installs it through the
 * superclass setContentView, so later setContentView calls add children to the content frame
 * instead. prepare reloads the themed arrow and background and resizes the window. Showing places
 * the arrow over the anchor's center and raises the window by the arrow height, and dismiss tells
 * LatinIME the popup closed.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;

/**
 * 属于输入法范畴的PopupWindow 特指：输入法contentView的带三角形的泡泡
 */
public abstract class CustomPopupWindow extends BasePopupWindow {
	
	protected Context context;
	protected LatinIME ime;
	private Drawable arrowDrawable;
	private Drawable backgroundDrawable;
	//根布局
	private View container;
	private ImageView topArrow;
	
	private FrameLayout contentContainer;
	
	private int popupWidth;
	/**
	 * Added into the window height in prepare.
	 */
	private int arrowOffset;
	
	public CustomPopupWindow(Context context, LatinIME ime, int popupWidth, int arrowOffset) {
		super(context);
		this.context = context;
		this.ime = ime;
		//把xml文件inflate为一个view
		container = KeyboardSettings.getInflater(context).inflate(R.layout.custom_popup_view, null);
		//三角形
		this.topArrow = (ImageView) container.findViewById(R.id.popup_top);
		this.contentContainer = (FrameLayout) container.findViewById(R.id.popup_content_container);
		
		//加载主题资源
		arrowDrawable = context.getResources().getDrawable(KeyboardSettings.popupArrowDrawable);
		backgroundDrawable = context.getResources().getDrawable(KeyboardSettings.popupBackground);
		//本类重写了setContentView，这里用父类的方法设置根布局
		super.setContentView(container);
		this.popupWidth = popupWidth;
		this.arrowOffset = arrowOffset;
	}


	/**
	 * 重新加载皮肤资源并更新窗口大小
	 */
	@Override
	public void prepare(){
		arrowDrawable = context.getResources().getDrawable(KeyboardSettings.popupArrowDrawable);
		UiUtils.applyTheme(arrowDrawable);
		this.topArrow.setColorFilter(UiUtils.getSkinFilter());
		this.topArrow.setImageDrawable(arrowDrawable);
		
		backgroundDrawable = context.getResources().getDrawable(KeyboardSettings.popupContentBackground);
		UiUtils.applyTheme(backgroundDrawable);
		this.contentContainer.setBackgroundDrawable(backgroundDrawable);
		
		Rect padding = new Rect();
		backgroundDrawable.getPadding(padding);
		// Example: arrow height 20, background padding 6 top and 6 bottom, arrowOffset 100 gives a
		// height of 132.
		this.setHeight(this.arrowDrawable.getIntrinsicHeight() + padding.bottom + this.arrowOffset + padding.top);
		// The width is the fixed value given to the constructor.
		this.setWidth(popupWidth);
	}
	
	/**
	 * Needs the anchor already laid out, since it uses the anchor's window position and measured
	 * width.
	 */
	protected void positionArrow(View anchor, int xOffset) {
		int[] anchorPos = new int[2];
		
		anchor.getLocationInWindow(anchorPos);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//箭头水平对准anchor的中心
		params.leftMargin = anchorPos[0] + anchor.getMeasuredWidth()/2 - arrowDrawable.getIntrinsicWidth()/2 - xOffset;
		// Example: anchor at x 100 with width 80, arrow width 20 and xOffset 30 give a left margin
		// of 100 + 40 - 10 - 30 = 100.
		this.topArrow.setLayoutParams(params);
	
	}

	@Override
	public void setContentView(View view) {
		// Each call appends another child to the content frame; earlier content stays.
		this.contentContainer.addView(view);
	}
	
	@Override
	public void showAtLocation(View anchor, int gravity, int x, int y){
		// showWithOffset lifts the popup by the arrow height.
		showWithOffset(anchor, gravity, x, y, 0);
	}
	
	@Override
	public void showWithOffset(View anchor, int gravity, int x, int y, int arrowXOffset){
		// The arrow is shifted back by the window's own x plus arrowXOffset, so it stays over the
		// anchor after the window moves.
		positionArrow(anchor, x + arrowXOffset);
		super.showAtLocation(anchor, gravity, x, y - this.arrowDrawable.getIntrinsicHeight());
	}
	
	@Override
	public void dismiss(){
		// After the window closes, LatinIME is told through updatePopupState(false, false).
		super.dismiss();
		ime.updatePopupState(false, false);
	}
	
}
