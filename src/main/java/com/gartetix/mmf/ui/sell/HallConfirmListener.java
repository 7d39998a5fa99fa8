/*
 * The confirm button of the hall dialog closes it and opens the bathroom dialog, the next step in
 * the house-type chain.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class HallConfirmListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HallConfirmListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showBathroomDialog();
	}
}
