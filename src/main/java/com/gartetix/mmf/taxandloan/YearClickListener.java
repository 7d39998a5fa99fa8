package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the year dialog when the year field is clicked.
 */
final class YearClickListener implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    YearClickListener(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showYearDialog();
    }
}
