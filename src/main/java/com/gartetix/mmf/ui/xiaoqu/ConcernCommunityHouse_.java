/*
 * Binds ConcernCommunityHouse's views and back button and starts it. onCreate runs the parent's
 * creation under its own notifier and then sets the layout. Every setContentView overload fires
 * onViewChanged, which finds the list and state container, attaches the back listener if the
 * button exists and calls initViews. The parent reads nothing in onCreate, so initViews looks up
 * the user itself.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcernCommunityHouse_ extends ConcernCommunityHouse
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_concern_community_house);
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
		houseListView = ((XListView) hasViews
				.findViewById(R.id.concerncommunity_house_list));
		// stateView must be assigned before initViews runs, because initViews uses it even on the
		// no-user path.
		stateView = ((MultiStateView) hasViews
				.findViewById(R.id.multi_state_view_container));
		View backView = hasViews.findViewById(R.id.title_bar_back);
		if (backView != null) {
			backView.setOnClickListener(new ConcernCommunityBackClickListener(
					this));
		}
		// Each setContentView call reaches this point, so initViews runs again on every content
		// change.
		initViews();
	}
}
