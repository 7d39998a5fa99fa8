/*
 * Supplies one ImageFragment per title to a ViewPager, giving each fragment its position and the
 * full title list.
 */
package com.gartetix.mmf.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gartetix.mmf.ImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 分页适配器，每页一个 ImageFragment
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
  private ArrayList<String> titles;
  private Context           context;

  public TabPagerAdapter(FragmentManager fm, Context context, List<String> data) {
    super(fm);
    titles = new ArrayList<String>();
    this.context = context;
    // Copied into a new list, so the caller's later changes to data are not seen.
    titles.addAll(data);
  }

  public int getCount() {
    return titles.size();
  }

  public Fragment getItem(int position) {
    // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
    return ImageFragment.newInstance(titles.get(position), context, position, titles);
  }
}
