/*
 * Forwards any click on its view to requestLogin of HousePhoneActivity_, keeping no state.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class HousePhoneLoginClickListener implements View.OnClickListener {
	final HousePhoneActivity_ activity;

	HousePhoneLoginClickListener(HousePhoneActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.requestLogin();
	}

}
