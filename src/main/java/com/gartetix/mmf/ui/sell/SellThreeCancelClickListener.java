package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to submit on the activity.
 */
final class SellThreeCancelClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreeCancelClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.submit();
	}
}
