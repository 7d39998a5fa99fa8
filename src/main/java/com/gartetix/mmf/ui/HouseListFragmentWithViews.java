/*
 * Subclass of HouseListFragment that keeps its inflated root view and binds its child views
 * through an OnViewChangedNotifier. onCreate registers this fragment as a listener on its own
 * notifier. After onViewCreated, that notifier calls onViewChanged, which looks up stateView and
 * listView and then calls setUpViews. findViewById searches only the root view and returns null
 * while no view exists.
 */
package com.gartetix.mmf.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.listview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseListFragmentWithViews extends HouseListFragment implements HasViews, OnViewChangedListener {

	private View rootView;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	
	@Override
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration goes to whichever notifier is current, so this fragment's notifier is
		// swapped in for the registration and the super call, and the previous one is put back
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Falls back to inflating fragment_buy when the superclass returns no view; attachToRoot
		// is false because the fragment framework adds the view to the container itself.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_buy, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Cleared so findViewById returns null between onDestroyView and the next onCreateView.
		rootView = null;
		super.onDestroyView();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		stateView = ((MultiStateView) hasViews.findViewById(R.id.stateView));
		listView = ((XListView) hasViews.findViewById(R.id.xListView));
		setUpViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires only after super.onViewCreated, when rootView is already set, so the lookups in
		// onViewChanged can find the views.
		notifier.notifyViewChanged(this);
	}
}
