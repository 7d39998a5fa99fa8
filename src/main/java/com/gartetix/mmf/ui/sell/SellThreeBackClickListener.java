/*
 * Passes a click on its view to onSaveClicked of the held third-step activity; the click gets no
 * other handling here.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreeBackClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreeBackClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onSaveClicked();
	}
}
