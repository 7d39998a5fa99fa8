/*
 * Binds IntroCommunity's pager, builds its three pages and handles the back key on very old
 * platforms. onCreate runs the parent's creation under its own notifier, then sets the layout; the
 * resulting view notification fills the fragment list and attaches the adapter. The list order is
 * the page order.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.FirstFragment;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntroCommunity_ extends IntroCommunity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_community_intro);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the platform does not route the back key to onBackPressed, so a first
		// press (repeat count 0) is forwarded by hand; the event still goes to super in every
		// case.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		viewPager = ((ViewPager) hasViews.findViewById(R.id.container));

		// Each run appends three fragments to the shared list, so a second setContentView would
		// leave six entries.
		fragments.add(new FirstFragment());
		fragments.add(new ImageFragment());
		fragments.add(new SearchEntryFragment());

		pagerAdapter = new IntroPagerAdapter(this, 
				getSupportFragmentManager());
		// A limit of 2 keeps up to two pages on each side alive; with three pages, from page 0
		// both pages 1 and 2 stay loaded, so none is destroyed while swiping.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);

	}
}
