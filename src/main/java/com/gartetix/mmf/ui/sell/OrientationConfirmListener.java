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
		// While orientationIndex is still -1, nothing has been selected and the prompt stays.
		if (activity.orientationIndex >= 0) {
			activity.orientationText.setText(activity.orientationNames[activity.orientationIndex]);
		}
	}
}
