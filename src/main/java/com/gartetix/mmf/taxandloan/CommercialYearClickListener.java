/*
 * Opens the commercial year picker by calling showYearDialog on the fragment when the year field
 * is tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class CommercialYearClickListener 
    implements android.view.View.OnClickListener
{
    CommercialYearClickListener(LoanFragmentOneImpl fragment)
    {
        super();
        this.fragment = fragment;	 
    }

    @Override
    public final void onClick(View view)
    {
    	fragment.showYearDialog();
    }
    final LoanFragmentOneImpl fragment;	
}
