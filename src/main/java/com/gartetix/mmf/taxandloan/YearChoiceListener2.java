package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Records the highlighted term while the dialog is open; the confirm button decides whether it
 * takes effect.
 */
final class YearChoiceListener2 
    implements android.content.DialogInterface.OnClickListener
{
    YearChoiceListener2(LoanFragmentOne loanfragmentone)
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
