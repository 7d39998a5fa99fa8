/*
 * Forwards any click on its view to callPhone of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailCallClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;

	HouseDetailCallClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callPhone();
	}
}
