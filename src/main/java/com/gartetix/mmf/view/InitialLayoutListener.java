/*
 * One-shot global-layout callback. After the tab strip's first layout it unregisters itself, then
 * scrolls the strip to the pager's current item so the selected tab is shown.
 */
package com.gartetix.mmf.view;

import android.view.ViewTreeObserver;

final class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
    InitialLayoutListener(PagerSlidingTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	final PagerSlidingTabStrip tabStrip;

	@SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
        tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // 初始化时定位到当前选中项
        tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
        PagerSlidingTabStrip.scrollToTab(tabStrip, tabStrip.currentPosition, 0);
    }
}
