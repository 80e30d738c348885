/*
 * Walks through the feature guide. Opening it stores guide version 1, and the next button moves
 * through the four pages until its label becomes the start-use text. The wifi row stores a false
 * wifi value, and the privacy statement dialog opens and closes. A final tap on next finishes the
 * guide.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideFunctionActivityTest {

	@Test
	public void pagesWifiOptionAndPrivacyStatement() {
		GuideFunctionActivity guide = Robolectric.buildActivity(GuideFunctionActivity.class).setup().get();
		assertEquals(1, PrefUtils.getInt("guide_function_display_version"));
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_guide_function);
		TextView next = (TextView) guide.findViewById(R.id.text_guide_function_finish);
		assertEquals(4, pager.getAdapter().getCount());
		// Each tap advances one page, so after three taps the pager is on its last page, index 3.
		for (int page = 1; page < 4; page++) {
			next.performClick();
			assertEquals(page, pager.getCurrentItem());
		}
		assertEquals(guide.getString(R.string.guide_function_text_start_use), next.getText().toString());

		guide.findViewById(R.id.lin_guide_function_wifi).performClick();
		assertFalse(PrefUtils.getWifiValid(true));

		guide.findViewById(R.id.text_guide_function_user_exper).performClick();
		Dialog statement = ShadowDialog.getLatestDialog();
		assertTrue(statement.isShowing());
		statement.findViewById(R.id.btn_pop_privacy_close).performClick();
		assertFalse(statement.isShowing());

		// On the last page, next finishes the guide instead of turning a page.
		next.performClick();
		assertTrue(guide.isFinishing());
	}
}
