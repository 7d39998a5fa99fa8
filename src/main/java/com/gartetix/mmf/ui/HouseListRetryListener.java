/*
 * Retry handler for the house list: a click shows the LOADING state and calls the fragment's
 * loadHouses again.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class HouseListRetryListener implements View.OnClickListener {

	final HouseListFragment fragment;

	HouseListRetryListener(HouseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.stateView.setViewState(ViewState.LOADING);
		fragment.loadHouses();
	}
}
