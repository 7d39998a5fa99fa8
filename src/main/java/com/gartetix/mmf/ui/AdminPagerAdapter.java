/*
 * Feeds the Admin screen's pager with three house-list fragments, one per tab, created on first
 * request and cached in fields of Admin so later calls return the same instance. Each fragment
 * gets a "type" argument of "0", "1" or "2" that matches its position. The page count comes from
 * the titles array, so titles must not have more than three entries.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 界面切换适配器
 *
 */
public final class AdminPagerAdapter extends FragmentPagerAdapter {
  final Admin admin;
  String[] titles;

  public AdminPagerAdapter(Admin admin, FragmentManager fragmentManager, String[] titles) {
    super(fragmentManager);
    this.admin = admin;
    this.titles = titles;
  }

  //页卡数量
  @Override
  public final int getCount() {
    return titles.length;
  }

  //获取fragment
  @Override
  public final Fragment getItem(int position) {
    // Stays null for any position other than 0, 1 or 2, since no case matches.
    Fragment result = null;
    HouseListFragmentWithViews fragment = null;
    Bundle args = null;

    switch (position) {
      case 0:
        // Reuses the fragment kept on Admin, so the pager and Admin share one instance per tab.
        if (admin.reviewFragment == null) {
          fragment = new HouseListFragmentWithViews();
          args = new Bundle();
          args.putString("type", "0");
          fragment.setArguments(args);
          admin.reviewFragment = fragment;
        }

        result = admin.reviewFragment;
        break;
      case 1:
        if (admin.onlineFragment == null) {
          fragment = new HouseListFragmentWithViews();
          args = new Bundle();
          args.putString("type", "1");
          fragment.setArguments(args);
          admin.onlineFragment = fragment;
        }

        result = admin.onlineFragment;
        break;
      case 2:
        if (admin.historyFragment == null) {
          fragment = new HouseListFragmentWithViews();
          args = new Bundle();
          args.putString("type", "2");
          fragment.setArguments(args);
          admin.historyFragment = fragment;
        }

        result = admin.historyFragment;
        break;
    }

    return result;
  }

  //获取页卡标题
  @Override
  public final CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
