/*
 * Reload handler for the phone list. It switches the state view to LOADING before calling
 * loadPhoneList, so the loading view shows while the request runs.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class HousePhoneRetryClickListener implements View.OnClickListener {
	final HousePhoneActivity activity;

	HousePhoneRetryClickListener(HousePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.stateView.setViewState(ViewState.LOADING);
		this.activity.loadPhoneList();
	}

}
