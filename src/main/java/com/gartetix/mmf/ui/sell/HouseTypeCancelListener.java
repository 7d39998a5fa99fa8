/*
 * Cancel sets all three house-type indexes back to -1 and restores the prompt text, so a later
 * confirm starts from nothing.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class HouseTypeCancelListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HouseTypeCancelListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.roomIndex = -1;
		activity.hallIndex = -1;
		activity.bathroomIndex = -1;
		activity.roomText.setText("选择户型");
	}
}
