/*
 * Each tap on a radio item in the hall dialog overwrites hallIndex, so only the last tap before
 * confirming counts.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

/**
 * Stores the tapped index into hallIndex.
 */
class HallSelectListener implements DialogInterface.OnClickListener {

	final UploadHouseOneActivity activity;

	HallSelectListener(UploadHouseOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.hallIndex = which;
	}
}
