/*
 * Click handler for one tab of a PagerSlidingTabStrip; it switches the strip's ViewPager to that
 * tab's fixed index.
 */
package com.gartetix.mmf.view;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

	private final int tabIndex;

	final PagerSlidingTabStrip tabStrip;

	TabClickListener(PagerSlidingTabStrip tabStrip, int tabIndex) {
		this.tabStrip = tabStrip;
		this.tabIndex = tabIndex;
	}

	public final void onClick(View v) {
		this.tabStrip.pager.setCurrentItem(this.tabIndex);
	}

}
