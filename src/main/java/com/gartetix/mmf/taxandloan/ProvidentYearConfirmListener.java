/*
 * Commits the provident year choice on confirm, shows its label and stores it as lastYearIndex.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class ProvidentYearConfirmListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentYearConfirmListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // nothing chosen yet
        if (fragment.yearIndex == -1) {
            return;
        }
        // A different year makes the old rate invalid, so index 1 changed to 3 clears the rate;
        // the same year keeps it.
        if (fragment.yearIndex != fragment.lastYearIndex) {
            fragment.rateIndex = -1;
            fragment.rateText.setText("请选择...");
            fragment.rateValueText.setText("0");
        }
        fragment.yearText.setText(fragment.yearLabels[fragment.yearIndex]);
        fragment.lastYearIndex = fragment.yearIndex;
    }
}
