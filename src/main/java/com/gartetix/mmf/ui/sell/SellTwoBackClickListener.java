/*
 * Relays a click on the second step's back control to onSaveClick on the held activity; nothing
 * else happens.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellTwoBackClickListener implements OnClickListener {

	final SellTwoActivity_ activity;

	SellTwoBackClickListener(SellTwoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onSaveClick();
	}
}
