/*
 * Stores the index of each entry the user taps in a single-choice area dialog in the fragment's
 * selectedArea; the dialog stays open.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class AreaChoiceListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	AreaChoiceListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.selectedArea = which;
	}

}
