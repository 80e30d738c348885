/*
 * Supplies the launcher's pager: page 0 is the welcome fragment and every later page is the
 * settings fragment. The page count comes from the titles array, and the titles and icons are read
 * by position.
 */
package com.brinotro.chocolateime.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brinotro.chocolateime.fragment.SettingFragment;
import com.brinotro.chocolateime.fragment.WelcomeHomeFragment;

/**
 * The launcher's tabs: a title and an icon each.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Both arrays are indexed by page position; titles.length sets the page count, so icons must
	 * be at least as long.
	 */
	private final String[] titles;
	private final Drawable[] icons;

	public TabFragmentPagerAdapter(FragmentManager manager, String[] titles, Drawable[] icons) {
		super(manager);
		this.titles = titles;
		this.icons = icons;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 gets the settings fragment, so a third title would show that
		// fragment again.
		if (position == 0) {
			return WelcomeHomeFragment.getInstance();
		}
		return SettingFragment.getInstance();
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	public Drawable getIcon(int position) {
		return icons[position];
	}
}
