/*
 * Forwards any click on its view to onBackClicked of HousePhoneActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HousePhoneBackClickListener implements View.OnClickListener {
	final HousePhoneActivity_ activity;

	HousePhoneBackClickListener(HousePhoneActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackClicked();
	}

}
