/*
 * Forwards any click on its view to onBackClicked of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailBackClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;

	HouseDetailBackClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}

}
