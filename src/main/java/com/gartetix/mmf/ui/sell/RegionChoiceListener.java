/*
 * Stores the index of each entry the user taps in a single-choice region dialog in the fragment's
 * selectedRegion; the dialog stays open.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class RegionChoiceListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	RegionChoiceListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.selectedRegion = which;
	}

}
