/*
 * Commits the provident rate choice on confirm: it shows the label, looks up the annual rate for
 * the chosen year and rate row, and stores it on the fragment.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class ProvidentRateConfirmListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentRateConfirmListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closing comes first, so the dialog disappears even if nothing was picked.
        dialog.dismiss();
        // nothing chosen yet
        if (fragment.rateIndex == -1) {
            return;
        }
        fragment.rateText.setText(fragment.rateLabels[fragment.rateIndex]);
        // 找出年限对应的利率
        double rate = LoanCalcUtil.lookupRate(2,
                fragment.yearIndex + 1, fragment.getActivity(), fragment.loanRates.get(fragment.rateIndex));
        // 计算结果
        fragment.annualRate = rate;
        String lilv = String.valueOf(rate * 100);
        LogUtil.log("llll", "chooselilv" + String.valueOf(rate));
        // Shown as a percentage, so 0.0325 appears as 3.25 after roundTo2; the year index passed
        // to lookupRate above is 1-based.
        fragment.rateValueText.setText(LoanCalcFragment.roundTo2(rate * 100) + "");
    }
}
