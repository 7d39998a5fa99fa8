/*
 * Drops the bathroom, room and hall choices back to -1 and shows the house-type prompt again in
 * roomText.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class HouseTypeResetListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HouseTypeResetListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bathroomIndex = -1;
		activity.roomIndex = -1;
		activity.hallIndex = -1;
		activity.roomText.setText("选择户型");
	}
}
