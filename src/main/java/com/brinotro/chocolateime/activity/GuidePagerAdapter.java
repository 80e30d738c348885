/*
 * Serves a fixed list of prebuilt views to a ViewPager: each view is itself its page's key, added
 * when the pager asks for it and removed when the pager drops it.
 */
package com.brinotro.chocolateime.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The guide's pages: one view each, added to the pager while shown.
 */
public class GuidePagerAdapter extends PagerAdapter {
	final GuideFunctionActivity activity;
	/**
	 * A raw list; each element is cast to View when used.
	 */
	private ArrayList pageViews;

	public GuidePagerAdapter(GuideFunctionActivity activity, ArrayList pageViews) {
		super();
		this.activity = activity;
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each view is its own key, so matching is by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pageViews.get(position);
		// The same view object returns whenever its page comes back, so it must first have been
		// removed, which destroyItem does.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
