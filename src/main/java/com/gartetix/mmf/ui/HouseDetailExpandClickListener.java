/*
 * Forwards any click on its view to toggleExpand of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailExpandClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;

	HouseDetailExpandClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleExpand();
	}
}
