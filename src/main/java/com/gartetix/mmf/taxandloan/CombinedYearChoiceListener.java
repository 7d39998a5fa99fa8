package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted term; the confirm button decides whether it takes effect.
 */
final class CombinedYearChoiceListener
		implements android.content.DialogInterface.OnClickListener {
	CombinedYearChoiceListener(LoanFragmentThree loanfragmentthree1) {
		super();
		fragment = loanfragmentthree1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		fragment.selectedYearIndex = i;
	}

	final LoanFragmentThree fragment;

}
