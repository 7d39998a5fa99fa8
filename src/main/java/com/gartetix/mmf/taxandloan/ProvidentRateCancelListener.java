/*
 * Handles cancel in the provident rate dialog: the rate index goes back to -1, the placeholder
 * prompt returns and the rate value shows 0.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class ProvidentRateCancelListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentRateCancelListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.rateIndex = -1;
        fragment.rateText.setText("请选择...");
        fragment.rateValueText.setText("0");
    }
}
