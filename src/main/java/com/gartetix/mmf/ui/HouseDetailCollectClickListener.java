/*
 * Forwards any click on its view to toggleCollect of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailCollectClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;
	HouseDetailCollectClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleCollect();
	}

}
