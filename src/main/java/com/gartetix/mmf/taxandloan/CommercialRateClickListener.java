/*
 * Opens the commercial rate picker by calling showRateDialog on the fragment when the rate field
 * is tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class CommercialRateClickListener 
    implements android.view.View.OnClickListener
{
    CommercialRateClickListener(LoanFragmentOneImpl fragment)
    {
        super();
        this.fragment = fragment;		
    }

    @Override
    public final void onClick(View view)
    {
    	fragment.showRateDialog();
    }
final LoanFragmentOneImpl fragment;
	
}
