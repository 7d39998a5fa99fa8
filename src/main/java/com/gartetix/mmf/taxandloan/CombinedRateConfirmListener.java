package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Loan;
import com.gartetix.mmf.util.LogUtil;

/**
 * Dialog callback that applies the chosen rate table to the combined-loan form.
 */
final class CombinedRateConfirmListener implements android.content.DialogInterface.OnClickListener{
    final LoanFragmentThree fragment;

    CombinedRateConfirmListener(LoanFragmentThree fragment){
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        // nothing chosen yet
        if (fragment.selectedRateIndex == -1)
            return;
        fragment.rateText.setText(fragment.rateOptions[fragment.selectedRateIndex]);
        // Converts the zero-based year choice to years, e.g. index 4 means 5 years.
        int years = fragment.selectedYearIndex + 1;
        Loan rate = fragment.loans.get(fragment.selectedRateIndex);
        double commercialRate;
        // Commercial rate tiers: 1 year, up to 3, up to 5, otherwise the 10-year rate.
        if(years == 1)
            commercialRate = rate.getDaikuan1();
        else if((years > 1) && (years <= 3))
            commercialRate = rate.getDaikuan3();
        else if((years > 3) && (years <= 5))
            commercialRate = rate.getDaikuan5();
        else
            commercialRate = rate.getDaikuan10();
        fragment.commercialRate = commercialRate;
        double providentRate;
        // Fund rate has two tiers only: up to 5 years, or longer.
        if(years > 5)
            providentRate = rate.getGongjijin10();
        else
            providentRate = rate.getGongjijin5();
        fragment.providentRate = providentRate;
        LogUtil.log("llll", "gongjijinlilv" + String.valueOf(providentRate));
        LogUtil.log("llll", "shangdaililv" + String.valueOf(commercialRate));
        // Rates are stored as fractions and shown as percentages, e.g. 0.049 displays as 4.9.
        fragment.commercialRateValueText.setText((new StringBuilder(String.valueOf(LoanFragmentThree.roundToTwoDecimals(commercialRate * 100D)))).toString());
        fragment.providentRateValueText.setText((new StringBuilder(String.valueOf(LoanFragmentThree.roundToTwoDecimals(providentRate * 100D)))).toString());
    }
}
