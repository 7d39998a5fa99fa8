/*
 * Handles cancel in the provident year dialog: the year index becomes -1 and the year field shows
 * the placeholder prompt.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class ProvidentYearCancelListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentYearCancelListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.yearIndex = -1;
        fragment.yearText.setText("请选择...");
    }
}
