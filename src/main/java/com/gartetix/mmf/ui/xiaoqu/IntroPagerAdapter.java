/*
 * Feeds the pager from IntroCommunity's fragments list, reading that list on every call so the
 * count and the items follow its current contents.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the community intro: one per fragment in the activity's list.
 */
final class IntroPagerAdapter extends FragmentPagerAdapter {
	final IntroCommunity activity;

	IntroPagerAdapter(IntroCommunity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// Positions index straight into the list, so valid positions run from 0 to size() - 1.
		return activity.fragments.get(position);
	}
}
