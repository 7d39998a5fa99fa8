/*
 * Stores the tapped row of the provident year dialog; the confirm listener applies it.
 */
package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

final class ProvidentYearChoiceListener implements android.content.DialogInterface.OnClickListener {
    final LoanCalcFragment fragment;

    ProvidentYearChoiceListener(LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.yearIndex = which;
    }
}
