package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the loan term picker.
 */
final class CombinedYearClickListener implements android.view.View.OnClickListener{
    final LoanFragmentThree_ fragment;

    CombinedYearClickListener(LoanFragmentThree_ fragment){
        this.fragment = fragment;
    }

    public final void onClick(View view){
        fragment.showYearDialog();
    }
}
