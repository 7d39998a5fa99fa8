package com.gartetix.mmf.ui.login;

import android.support.v4.view.ViewPager;

import com.gartetix.mmf.util.LogUtil;

final class LoginPageChangeListener implements ViewPager.OnPageChangeListener{
	final LoginActivity activity;
	
	LoginPageChangeListener(LoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentTab = arg0;
		LogUtil.log("llll", "setOnPageChangeListener--"+String.valueOf(arg0));
	}
}
