package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Clears the year choice, so calculate() and the rate dialog ask for a year again.
 */
final class YearCancelListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    YearCancelListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.yearIndex = -1;
        fragment.yearText.setText("请选择...");
    }
}
