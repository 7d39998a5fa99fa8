/*
 * Opens the orientation dialog by calling showOrientationDialog on the held first-step activity
 * when clicked.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneOrientationClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneOrientationClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showOrientationDialog();
	}
}
