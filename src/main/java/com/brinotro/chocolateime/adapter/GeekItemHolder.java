package com.brinotro.chocolateime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a geek-mode menu row; the indicator is the switch's check box or a section's arrow. */
public class GeekItemHolder {
	public ImageView iconView;
	public TextView titleView;
	public TextView summaryView;
	/**
	 * Set on every bind, because rows are recycled between positions.
	 */
	public View indicatorView;
}
