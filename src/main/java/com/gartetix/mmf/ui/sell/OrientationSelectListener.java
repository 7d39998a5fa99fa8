/*
 * Stores the tapped orientation item in orientationIndex; the text field changes only when the
 * confirm button is pressed.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class OrientationSelectListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	OrientationSelectListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orientationIndex = which;
	}
}
