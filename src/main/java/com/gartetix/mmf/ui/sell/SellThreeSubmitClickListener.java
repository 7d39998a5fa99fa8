/*
 * Each click on the view this is attached to calls submit on the held third-step activity, with no
 * checks of its own.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreeSubmitClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreeSubmitClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.submit();
	}
}
