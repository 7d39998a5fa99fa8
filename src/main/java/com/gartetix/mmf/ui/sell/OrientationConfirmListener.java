package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

/**
 * Shows the name at orientationIndex; it is set by OrientationSelectListener before confirm.
 */
class OrientationConfirmListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	OrientationConfirmListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Throws if orientationIndex is still -1, because nothing has been selected.
		activity.orientationText.setText(activity.orientationNames[activity.orientationIndex]);
	}
}
