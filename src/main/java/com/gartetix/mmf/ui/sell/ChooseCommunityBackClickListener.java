/*
 * Forwards a click on whatever view it is set on to the activity's onBackClick.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class ChooseCommunityBackClickListener implements
		View.OnClickListener {

	final ChooseCommunity_ activity;

	ChooseCommunityBackClickListener(ChooseCommunity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackClick();
	}
}
