/*
 * Hosts three loan calculator tabs on a ViewPager under a tab strip, with a back view that closes
 * the screen. onCreate only caches the display metrics and leaves pager setup to
 * LoanActivity_.onViewChanged.
 */
package com.gartetix.mmf.taxandloan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.view.PagerSlidingTabStrip;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(0x7f03005c)
public class LoanActivity extends BaseFragmentActivity {

	@ViewById(0x7f050060)
	PagerSlidingTabStrip tabStrip;

	@ViewById(0x7f050061)
	ViewPager viewPager;

	@ViewById(0x7f050059)
	RelativeLayout backButton;

	LoanFragmentOne commercialFragment;
	LoanCalcFragment providentFragment;
	LoanFragmentThree combinedFragment;

	DisplayMetrics displayMetrics;
	/**
	 * Starts at the first tab.
	 */
	int selectedTab = 0;
	/**
	 * Passed to LoanPagerAdapter in LoanActivity_, so this order is the tab order.
	 */
	String[] tabTitles = new String[] { "商贷", "公积金贷", "组合贷" };

	@Click(0x7f050059)
	final void backButton() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		displayMetrics = getResources().getDisplayMetrics();

	}

	@Override
	protected final void initPage() {

	}
}
