/*
 * Calls onAddImageClick on the held first-step activity whenever the add-image view is clicked.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneAddImageClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneAddImageClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onAddImageClick();
	}
}
