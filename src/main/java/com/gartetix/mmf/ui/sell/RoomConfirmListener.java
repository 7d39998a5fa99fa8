package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

/**
 * Moves the chained house-type selection on to the next dialog, the one for hallIndex.
 */
class RoomConfirmListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	RoomConfirmListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showHallDialog();
	}
}
