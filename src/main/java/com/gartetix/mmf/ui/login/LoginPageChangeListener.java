/*
 * Records the newly selected login page index in the activity's currentTab and logs it. Scroll
 * events are ignored.
 */
package com.gartetix.mmf.ui.login;

import android.support.v4.view.ViewPager;

import com.gartetix.mmf.util.LogUtil;

final class LoginPageChangeListener implements ViewPager.OnPageChangeListener{
	final LoginActivity activity;
	
	LoginPageChangeListener(LoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Index 0 is the password login page and 1 the code login page, as built by
		// LoginPagerAdapter.getItem.
		activity.currentTab = position;
		LogUtil.log("llll", "setOnPageChangeListener--"+String.valueOf(position));
	}
}
