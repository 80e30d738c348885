package com.brinotro.chocolateime;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.ThemeHelper;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.File;

/**
 * Renders the preview picture of each Chinese keyboard layout in each theme that has no cached
 * picture yet, for the keyboard-type popup and the first-run wizard.
 */
class PreloadTask implements Runnable {
	final ThemeResources resources;

	PreloadTask(ThemeResources resources) {
		this.resources = resources;
	}

	@Override
	public void run() {
		// Every theme is paired with every layout, so 3 themes and 4 layouts make 12 pictures.
		// keyboardNames must be at least as long as keyboardLayouts, as both are read at i.
		for (int theme = 0; theme < ThemeResources.themeStyles.length; theme++) {
			Context context = new ContextThemeWrapper(ChocolateIME.appContext, ThemeResources.themeStyles[theme]);
			for (int i = 0; i < ThemeResources.keyboardLayouts.length; i++) {
				// One file per layout and theme: the theme index, as text, tells the themes apart.
				String path = ThemeResources.buildImagePath("zh", ThemeResources.keyboardNames[i], true, "" + theme);
				// Only missing pictures are rendered, so a later run skips what an earlier one
				// saved.
				if (!new File(path).exists()) {
					try {
						UiUtils.saveBitmap(resources.renderLayoutToBitmap(context, ThemeResources.keyboardLayouts[i]), path);
					} catch (RuntimeException e) {
						// The popup renders a picture it does not find when it shows.
						return;
					}
				}
			}
		}
		// Reached only when every picture exists; an early return leaves the cache unmarked, so a
		// later run tries again.
		PrefUtils.setThemeIndex(ThemeHelper.getThemeSetting());
		PrefUtils.setPreviewCacheValid(true);
	}
}
