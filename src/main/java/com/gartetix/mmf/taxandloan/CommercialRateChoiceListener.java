/*
 * Records the tapped row of the commercial rate dialog; nothing is displayed or looked up until
 * the confirm listener reads this index.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class CommercialRateChoiceListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialRateChoiceListener(LoanFragmentOne fragment)
    {
        super();
    	this.fragment = fragment;		 
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	fragment.selectedRateIndex = which;
    }
    final LoanFragmentOne fragment;
}
