/*
 * Stores the tapped row of the provident rate dialog; only the confirm listener applies it.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class ProvidentRateChoiceListener implements DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentRateChoiceListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.rateIndex = which;
    }
}
