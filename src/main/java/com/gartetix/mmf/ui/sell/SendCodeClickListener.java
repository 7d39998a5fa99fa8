/*
 * Forwards a click on whatever view it is set on to the activity's requestSignCode.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SendCodeClickListener implements
		View.OnClickListener {
	final UploadHouseTwoActivity_ activity;
	
	SendCodeClickListener(UploadHouseTwoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestSignCode();
	}

}
