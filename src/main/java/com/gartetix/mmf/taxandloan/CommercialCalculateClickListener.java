/*
 * Forwards a tap on the commercial-loan calculate button to the calculate method of the fragment
 * given at construction.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class CommercialCalculateClickListener 
    implements android.view.View.OnClickListener
{
    CommercialCalculateClickListener(LoanFragmentOneImpl fragment)
    {
        super();
       this.fragment = fragment;	
    }

    @Override
    public final void onClick(View view)
    {
    	fragment.calculate();
    }
    final LoanFragmentOneImpl fragment;
}
