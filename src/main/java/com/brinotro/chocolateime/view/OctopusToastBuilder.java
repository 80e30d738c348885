/*
 * Collects settings for a tip view made of an arrow image, a text bubble and an optional octopus
 * image, then builds it. The setters only store values. build inflates one of four layouts by
 * direction (1 left, 2 up, 3 right, 4 down), finds the arrow and text views, and applies the
 * stored sizes, margins, text, dip text size and color. Callers read the result from the public
 * view and textView fields, which are null until build has run.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

public class OctopusToastBuilder {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Replaced on each build call.
	 */
	public View view;
	private ImageView arrowImage;
	private ImageView octopusImage;
	public TextView textView;
	
	/**
	 * All sizes default to WRAP_CONTENT.
	 */
	private int arrowWidth = LayoutParams.WRAP_CONTENT;
	private int arrowHeight = LayoutParams.WRAP_CONTENT;
	/**
	 * Set by setContentSize and applied to the octopus image, not the text.
	 */
	private int octopusWidth = LayoutParams.WRAP_CONTENT;
	private int octopusHeight = LayoutParams.WRAP_CONTENT;
	private int spareWidth = LayoutParams.WRAP_CONTENT;
	private int spareHeight = LayoutParams.WRAP_CONTENT;
	// 1 左，2 上，3 右，4 下
	private int direction = 1;
	private String textContent;
	/**
	 * Applied in dip by build.
	 */
	private float textSize = 30;
	private int textColor = Color.BLACK;
	
	/**
	 * Left margin of the arrow, used only for direction 1.
	 */
	private int leftArrowMargin;
	
	/**
	 * Read only for direction 2.
	 */
	private boolean arrowCentered = false;
	private int rightWidth = LayoutParams.WRAP_CONTENT;
	/**
	 * Left margin of the arrow for direction 2, stored by setArrowOffset.
	 */
	private int upMargin;
	
	/**
	 * 显示章鱼图标，否则隐藏
	 */
	private boolean showOctopus = false;
	
	public void setArrowSize(int width, int height) {
		this.arrowWidth = width;
		this.arrowHeight = height;
	}
	
	public void setContentSize(int width, int height) {
		this.octopusWidth = width;
		this.octopusHeight = height;
	}
	
	public void setArrowDirection(int direction) {
		this.direction = direction;
	}
	
	private void setShowOctopus(boolean showOctopus) {
		this.showOctopus = showOctopus;
	}

	public void setText(String text) {
		this.textContent = text;
	}
	
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}
	
	public void setArrowMargin(int margin) {
		this.leftArrowMargin = margin;
	}
	
	public void setTextColor(int color) {
		this.textColor = color;
	}
	
	public void setArrowOffset(int margin) {
		this.upMargin = margin;
	}
	
	public void setArrowCentered(boolean centered) {
		this.arrowCentered = centered;
	}
	
	/**
	 * isOctopusShow decides in build whether the octopus image is VISIBLE or GONE.
	 */
	public OctopusToastBuilder(Context context, boolean isOctopusShow) {
		this.setShowOctopus(isOctopusShow);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void build() {
		// The arrow size applies to every direction; gravity and margin are set only for
		// directions 1 and 2.
		LayoutParams arrowParams = new LayoutParams(this.arrowWidth, this.arrowHeight);
		LayoutParams textParams = null;
		switch (direction) {
		case 1:
			this.view = this.inflater.inflate(R.layout.octopus_toast_view_left, null);
			textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textParams.gravity = Gravity.CENTER_VERTICAL;
			textParams.width = LayoutParams.WRAP_CONTENT;
			arrowParams.gravity = Gravity.CENTER_VERTICAL;
			arrowParams.leftMargin = leftArrowMargin;
			arrowImage = ((ImageView) view.findViewById(R.id.img_octopus_toast_view_arrow));
			textView = ((TextView) view.findViewById(R.id.text_octopus_toast_view_text));
			break;
		case 2:
			this.view = this.inflater.inflate(R.layout.octopus_toast_view_up, null);
			textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			arrowParams.gravity = Gravity.CENTER;
			arrowParams.leftMargin = upMargin;
			// When arrowCentered is false, the CENTER gravity set above is replaced by LEFT; the
			// margin is upMargin in both cases.
			if (!this.arrowCentered) {
				arrowParams.gravity = Gravity.LEFT;
				arrowParams.leftMargin = upMargin;
			}
			arrowImage = ((ImageView) view.findViewById(R.id.img_octopus_toast_view_arrow));
			textView = ((TextView) view.findViewById(R.id.text_octopus_toast_view_text));
			// keyboard_theme 2 selects the alternate up-arrow and bubble drawables; any other
			// value, including the default 0, gets the default pair.
			if(!(PrefUtils.getInt("keyboard_theme", 0) == 2)){
				arrowImage.setImageResource(R.drawable.octpus_toast_arrow_up_default);
				textView.setBackgroundResource(R.drawable.octpus_toast_rect_default);
			} else {
				arrowImage.setImageResource(R.drawable.octpus_toast_arrow_up_google_theme);
				textView.setBackgroundResource(R.drawable.octpus_toast_rect_google_theme);
			}
			break;
		case 3:
			this.view = this.inflater.inflate(R.layout.octopus_toast_view_right, null);
			// rightWidth has no setter, so the text wraps its content.
			textParams = new LayoutParams(rightWidth, LayoutParams.WRAP_CONTENT);
			arrowImage = ((ImageView) view.findViewById(R.id.img_octopus_toast_view_arrow));
			textView = ((TextView) view.findViewById(R.id.text_octopus_toast_view_text));
			break;
		case 4:
			this.view = this.inflater.inflate(R.layout.octopus_toast_view_down, null);
			// Direction 4 stretches the text across the parent.
			textParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			arrowImage = ((ImageView) view.findViewById(R.id.img_octopus_toast_view_arrow));
			textView = ((TextView) view.findViewById(R.id.text_octopus_toast_view_text));
			break;
		}

		octopusImage = (ImageView) view.findViewById(R.id.img_octopus_toast_view_octopus);
		if (showOctopus) {
			octopusImage.setVisibility(View.VISIBLE);
		} else {
			octopusImage.setVisibility(View.GONE);
		}
		// The octopus image is centered at octopusWidth by octopusHeight.
		LayoutParams octopusParams = new LayoutParams(octopusWidth, octopusHeight);
		octopusParams.gravity = Gravity.CENTER;
		octopusImage.setLayoutParams(octopusParams);
		arrowImage.setLayoutParams(arrowParams);
		textView.setLayoutParams(textParams);
		// Example: the default textSize of 30 becomes 30 dip, not 30 pixels.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		textView.setText(this.textContent);
		textView.setTextColor(textColor);
		
		// 5 dp on all four sides of the bubble text, converted to pixels.
		int padding = UiUtils.dpToPx(5);
		textView.setPadding(padding,padding,padding,padding);
	}
}
