/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager. While pages scroll, it records position
 * and offset, scrolls the strip and redraws. When scrolling goes idle it snaps to the current
 * item, and when a page is selected it restyles the tabs. Each event is then passed on to the
 * delegate listener if one is set.
 */
package com.gartetix.mmf.view;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final PagerSlidingTabStrip tabStrip;

	PageChangeListener(PagerSlidingTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	public final void onPageScrollStateChanged(int state) {

		if (state == ViewPager.SCROLL_STATE_IDLE) {
			PagerSlidingTabStrip.scrollToTab(this.tabStrip,
					this.tabStrip.pager.getCurrentItem(), 0);
		}
		if (this.tabStrip.delegatePageListener != null) {
			this.tabStrip.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		this.tabStrip.currentPosition = position;
		this.tabStrip.currentPositionOffset = positionOffset;
		// The pixel offset is that fraction of the current tab's width: offset 0.5 on a 200-pixel
		// tab passes 100.
		PagerSlidingTabStrip.scrollToTab(this.tabStrip, position,
				(int) (positionOffset * this.tabStrip.tabsContainer
						.getChildAt(position).getWidth()));
		this.tabStrip.invalidate();
		if (this.tabStrip.delegatePageListener != null) {
			this.tabStrip.delegatePageListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	public final void onPageSelected(int position) {
		this.tabStrip.selectedPosition = position;
		this.tabStrip.updateTabStyles();
		if (this.tabStrip.delegatePageListener != null) {
			this.tabStrip.delegatePageListener.onPageSelected(position);
		}
	}
}
