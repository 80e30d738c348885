/*
 * Draws the keyboard-resizing overlay. The base layer is a dashed horizontal line with a centred
 * drag handle at the keyboard's top edge. When FeatureFlags.customScaleEnabled is set, it also
 * draws a keyboard background, optional snapshot bitmaps, dashed vertical side lines with handles
 * for the left and right insets, and finish and reset buttons. setup must run before the first
 * draw, because it sets the context, the LatinIME reference, the base line and the range that
 * every drawing step reads. The set*Offset methods clamp new values through the update*State
 * helpers and invalidate, so onDraw repaints from the clamped fields. Each draw also pushes hit
 * ranges to LatinIME and rewrites the button rectangles read by isInFinishButton and
 * isInResetButton.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

public class CustomScale extends View {
	/**
	 * Y coordinate of the keyboard's bottom edge on this canvas; every drawn element is positioned
	 * relative to it.
	 */
	private int baseY;
	/**
	 * Keyboard height at zero offset, fixed in setup as keyboardHeightOffset plus
	 * lowerDrawableHeight; the top line always sits at baseY - scaleRange - 1 + keyboardOffset.
	 */
	private int scaleRange;
	/**
	 * Clamped height offset set by updateHeightState; larger values move the top line down the
	 * canvas, negative values move it up.
	 */
	private int keyboardOffset;
	private Context context;
	/**
	 * Display width read from display metrics, used for the height line and its handle; rightEdge
	 * holds the width passed to setup and is used for side lines, backgrounds and buttons.
	 */
	private int screenWidth;
	private LatinIME latinIme;
	private ChocolateIME chocolateIme;
	/**
	 * Snapshot bitmaps drawn behind the keyboard background; drawBitmapBackgrounds clears both
	 * after painting, so they show only on the draw following setWidthsAndBitmaps.
	 */
	private Bitmap upperBitmap = null;
	private Bitmap lowerBitmap = null;
	private final int[] heightLabelIds = new int[] { R.string.highest_keyboard_height,
	        R.string.default_keyboard_height, R.string.lowest_keyboard_height };
	private final int[] widthLabelIds = new int[] { R.string.default_keyboard_height,
	        R.string.narrowest_keyboard_width };
	private int rightEdge;                      ///< 宽屏滑动条的右边界（最右边的位置） 
	private int leftInset;                      ///< 左滑块的位置（左边界的宽度） 
	private int rightInset;                     ///< 宽屏滑动条的右边界的宽度 
	private int heightState;                     ///< 高度是否处在特殊位置： 0-默认高度，1-最大高度，2-最小高度，3-其它位置 
	private int leftWidthState;                      ///< 左滑块是否处在特殊位置：0-默认位置（左边界的宽度为0），1-最大宽度，2-其它位置
	private int rightWidthState;                      ///< 右滑块是否处在特殊位置： 0-默认位置（右边界的宽度为0），1-最大宽度，2-其它位置
	                                     
	
	// 按钮范围
	int finishTop;
	/**
	 * Only drawFinishButton and drawResetButton write these, so they stay zero until the first
	 * draw with custom scaling enabled.
	 */
	int finishBottom;
	int finishLeft;
	int finishRight;
	int resetTop;
	int resetBottom;
	int resetLeft;
	int resetRight; 
	
	public CustomScale(Context context) {
		super(context);
	}

	public CustomScale(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The screenWidth argument becomes rightEdge, while the screenWidth field is re-read from
	 * display metrics, so the two can differ. scaleRange uses the raw keyboardHeightOffset before
	 * clamping and stays fixed afterwards; later offsets only move keyboardOffset.
	 */
	public void setup(Context context, int keyboardHeightOffset, int lowerDrawableHeight, int y,
			int leftWidthOffset, int rightWidthOffset, LatinIME latinIme, int screenWidth) {
		this.context = context;
		this.latinIme = latinIme;
		
		this.scaleRange = keyboardHeightOffset + lowerDrawableHeight;
		this.baseY = y;
		
		// The application object must be a ChocolateIME or this cast throws ClassCastException.
		chocolateIme = (ChocolateIME) context.getApplicationContext();
		
		updateHeightState(keyboardHeightOffset);	
		this.rightEdge = screenWidth;
		
    	this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
    	updateLeftWidthState(leftWidthOffset);
    	updateRightWidthState(rightWidthOffset);
	}
	
	// 将输入限制在合法范围之内，并记录该输入是否处在特殊的位置（0，1，2），3表示其它位置
	private void updateHeightState(int dis)
	{
		// Example with max 120, min -80, snap 10: dis 150 clamps to 120 (state 1), dis -100 clamps
		// to -80 (state 2), dis 30 stays 30 (state 3), dis 5 stays 5 (state 0). Values within plus
		// or minus snap are flagged default but are not reset to zero.
		final int maxHeight = LatinIME.getKeyboardHeightMax();
		final int minHeight = LatinIME.getKeyboardHeightMin();
		final int snapHeight = LatinIME.getKeyboardHeightSnap();
		
		if (dis >= maxHeight)
		{
			keyboardOffset = maxHeight;
			// A limit of exactly zero reports state 0 instead of 1 or 2.
			heightState = (keyboardOffset == 0) ? 0 : 1;
		}
		else if (dis <= minHeight)
		{
			keyboardOffset = minHeight;
			heightState = (keyboardOffset == 0) ? 0 : 2;
		}
		else if (dis > snapHeight || dis < -snapHeight)
		{
			heightState = 3;
			keyboardOffset = dis;
		}
		else
		{
			heightState = 0;
			keyboardOffset = dis;
		}
	}
	
	private void updateLeftWidthState(int dis)
	{
		// Clamps the left inset to 0 through the width span. With a span of 200: dis 250 gives 200
		// (state 1), dis 50 gives 50 (state 2), dis 0 gives state 0, and dis -5 clamps to 0 (state
		// 0). If the span is 0, the first branch wins and dis 0 reports state 1.
		final int maxWidth = LatinIME.getLeftWidthMax() - LatinIME.getLeftWidthMin();
		
		if (dis >= maxWidth)
		{
			leftInset = maxWidth;
			leftWidthState = 1;
		}
		else if (dis < maxWidth && dis >= 0)
		{
			leftInset = dis;
			leftWidthState = (leftInset == 0) ? 0 : 2;
		}
		else if (dis < 0)
		{
			leftInset = 0;
			leftWidthState = 0;
		}
		else
		{
			leftInset = dis;
			leftWidthState = 2;
		}
	}

	private void updateRightWidthState(int dis)
	{
		// Same clamping as the left side, using the right-width span.
		final int maxWidth = LatinIME.getRightWidthMax() - LatinIME.getRightWidthMin();
		
		if (dis >= maxWidth)
		{
			rightInset = maxWidth;
			rightWidthState = 1;
		}
		else if (dis < maxWidth && dis >= 0)
		{
			rightInset = dis;
			rightWidthState = (rightInset == 0) ? 0 : 2;
		}
		else if (dis < 0)
		{
			rightInset = 0;
			rightWidthState = 0;
		}
		else
		{
			rightInset = dis;
			rightWidthState = 2;
		}
	}
	
	/**
	 * These setters only update the clamped state and request a redraw; the hit ranges published
	 * to LatinIME change on the next onDraw.
	 */
	public void setHeightOffset(int offset) {
		updateHeightState(offset);
		this.invalidate();
	}
	
	public void setLeftWidthOffset(int offset) {
		updateLeftWidthState(offset);
		this.invalidate();
	}
	
	public void setRightWidthOffset(int offset) {
		updateRightWidthState(offset);
		this.invalidate();
	}
	
	/**
	 * Updates both insets and the bitmaps together so the next draw places the bitmaps with the
	 * new insets; a null bitmap on either side skips the whole bitmap layer.
	 */
	public void setWidthsAndBitmaps(int leftWidthOffset, int rightWidthOffset,
	        Bitmap upperBitmap, Bitmap lowerBitmap) {
		updateLeftWidthState(leftWidthOffset);		//左右边栏的宽度
		updateRightWidthState(rightWidthOffset);
		
		this.upperBitmap = upperBitmap;
		this.lowerBitmap = lowerBitmap;
		this.invalidate();
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Layer order is snapshot bitmaps, then the keyboard background over them, then the height
		// line, then side lines, handles and buttons. With the flag off, only the height scale is
		// drawn.
		if (FeatureFlags.customScaleEnabled) {
			if (upperBitmap != null && lowerBitmap != null) {
				drawBitmapBackgrounds(canvas);
			}
			
			drawKeyboardBackground(canvas);
		}
		
		drawHeightScale(canvas);
		
		if (FeatureFlags.customScaleEnabled) {
			drawWidthScales(canvas);
			drawFinishButton(canvas);
			drawResetButton(canvas);
		}
	}

	private void drawBitmapBackgrounds(Canvas canvas) {
		Drawable upperD = new BitmapDrawable(upperBitmap);
		// The upper bitmap hangs down from the keyboard's top line by
		// LatinIME.getUpperBitmapHeight(), and the lower one rests on baseY; both span from
		// leftInset to rightEdge - rightInset.
		upperD.setBounds(leftInset, baseY - scaleRange + keyboardOffset, rightEdge - rightInset,
			    baseY - scaleRange + keyboardOffset + latinIme.getUpperBitmapHeight());
		upperD.draw(canvas);
		
		Drawable lowerD;
		lowerD = new BitmapDrawable(lowerBitmap);
		lowerD.setBounds(leftInset, baseY - latinIme.getLowerBitmapHeight(),
			    rightEdge - rightInset, baseY);
		lowerD.draw(canvas);
		
		// After clearing, any later invalidate without new bitmaps draws no snapshot layer.
		upperBitmap = null;
		lowerBitmap = null;
	}

	private void drawKeyboardBackground(Canvas canvas) {
		// 键盘背景
		Drawable keyboardD = getContext().getResources().getDrawable(R.drawable.adjust_keyboard_bg);
		UiUtils.setupDrawable(keyboardD);
		// Top uses the same expression as the dashed top line; for example, baseY 1000, scaleRange
		// 600 and offset 0 give a top of 399.
		keyboardD.setBounds(leftInset, baseY - scaleRange - 1 + keyboardOffset,
		    rightEdge - rightInset, baseY);
		keyboardD.draw(canvas);
	}
	
	private void drawHeightScale(Canvas canvas) {
		Resources res = getContext().getResources();
		
		boolean atHeightLimit = false;
		// States 1 and 2 (clamped to a limit) use the max colour and drawable. State 0 gets its
		// own default look only when the flag is on; otherwise states 0 and 3 look the same.
		atHeightLimit = heightState != 3 && heightState != 0;
	    
		Paint paint = new Paint();
		UiUtils.setupPaint(paint);
		paint.setStyle(Paint.Style.STROKE);
		 
		if (atHeightLimit) {
			paint.setColor(res.getColor(R.color.scale_height_max));
		}
		else {
			if (FeatureFlags.customScaleEnabled) {
				// 特殊位置（默认位置）使用单独的颜色
				if (heightState == 0) {
					paint.setColor(res.getColor(R.color.scale_width_adjust));
				} else {
					paint.setColor(res.getColor(R.color.scale_height));
				}
			} else {
				paint.setColor(res.getColor(R.color.scale_height));
			}	
		}
		
		Path path = new Path();
		// The line spans the current keyboard width, from the left inset to screenWidth minus the
		// right inset.
		path.moveTo(leftInset, baseY - scaleRange - 1 + keyboardOffset);
		path.lineTo(screenWidth - rightInset, baseY - scaleRange - 1 + keyboardOffset);
		int pathEffectWidth =  UiUtils.dpToPx(context, 8.0f);
		// Dashes are 8dp on and 8dp off, converted to pixels, with a 1px phase.
		PathEffect effects = new DashPathEffect(new float[] { pathEffectWidth, pathEffectWidth }, 1.0f);
		paint.setPathEffect(effects);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(UiUtils.dpToPx(context, 1.0f));
		canvas.drawPath(path, paint);
		
		Drawable heightD;
		if (atHeightLimit) {
			heightD = res.getDrawable(R.drawable.adjust_keyboard_height_max);
		} 
		else {
			if (FeatureFlags.customScaleEnabled) {
				if (heightState == 0) {
					heightD = res.getDrawable(R.drawable.adjust_keyboard_height_default);
				} else {
					heightD = res.getDrawable(R.drawable.adjust_keyboard_height);
				}
			} else {
				heightD = res.getDrawable(R.drawable.adjust_keyboard_height);
			}
		}
		UiUtils.setupDrawable(heightD);
		
		int hdrawableWidth = heightD.getIntrinsicWidth();
		int hdrawableHeight = heightD.getIntrinsicHeight();
		// Centres the handle between the insets: with screenWidth 1080, both insets 0 and a handle
		// 120 wide, left is 480 and right 600. Vertically it is centred on the top line by half
		// its intrinsic height.
		int hBoundsLeft = leftInset + (screenWidth - leftInset - rightInset - hdrawableWidth)
		    / 2;
		int hBoundsRight = leftInset + (screenWidth - leftInset - rightInset + hdrawableWidth) / 2;
		int hBoundsTop = baseY - scaleRange - 1 + keyboardOffset - hdrawableHeight / 2;
		int hBoundsBottom = baseY - scaleRange - 1
		    + keyboardOffset + hdrawableHeight / 2;
		heightD.setBounds(hBoundsLeft, hBoundsTop, hBoundsRight, hBoundsBottom);
		heightD.draw(canvas);
		
		// Publishes the line's horizontal span and the handle's vertical bounds to LatinIME as the
		// height handle's hit range, refreshed on every draw.
		LatinIME.setScaleHorizontalRange(leftInset, screenWidth - rightInset);
		LatinIME.setScaleVerticalRange(hBoundsTop, hBoundsBottom);
		
		if (!FeatureFlags.customScaleEnabled) {
			Paint textPaint = new Paint();
			UiUtils.setupPaint(textPaint);
			textPaint.setTypeface(chocolateIme.getTypeface(true));
			textPaint.setAntiAlias(true);
			textPaint.setAlpha(0);
			textPaint.setTextSize(UiUtils.dpToPx(getContext(), 17.0f));
			textPaint.setTextAlign(Paint.Align.LEFT);
			// The label is drawn at x 0, 4dp above the top line.
			float textBottom = baseY - scaleRange - 1 + keyboardOffset;
			textBottom -= UiUtils.dpToPx(context, 4.0f);
			if( heightState == 0 ) {
				textPaint.setColor(res.getColor(R.color.scale_height));
				canvas.drawText(res.getString(heightLabelIds[1]), 0, textBottom, textPaint);
			} else {
				textPaint.setColor(res.getColor(R.color.scale_height_max));
				if (heightState == 1) {
					canvas.drawText(res.getString(heightLabelIds[2]), 0, textBottom, textPaint);
				} else if (heightState == 2) {
					canvas.drawText(res.getString(heightLabelIds[0]), 0, textBottom, textPaint);
				}
			}
			textPaint.setTypeface(chocolateIme.getDefaultTypeface());
		}
	}

	private void drawWidthScales(Canvas canvas) {
		// 顺时针旋转 90 度，用于绘制宽屏 left break
		Bitmap sourceLeftH = ((BitmapDrawable)context.getResources()
	            .getDrawable(R.drawable.adjust_keyboard_height_max)).getBitmap();
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		Bitmap left_height_max = Bitmap.createBitmap(sourceLeftH, 0, 0, sourceLeftH.getWidth(),
				sourceLeftH.getHeight(), matrix, true);
		
		Bitmap sourceH = ((BitmapDrawable)context.getResources()
	            .getDrawable(R.drawable.adjust_keyboard_height)).getBitmap();
		Matrix m = new Matrix();
		m.postRotate(90);
		Bitmap left_height = Bitmap.createBitmap(sourceH, 0, 0, sourceH.getWidth(), sourceH.getHeight(), m, true);
		
		Bitmap sourceH_leftWidth_default = ((BitmapDrawable)context.getResources()
	            .getDrawable(R.drawable.adjust_keyboard_height_default)).getBitmap();
		Matrix m2 = new Matrix();
		m2.postRotate(90);
		Bitmap left_height_default = Bitmap.createBitmap(sourceH_leftWidth_default, 0, 0, sourceH_leftWidth_default.getWidth(), sourceH_leftWidth_default.getHeight(), m2, true);
		
		Resources res = getContext().getResources();
		
		boolean atWidthLimit = false;
		// Both sides switch to the max look together once the combined insets reach
		// LatinIME.getLeftWidthMax(); otherwise each side shows its default look only in state 0.
		atWidthLimit = rightInset + leftInset >= LatinIME.getLeftWidthMax() ;
		
		Drawable leftScaleD;
		if (atWidthLimit) {
			leftScaleD = new BitmapDrawable(left_height_max);
		} else {
			if (leftWidthState == 0) {
				leftScaleD = new BitmapDrawable(left_height_default);
			} else {
				leftScaleD = new BitmapDrawable(left_height);
			}
		}
		UiUtils.setupDrawable(leftScaleD);
		
		int leftHorizontalDrawableWidth = left_height_max.getWidth();
		int leftHorizontalDrawableHeight =left_height_max.getHeight();	
		
		// Lines are drawn before the handles so the handles cover them.
		drawLeftScaleLine(canvas, atWidthLimit, res);
		
		Drawable rightScaleD;
		if (atWidthLimit) {
			rightScaleD = new BitmapDrawable(left_height_max);
		}else {
			if (rightWidthState == 0) {
				rightScaleD = new BitmapDrawable(left_height_default);
			}
			else {
				rightScaleD = new BitmapDrawable(left_height);
			}
		}
		UiUtils.setupDrawable(rightScaleD);
		
		int rightHorizontalDrawableWidth = left_height_max.getWidth();
		int rightHorizontalDrawableHeight =left_height_max.getHeight();	
		
		drawRightScaleLine(canvas, atWidthLimit, res);
		
		drawLeftHandle(canvas, leftScaleD, leftHorizontalDrawableWidth, leftHorizontalDrawableHeight);
		
		drawRightHandle(canvas, rightScaleD, rightHorizontalDrawableWidth, rightHorizontalDrawableHeight);
	}
	
	/**
	 * Centres the handle on x = leftInset and vertically halfway between the top line and baseY:
	 * baseY 1000, scaleRange 600 and offset 0 give a centre of 1000 - 601/2 = 700. The published
	 * vertical hit range runs from half a handle width below the top line down to baseY.
	 */
	private int drawLeftHandle(Canvas canvas, Drawable leftHandleD, int widthDrawable, int heightDrawable)
	{
		int left = leftInset - widthDrawable / 2;
		int top = baseY - (scaleRange + 1 - keyboardOffset) / 2 - heightDrawable / 2;;
		int right = leftInset + widthDrawable / 2;
		int bottom = baseY - (scaleRange + 1 - keyboardOffset) / 2 + heightDrawable / 2;
		leftHandleD.setBounds(left, top, right, bottom);
		leftHandleD.draw(canvas);
		
		LatinIME.setLeftHandleHorizontal(left, right);
		LatinIME.setLeftHandleVertical(baseY - scaleRange - 1 + keyboardOffset + widthDrawable / 2, baseY);
		
		return widthDrawable;
	}
	
	/**
	 * Mirror of drawLeftHandle, centred on x = rightEdge - rightInset.
	 */
	private int drawRightHandle(Canvas canvas, Drawable rightHandleD, int originW, int originH)
	{
		int left = rightEdge - rightInset - originW / 2;
		int top = baseY - (scaleRange + 1 - keyboardOffset) / 2 - originH / 2;;
		int right = rightEdge - rightInset + originW / 2;
		int bottom = baseY - (scaleRange + 1 - keyboardOffset) / 2 + originH / 2;
		rightHandleD.setBounds(left, top, right, bottom);
		rightHandleD.draw(canvas);
		
		LatinIME.setRightHandleHorizontal(left, right);
		LatinIME.setRightHandleVertical(baseY - scaleRange - 1 + keyboardOffset + originW / 2, baseY);
		
		return originW;
	}
	
	private void drawLeftScaleLine(Canvas canvas, boolean atWidthLimit, Resources res)
	{
		Paint paint = new Paint();
		UiUtils.setupPaint(paint);
		paint.setStyle(Paint.Style.STROKE);
		if (atWidthLimit) {
			paint.setColor(res.getColor(R.color.scale_height_max));
		}
		else {
			if (leftWidthState == 0) {
				paint.setColor(res.getColor(R.color.scale_width_adjust));
			} else {
				paint.setColor(res.getColor(R.color.scale_height));
			}
		}
		
		Path path = new Path();
		// In the default position the line moves 1px inward from leftInset so it is not drawn on
		// the very edge.
		if (leftWidthState == 0) {
			path.moveTo(leftInset + 1, baseY - scaleRange - 1 + keyboardOffset);
			path.lineTo(leftInset + 1, baseY);
		}
		else {
			path.moveTo(leftInset, baseY - scaleRange - 1 + keyboardOffset);
			path.lineTo(leftInset, baseY);
		}
		int pathEffectWidth =  UiUtils.dpToPx(context, 8.0f);
		PathEffect effects = new DashPathEffect(new float[] { pathEffectWidth, pathEffectWidth }, 1.0f);
		paint.setPathEffect(effects);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(UiUtils.dpToPx(context, 1.0f));
		canvas.drawPath(path, paint);
	}
	
	private void drawRightScaleLine(Canvas canvas, boolean atWidthLimit, Resources res)
	{
		Paint paint = new Paint();
		UiUtils.setupPaint(paint);
		paint.setStyle(Paint.Style.STROKE);
		if(atWidthLimit) {
			paint.setColor(res.getColor(R.color.scale_height_max));
		}
		else {
			if (rightWidthState == 0) {
				paint.setColor(res.getColor(R.color.scale_width_adjust));
			} else {
				paint.setColor(res.getColor(R.color.scale_height));
			}
		}
		
		Path path = new Path();
		// Likewise, in the default position the line moves 1px left of rightEdge - rightInset.
		if (rightWidthState == 0) {
			path.moveTo(rightEdge - rightInset - 1, baseY - scaleRange - 1 + keyboardOffset);
			path.lineTo(rightEdge - rightInset - 1, baseY);
		}
		else {
			path.moveTo(rightEdge - rightInset, baseY - scaleRange - 1 + keyboardOffset);
			path.lineTo(rightEdge - rightInset, baseY);
		}
		int pathEffectWidth = UiUtils.dpToPx(context, 8.0f);
		PathEffect effects = new DashPathEffect(new float[] { pathEffectWidth, pathEffectWidth }, 1.0f);
		paint.setPathEffect(effects);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(UiUtils.dpToPx(context, 1.0f));
		canvas.drawPath(path, paint);
	}
	
	private void drawFinishButton(Canvas canvas) {
		Drawable finishD;
		finishD = getContext().getResources().getDrawable(R.drawable.btn_adjust_width_finish);
		UiUtils.setupDrawable(finishD);
		
		int fdrawableWidth = finishD.getIntrinsicWidth();
		int fdrawableHeight = finishD.getIntrinsicHeight();
	    // Centred horizontally between the insets and vertically halfway between the top line and
	    // baseY, the same centre as the side handles. The rectangle is kept in the finish fields
	    // for isInFinishButton.
	    finishLeft = (rightEdge - rightInset - leftInset) / 2 + leftInset - fdrawableWidth / 2;	    
	    finishTop = baseY - scaleRange - 1 + keyboardOffset + (scaleRange + 1 - keyboardOffset) / 2 - fdrawableHeight / 2;
	    finishRight = (rightEdge - rightInset - leftInset) / 2 + leftInset + fdrawableWidth / 2;
	    finishBottom = baseY - scaleRange - 1 + keyboardOffset + (scaleRange + 1 - keyboardOffset) / 2 + fdrawableHeight / 2;
	    
		finishD.setBounds(finishLeft, finishTop, finishRight, finishBottom);
		finishD.draw(canvas);
		
		Paint textPaint = new Paint();
		int color = getContext().getResources().getColor(R.color.white);
		color = UiUtils.setupColor(color);
		UiUtils.setupPaint(textPaint);
		textPaint.setColor(color);
		textPaint.setTypeface(chocolateIme.getDefaultTypeface());
		textPaint.setTextSize(UiUtils.dpToPx(getContext(), 17.0f));
		textPaint.setTextAlign(Paint.Align.LEFT);
		// Text is placed with fixed pixel offsets (38 left, 10 down) from the button centre, not
		// in dp, so it does not scale with density.
		canvas.drawText(getContext().getResources().getString(R.string.finish), (rightEdge - rightInset - leftInset) / 2 + leftInset - 38, baseY - scaleRange - 1 + keyboardOffset + (scaleRange + 1 - keyboardOffset) / 2 + 10, textPaint);
	}
	
	private void drawResetButton(Canvas canvas) {
		Drawable resetD;
		resetD = getContext().getResources().getDrawable(R.drawable.btn_adjust_width_reset);
		UiUtils.setupDrawable(resetD);
		
		int rdrawableWidth = resetD.getIntrinsicWidth();
		int rdrawableHeight = resetD.getIntrinsicHeight();
	    resetLeft = (rightEdge - rightInset - leftInset) / 2 + leftInset - rdrawableWidth / 2;	    
	    // Same centre as the finish button, shifted 60dp down.
	    resetTop = baseY - scaleRange - 1 + keyboardOffset + (scaleRange + 1 - keyboardOffset) / 2 + UiUtils.dpToPx(context, 60.0f) - rdrawableHeight / 2;
	    resetRight = (rightEdge - rightInset - leftInset) / 2 + leftInset + rdrawableWidth / 2;
	    resetBottom = baseY - scaleRange - 1 + keyboardOffset + (scaleRange + 1 - keyboardOffset) / 2 + UiUtils.dpToPx(context, 60.0f) + rdrawableHeight / 2;
	    
		resetD.setBounds(resetLeft, resetTop, resetRight, resetBottom);
		resetD.draw(canvas);
		
		Paint textPaint = new Paint();
		int color = getContext().getResources().getColor(R.color.white);
		color = UiUtils.setupColor(color);
		UiUtils.setupPaint(textPaint);
		textPaint.setColor(color);
		textPaint.setTypeface(chocolateIme.getDefaultTypeface());
		textPaint.setTextSize(UiUtils.dpToPx(getContext(), 12.0f));
		textPaint.setTextAlign(Paint.Align.LEFT);
		// Text offsets here are 40px left and 8px down from the reset button's centre.
		canvas.drawText(getContext().getResources().getString(R.string.adjust_reset_default), (rightEdge - rightInset - leftInset) / 2 + leftInset - 40, baseY - scaleRange - 1 + keyboardOffset + UiUtils.dpToPx(context, 60.0f) + (scaleRange + 1 - keyboardOffset) / 2 + 8, textPaint);
	}

	public boolean isInFinishButton(float x, float y)
	{
		// Inclusive on all edges and based on the rectangle from the last draw, so it only
		// reflects an offset change after the view has redrawn.
		return (x >= finishLeft && x <= finishRight && y >= finishTop && y <= finishBottom);
	}
	
	public boolean isInResetButton(float x, float y)
	{
		return (x >= resetLeft && x <= resetRight && y >= resetTop && y <= resetBottom);
	}
}
