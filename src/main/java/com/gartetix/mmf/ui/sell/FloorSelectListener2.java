package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

/**
 * Stores the tapped index as bathroomIndex; nothing is shown until confirm.
 */
class FloorSelectListener2 implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	FloorSelectListener2(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bathroomIndex = which;
	}
}
