package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the loan term picker.
 */
final class CombinedYearClickListener implements android.view.View.OnClickListener{
    final LoanFragment_ fragment;

    CombinedYearClickListener(LoanFragment_ lcf_){
        fragment = lcf_;
    }

    public final void onClick(View view){
        fragment.showYearDialog();
    }
}
