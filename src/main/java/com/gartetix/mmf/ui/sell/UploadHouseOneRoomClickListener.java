/*
 * Starts the chained house-type selection by calling showRoomDialog on the held first-step
 * activity.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneRoomClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneRoomClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showRoomDialog();
	}
}
