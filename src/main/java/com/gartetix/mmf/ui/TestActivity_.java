/*
 * Subclass of TestActivity that sets the activity_test layout and binds stateView once the content
 * view exists. onCreate registers this activity on its own notifier for the super call, restores
 * the previous notifier, and then sets the layout. Every setContentView override calls
 * notifyViewChanged, which leads to onViewChanged. There the MultiStateView is found and put into
 * the LOADING state.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestActivity_ extends TestActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after the notifier is restored; the override below still notifies this activity's
		// own notifier, where the listener was registered.
		setContentView(R.layout.activity_test);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		stateView = ((MultiStateView) hasViews.findViewById(R.id.stateView));
		// This requires activity_test to contain stateView; it shows LOADING as soon as the
		// content is set.
		stateView.setViewState(ViewState.LOADING);
	}
}
