package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Applies a confirmed term and clears both rate displays when the term changed.
 */
final class CombinedYearConfirmListener 
    implements android.content.DialogInterface.OnClickListener
{
    CombinedYearConfirmListener(LoanFragmentThree fragment)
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
        //如果选择年限和上一次点击年限不一致，则需要重新选择利率
        if(fragment.selectedYearIndex != fragment.previousYearIndex)
        {        	 
        	// Both parts use the same picked entry, so one reset covers them.
        	fragment.selectedRateIndex = -1;
            fragment.rateText.setText("请选择...");
            fragment.commercialRateValueText.setText("0"); 
           fragment.providentRateValueText.setText("0");
        }
           fragment.yearText.setText(fragment.yearOptions[fragment.selectedYearIndex]);
            // Remembered so that confirming the same term again keeps the rate choice.
            fragment.previousYearIndex = fragment.selectedYearIndex;
    }

    final LoanFragmentThree fragment;
}
