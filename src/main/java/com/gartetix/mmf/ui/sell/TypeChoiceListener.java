package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

/**
 * Stores the picked item index in selectedDirection.
 */
final class TypeChoiceListener implements DialogInterface.OnClickListener {

	final SellFragment fragment;

	TypeChoiceListener(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.selectedDirection = which;
	}

}
