package com.gartetix.mmf.ui.sell;

import android.view.View;

/**
 * Passes a click on to the activity's next step handler.
 */
final class NextClickListener implements View.OnClickListener {
	final UploadHouseTwoActivity_ activity;

	NextClickListener(UploadHouseTwoActivity_ acti) {
		this.activity = acti;
	}

	@Override
	public final void onClick(View view) {
		activity.onNextClick();
	}

}
