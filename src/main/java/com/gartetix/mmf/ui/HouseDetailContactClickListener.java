/*
 * Forwards any click on its view to requestContact of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailContactClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;
	HouseDetailContactClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestContact();

	}
}
