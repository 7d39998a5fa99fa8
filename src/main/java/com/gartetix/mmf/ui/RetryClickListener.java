/*
 * Reload handler for the house detail error view. It shows LOADING, then calls loadHouseInfo with
 * the activity's current houseId.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class RetryClickListener implements View.OnClickListener {
	final HouseDetailCallback parent;

	RetryClickListener(HouseDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.stateView.setViewState(ViewState.LOADING);
		this.parent.activity.loadHouseInfo(this.parent.activity.houseId);
	}

}
