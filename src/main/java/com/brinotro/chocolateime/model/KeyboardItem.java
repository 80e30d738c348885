package com.brinotro.chocolateime.model;

import com.brinotro.chocolateime.ThemeResources;

/**
 * A keyboard offered in the keyboard-type popup: its preview layout, its name, its language
 * ("zh" or "en"), an optional type icon, and where its preview picture is cached for the theme.
 */
public class KeyboardItem {

	private final int layoutId;
	private final String name;
	private final String language;
	private final String previewKey;
	private final int iconId;
	/**
	 * Only dark and theme change, through updateTheme; the rest is fixed for the item.
	 */
	private boolean dark;
	private int theme;

	public KeyboardItem(int layoutId, String name, String language, String previewKey, boolean dark, int theme, int iconId) {
		this.layoutId = layoutId;
		this.name = name;
		this.language = language;
		this.previewKey = previewKey;
		this.dark = dark;
		this.theme = theme;
		this.iconId = iconId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public String getName() {
		return name;
	}

	public boolean isChinese() {
		// Any other language, null included, counts as not Chinese.
		return "zh".equals(language);
	}

	public int getIconId() {
		return iconId;
	}

	/** The cached preview: the keyboard's picture for the theme, and for night mode. */
	public String getPreviewPath() {
		// For example, theme 3 gives the suffix "3_night" in night mode and "3" by day.
		return ThemeResources.buildImagePath(language, previewKey, true, theme + (dark ? "_night" : ""));
	}

	public void updateTheme(boolean dark, int theme) {
		this.dark = dark;
		this.theme = theme;
	}
}
