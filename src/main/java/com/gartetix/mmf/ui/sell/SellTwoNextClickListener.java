/*
 * Forwards each click to onNextClick on the held second-step activity, which decides what comes
 * next.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellTwoNextClickListener implements OnClickListener {

	final SellTwoActivity_ activity;

	SellTwoNextClickListener(SellTwoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onNextClick();
	}
}
