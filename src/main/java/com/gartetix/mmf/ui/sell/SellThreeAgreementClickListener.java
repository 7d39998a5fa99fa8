/*
 * Click handler for the agreement control on the third sell step; each click calls openAgreement
 * on the held activity.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreeAgreementClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreeAgreementClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openAgreement();
	}
}
