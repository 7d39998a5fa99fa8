/*
 * Records the tapped room-count item as roomIndex, the first of the three indexes the house-type
 * dialogs fill.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class RoomSelectListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	RoomSelectListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.roomIndex = which;
	}
}
