/*
 * Relabels FirstActivity's enter button as pages of its pager are selected: the third page, at
 * position 2, gets the start label and every other page gets the skip label. The scroll callbacks
 * do nothing.
 */
package com.gartetix.mmf.ui;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听
 *
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
  final FirstActivity activity;

  PageChangeListener(FirstActivity activity) {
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
    //第三个页面
    if (position == 2) {
      activity.enterButton.setText("立刻体验");
    }
    //其他页面
    else {
      activity.enterButton.setText("跳过");
    }
  }
}
