package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted term while the dialog is open; the confirm button decides whether it
 * takes effect.
 */
final class CommercialYearChoiceListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialYearChoiceListener(LoanFragmentOne loanfragmentone)
    {
        super();
    	fragment = loanfragmentone;		 
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
     	// Only marks the pick; year text and rate reset wait for the confirm button.
     	fragment.selectedYearIndex = i;
    }
    
    final LoanFragmentOne fragment;
}
