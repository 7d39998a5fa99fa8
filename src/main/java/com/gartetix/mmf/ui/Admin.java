/*
 * Hosts a three-tab pager of house lists with a sliding tab strip, and finishes the activity when
 * back is clicked. onCreate caches the display metrics. Once the views are bound, initViews
 * connects the pager to an AdminPagerAdapter built from tabTitles, then connects the tab strip to
 * the pager and gives the strip a PagerChangeListener holding this activity.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.util.DisplayUtil;
import com.gartetix.mmf.view.PagerSlidingTabStrip;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.admin)
public class Admin extends BaseFragmentActivity {

	/**
	 * Tab labels in order: pending-review, listed and history houses. Their count also sets the
	 * pager's offscreen limit.
	 */
	String[] tabTitles = { "待审核房源", "已上架房源", "历史房源" };

	DisplayMetrics displayMetrics;

	@ViewById(R.id.back)
	RelativeLayout backLayout;

	@ViewById(R.id.pager)
	ViewPager viewPager;

	@ViewById(R.id.tabs)
	PagerSlidingTabStrip tabStrip;

	HouseListFragment reviewFragment;

	HouseListFragment onlineFragment;

	HouseListFragment historyFragment;

	@Override
	protected final void initPage() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		displayMetrics = getResources().getDisplayMetrics();
	}

	int currentTab = 0;

	@AfterViews
	final void initViews() {
		// With the limit equal to the tab count (3), every tab page stays alive while switching
		// instead of being rebuilt.
		viewPager.setOffscreenPageLimit(tabTitles.length);
		viewPager.setAdapter(new AdminPagerAdapter(this, getSupportFragmentManager(), tabTitles));
		// The size is 14 dp converted to pixels, so it follows screen density.
		tabStrip.setTextSize(DisplayUtil.dpToPx(context, 14));
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new PagerChangeListener(Admin.this));
	}

	@Click(R.id.back)
	final void onBackClicked() {
		this.finish();
	}
}
