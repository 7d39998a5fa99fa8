/*
 * Forwards a click on the next control to onNextClick of the held first-step activity to move the
 * form on.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneNextClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneNextClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onNextClick();
	}
}
