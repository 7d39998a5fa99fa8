/*
 * Click listener that calls pickImages on the SellThreeActivity_ it was built with, once per
 * click.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.View.OnClickListener;

final class SellThreePickImagesClickListener implements OnClickListener {

	final SellThreeActivity_ activity;

	SellThreePickImagesClickListener(SellThreeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.pickImages();
	}
}
