package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted rate entry; the confirm handler applies it to both parts.
 */
final class CombinedRateChoiceListener implements DialogInterface.OnClickListener
{
	CombinedRateChoiceListener(LoanFragmentThree loanFragmentThree) {
		super();
		this.fragment = loanFragmentThree;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		fragment.selectedRateIndex = index;
	}
	final LoanFragmentThree fragment;
    
}
