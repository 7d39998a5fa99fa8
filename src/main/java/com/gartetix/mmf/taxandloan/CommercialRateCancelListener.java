/*
 * Handles the cancel button of the commercial rate dialog by setting the rate index back to -1,
 * restoring the placeholder prompt and showing a rate value of 0.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class CommercialRateCancelListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialRateCancelListener(LoanFragmentOne fragment)
    {
        super();
        this.fragment = fragment;		 
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	fragment.selectedRateIndex = -1;
    	fragment.rateText.setText("请选择...");
    	fragment.rateValueText.setText("0");
    }
    final LoanFragmentOne fragment;
}
