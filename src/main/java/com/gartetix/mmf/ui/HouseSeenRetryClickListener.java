/*
 * Reload handler for the seen list. It shows the LOADING view, then calls loadData to request the
 * list again.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class HouseSeenRetryClickListener implements View.OnClickListener {
	final HouseSeenActivity activity;

	HouseSeenRetryClickListener(HouseSeenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity .stateView.setViewState(ViewState.LOADING);
		this.activity .loadData();

	}

}
