/*
 * Hands a click on the community field to onChooseCommunityClick of the held first-step activity.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class UploadHouseOneCommunityClickListener implements OnClickListener {

	final UploadHouseOneActivity_ activity;

	UploadHouseOneCommunityClickListener(UploadHouseOneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onChooseCommunityClick();
	}
}
