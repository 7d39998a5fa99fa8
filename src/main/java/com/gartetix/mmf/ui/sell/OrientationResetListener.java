/*
 * Clears the orientation choice by setting orientationIndex to -1 and putting the orientation
 * prompt back into orientationText.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class OrientationResetListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	OrientationResetListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orientationIndex = -1;
		activity.orientationText.setText("选择朝向");
	}
}
