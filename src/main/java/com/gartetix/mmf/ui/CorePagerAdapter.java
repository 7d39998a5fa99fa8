/*
 * Serves CoreActivity's pager straight from its fragments list, so page count and order follow
 * that list. Titles come from CoreActivity.TITLES by the same position, so TITLES needs an entry
 * for every fragment.
 */
package com.gartetix.mmf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 核心界面ViewPager适配器
 *
 */
final class CorePagerAdapter extends FragmentPagerAdapter {
  final CoreActivity activity;

  public CorePagerAdapter(CoreActivity activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  //页卡数量，即标题数量
  @Override
  public final int getCount() {
    return activity.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return activity.fragments.get(position);
  }

  //获取页卡标题
  @Override
  public final CharSequence getPageTitle(int position) {
    return CoreActivity.TITLES[position];
  }
}
