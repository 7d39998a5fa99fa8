package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Cancelling drops the term choice so rate selection and calculation refuse until a term is
 * picked.
 */
final class CombinedYearCancelListener 
    implements android.content.DialogInterface.OnClickListener
{
    CombinedYearCancelListener(LoanFragmentThree fragment)
    {
        super();
    	this.fragment = fragment;	 
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // previousYearIndex is not reset, so re-picking the same year keeps the old rate.
        fragment.selectedYearIndex = -1;
        //选择取消后，年份文本就又显示为"请选择..."
        fragment.yearText.setText("请选择...");
    }

    final LoanFragmentThree fragment;
        
}
