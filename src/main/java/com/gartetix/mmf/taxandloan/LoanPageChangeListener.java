/*
 * Records the selected ViewPager page index in the activity's selectedTab and logs it; the scroll
 * callbacks do nothing.
 */
package com.gartetix.mmf.taxandloan;

import android.support.v4.view.ViewPager;

import com.gartetix.mmf.util.LogUtil;

final class LoanPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoanActivity activity;

    LoanPageChangeListener(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Runs each time a page becomes selected, keeping selectedTab in step with the pager.
        activity.selectedTab = position;
        LogUtil.log("llll", "setOnPageChangeListener--" + String.valueOf(position));
    }
}
