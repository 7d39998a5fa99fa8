/*
 * Writes the chosen house type into roomText as counts of rooms, halls and bathrooms. Each
 * zero-based index is shown plus one, so indexes 2, 1 and 0 show "3室2厅1卫".
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class HouseTypeConfirmListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HouseTypeConfirmListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.roomText.setText((activity.roomIndex + 1) + "室" + (activity.hallIndex + 1) + "厅" + (activity.bathroomIndex + 1) + "卫");
	}
}
