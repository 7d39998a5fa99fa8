/*
 * Commits the commercial rate choice on confirm: it shows the picked label, looks up the annual
 * rate for the chosen year and rate row, and stores it on the fragment for later calculation.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class CommercialRateConfirmListener 
    implements android.content.DialogInterface.OnClickListener
{
    CommercialRateConfirmListener(LoanFragmentOne fragment)
    {
        super();
        this.fragment = fragment;		
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Dismissed before the check so the dialog closes even when no row was picked.
        dialog.dismiss();
        // nothing was picked in the list
        if (fragment.selectedRateIndex == -1)
        {
            return;
        }
        fragment.rateText.setText(fragment.rateOptions[fragment.selectedRateIndex]);
        //查找利率
      double lilv=  LoanCalcUtil.lookupRate(1,fragment.selectedYearIndex+1,fragment.getActivity(),fragment.loans.get(fragment.selectedRateIndex));
      fragment.annualRate=lilv;
    
        String chooselilvStrgln=String.valueOf(lilv*100);
         LogUtil.log("llll", "chooselilv"+String.valueOf(lilv)); 
        // Scaled to a percentage for display, so 0.049 shows as 4.9 after rounding.
        fragment.rateValueText.setText(new StringBuilder(String.valueOf(LoanFragmentOne.roundToTwoDecimals(lilv*100))).toString());
    }
    final LoanFragmentOne fragment;
}
