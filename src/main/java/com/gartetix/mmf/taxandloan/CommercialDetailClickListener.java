/*
 * Forwards a tap on the commercial-loan detail button to openDetail on the fragment given at
 * construction.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class CommercialDetailClickListener 
    implements android.view.View.OnClickListener
{
    CommercialDetailClickListener(LoanFragmentOneImpl fragment)
    {
        super();
    	this.fragment = fragment;		 
    }

    @Override
    public final void onClick(View view)
    {
    	fragment.openDetail();
    }
    final LoanFragmentOneImpl fragment;
}
