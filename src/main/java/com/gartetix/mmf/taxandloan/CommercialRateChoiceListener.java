package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted rate entry; the lookup happens only on confirm.
 */
final class CommercialRateChoiceListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialRateChoiceListener(LoanFragmentOne loanfragmentone)
    {
        super();
    	fragment = loanfragmentone;		 
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	fragment.selectedRateIndex = i;
    }
    final LoanFragmentOne fragment;
}
