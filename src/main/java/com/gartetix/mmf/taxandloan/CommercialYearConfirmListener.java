/*
 * Commits the commercial year choice on confirm, shows its label and remembers it as the previous
 * year index.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class CommercialYearConfirmListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialYearConfirmListener(LoanFragmentOne fragment)
    {
        super();
        this.fragment = fragment;		  
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // nothing was picked in the list
        if (fragment.selectedYearIndex == -1)
        {
            return;
        }
        // The rate lookup depends on the year, so moving from index 2 to 4 clears the chosen rate,
        // while confirming the same year keeps it.
        if (fragment.selectedYearIndex != fragment.previousYearIndex)
        {
        	fragment.selectedRateIndex = -1;
            fragment. rateText.setText("请选择...");
            fragment.rateValueText.setText("0");
        }
            fragment.yearText.setText(fragment.yearOptions[fragment.selectedYearIndex]);
            fragment.previousYearIndex = fragment.selectedYearIndex;
    }
    final LoanFragmentOne fragment;
}
