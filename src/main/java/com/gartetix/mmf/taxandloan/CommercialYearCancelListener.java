/*
 * Handles cancel in the commercial year dialog by setting the year index to -1 and showing the
 * placeholder prompt in the year field.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class CommercialYearCancelListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialYearCancelListener(LoanFragmentOne fragment)
    {
        super();
        this.fragment = fragment;		  
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	fragment.selectedYearIndex = -1;
    	fragment.yearText.setText("请选择...");
    }
    final LoanFragmentOne fragment;
}
