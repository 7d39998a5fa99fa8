/*
 * Forwards a click on the back control to onBackClick of the held first-step activity, nothing
 * more.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneBackClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneBackClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackClick();
	}
}
