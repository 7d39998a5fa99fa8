/*
 * Stores the index of each entry the user taps in a single-choice direction dialog in the
 * fragment's selectedDirection; the dialog stays open.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class DirectionChoiceListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	DirectionChoiceListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.selectedDirection = which;
	}

}
