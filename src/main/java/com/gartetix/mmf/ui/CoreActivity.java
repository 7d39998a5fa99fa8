/*
 * Hosts a tab strip over a view pager of fragments. setupPages creates the buy, service and sell
 * fragments, puts the first two in the fragments list, attaches a pager adapter built from this
 * activity, and links the indicator to the pager. It then opens the page named by the "page" extra
 * and, for page 1, passes the "tab" extra to the service fragment.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;
import com.gartetix.mmf.ui.buy.BuyFragment;
import com.gartetix.mmf.ui.buy.BuyFragmentWithViews;
import com.gartetix.mmf.ui.server.ServerFragment;
import com.gartetix.mmf.ui.server.ServerFragmentViews;
import com.gartetix.mmf.ui.sell.SellFragment;
import com.gartetix.mmf.ui.sell.SellFragment_;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_core)
public class CoreActivity extends BaseFragmentActivity {
	BuyFragment buyFragment;
	ServerFragment tabFragment;
	SellFragment sellFragment;
	static final String[] TITLES = { "二手房", "服务", "我要卖房" };
	private FragmentManager fragmentManager;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	@ViewById(R.id.tab_indicator)
	TabPageIndicator tabIndicator;
	@ViewById(R.id.header_layout)
	RelativeLayout headerLayout;
	@ViewById(R.id.pager)
	ViewPager viewPager;
	@ViewById(R.id.backLayout)
	RelativeLayout backButton;

	@AfterViews
	final void setupPages() {
		buyFragment = new BuyFragmentWithViews();
		tabFragment = new ServerFragmentViews();
		sellFragment = new SellFragment_();
		fragments.add(buyFragment);
		fragments.add(tabFragment);
		fragmentManager = getSupportFragmentManager();
		// A limit of 2 keeps up to two pages on each side of the current one alive, so switching
		// tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new CorePagerAdapter(this, fragmentManager));
		
		// The indicator is linked after the adapter is set, as it reads its tabs from the pager's
		// adapter.
		tabIndicator.setViewPager(viewPager);

		Intent intent = getIntent();
		int pageIndex = intent.getIntExtra("page", 0);
		viewPager.setCurrentItem(pageIndex);

		if (pageIndex == 1) {
			// Defaults are page 0, and tab 1 when the service page is opened without a tab extra.
			int serverIndex = intent.getIntExtra("tab", 1);
			tabFragment.setSelectedIndex(serverIndex);
		}
	}

	/**
	 * 点击后退按钮
	 */
	@Click(R.id.backLayout)
	final void onBackClick() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected final void initPage() {
	}
}
