package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted term; the confirm button decides whether it takes effect.
 */
final class CombinedYearChoiceListener
		implements android.content.DialogInterface.OnClickListener {
	CombinedYearChoiceListener(LoanFragmentThree fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.selectedYearIndex = which;
	}

	final LoanFragmentThree fragment;

}
