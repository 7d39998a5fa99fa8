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
    // getItem only handles positions 0 to 2, so titles must not have more than three entries.
    return titles.length;
  }

  //获取fragment
  @Override
  public final Fragment getItem(int position) {
    // Fragments are cached on admin, so each position always yields the same instance, and its
    // "type" argument equals the position.
    Fragment result = null;
    HouseListFragmentWithViews newFragment1 = null;
    Bundle args1 = null;

    // FragmentPagerAdapter calls getItem only when its manager does not already hold the fragment
    // for this position.
    switch (position) {
      case 0:
        if (admin.reviewFragment == null) {
          newFragment1 = new HouseListFragmentWithViews();
          args1 = new Bundle();
          args1.putString("type", "0");
          newFragment1.setArguments(args1);
          admin.reviewFragment = newFragment1;
        }

        result = admin.reviewFragment;
        break;
      case 1:
        if (admin.onlineFragment == null) {
          newFragment1 = new HouseListFragmentWithViews();
          args1 = new Bundle();
          args1.putString("type", "1");
          newFragment1.setArguments(args1);
          admin.onlineFragment = newFragment1;
        }

        result = admin.onlineFragment;
        break;
      case 2:
        if (admin.historyFragment == null) {
          newFragment1 = new HouseListFragmentWithViews();
          args1 = new Bundle();
          args1.putString("type", "2");
          newFragment1.setArguments(args1);
          admin.historyFragment = newFragment1;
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
