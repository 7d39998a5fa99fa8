/*
 * Records which bathroom choice was tapped in its dialog by storing the item index in the
 * activity's bathroomIndex; nothing is shown until the house-type confirm step.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

class BathroomSelectListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	BathroomSelectListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bathroomIndex = which;
	}
}
