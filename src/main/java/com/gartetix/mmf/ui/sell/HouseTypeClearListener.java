/*
 * Puts roomIndex, hallIndex and bathroomIndex back to -1 and shows the prompt text again, wiping
 * any house type chosen so far.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class HouseTypeClearListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HouseTypeClearListener(UploadHouseOneActivity activity) {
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
