/*
 * Keeps Admin.currentTab equal to the position of the page most recently selected in the pager and
 * logs each change. The scroll and scroll-state callbacks do nothing, so only completed selections
 * update the field.
 */
package com.gartetix.mmf.ui;

import android.support.v4.view.ViewPager;

import com.gartetix.mmf.util.LogUtil;

/**
 * 界面切换监听事件
 *
 */
final class PagerChangeListener implements ViewPager.OnPageChangeListener {
  final Admin admin;

  PagerChangeListener(Admin admin) {
    this.admin = admin;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    admin.currentTab = position;
    LogUtil.log("llll", "setOnPageChangeListener--" + String.valueOf(position));
  }
}
