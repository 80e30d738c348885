package com.brinotro.chocolateime.menu;

/**
 * One entry of the candidate bar's scrolling menu: an icon, a label and what a tap does.
 */
public class TopListItem {

	/** What a tap on the entry does. */
	public interface TopListItemListener {
		void onClick();
	}

	public final int iconRes;
	public final String label;
	public final TopListItemListener listener;

	public TopListItem(int iconRes, String label, TopListItemListener listener) {
		this.iconRes = iconRes;
		this.label = label;
		// All fields are final, so an entry is replaced, not edited, to change it.
		this.listener = listener;
	}
}
