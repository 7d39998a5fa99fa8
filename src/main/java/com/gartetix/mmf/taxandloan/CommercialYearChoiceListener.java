/*
 * Records the tapped row of the commercial year dialog; the label and the rate reset are applied
 * only by the confirm listener.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class CommercialYearChoiceListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialYearChoiceListener(LoanFragmentOne fragment)
    {
        super();
    	this.fragment = fragment;		 
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
     	fragment.selectedYearIndex = which;
    }
    
    final LoanFragmentOne fragment;
}
