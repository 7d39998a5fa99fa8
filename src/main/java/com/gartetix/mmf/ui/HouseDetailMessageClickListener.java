/*
 * Forwards any click on its view to openMessage of HouseDetailActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HouseDetailMessageClickListener implements View.OnClickListener {
	final HouseDetailActivity_ activity;
	HouseDetailMessageClickListener(HouseDetailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openMessage();
	}

}
