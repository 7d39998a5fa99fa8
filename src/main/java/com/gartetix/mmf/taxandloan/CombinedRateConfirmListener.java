package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Loan;
import com.gartetix.mmf.util.LogUtil;

/**
 * Dialog callback that applies the chosen rate table to the combined-loan form.
 */
final class CombinedRateConfirmListener implements android.content.DialogInterface.OnClickListener{
    final LoanFragmentThree fragment;

    CombinedRateConfirmListener(LoanFragmentThree lcf){
        fragment = lcf;
    }

    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        // nothing chosen yet
        if (fragment.selectedRateIndex == -1)
            return;
        fragment.rateText.setText(fragment.rateOptions[fragment.selectedRateIndex]);
        // Converts the zero-based year choice to years, e.g. index 4 means 5 years.
        int i = fragment.selectedYearIndex + 1;
        Loan rate = fragment.loans.get(fragment.selectedRateIndex);
        double daikuan1;
        // Commercial rate tiers: 1 year, up to 3, up to 5, otherwise the 10-year rate.
        if(i == 1)
            daikuan1 = rate.getDaikuan1();
        else if((i > 1) && (i <= 3))
            daikuan1 = rate.getDaikuan3();
        else if((i > 3) && (i <= 5))
            daikuan1 = rate.getDaikuan5();
        else
            daikuan1 = rate.getDaikuan10();
        fragment.commercialRate = daikuan1;
        double gongjijin5;
        // Fund rate has two tiers only: up to 5 years, or longer.
        if(i > 5)
            gongjijin5 = rate.getGongjijin10();
        else
            gongjijin5 = rate.getGongjijin5();
        fragment.providentRate = gongjijin5;
        LogUtil.log("llll", "gongjijinlilv" + String.valueOf(gongjijin5));
        LogUtil.log("llll", "shangdaililv" + String.valueOf(daikuan1));
        // Rates are stored as fractions and shown as percentages, e.g. 0.049 displays as 4.9.
        fragment.commercialRateValueText.setText((new StringBuilder(String.valueOf(LoanFragmentThree.roundToTwoDecimals(daikuan1 * 100D)))).toString());
        fragment.providentRateValueText.setText((new StringBuilder(String.valueOf(LoanFragmentThree.roundToTwoDecimals(gongjijin5 * 100D)))).toString());
    }
}
