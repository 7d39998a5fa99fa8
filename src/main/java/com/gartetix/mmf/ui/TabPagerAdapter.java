/*
 * Serves FirstActivity's pager straight from its fragments list, so page count and order follow
 * that list. Unlike the other pager adapters, it supplies no page titles.
 */
package com.gartetix.mmf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 导航页面适配器
 *
 */
final class TabPagerAdapter extends FragmentPagerAdapter {
  final FirstActivity activity;

  public TabPagerAdapter(FirstActivity activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return activity.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return activity.fragments.get(position);
  }
}
