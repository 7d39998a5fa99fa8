package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the detail screen for the last calculation.
 */
final class CombinedDetailClickListener implements android.view.View.OnClickListener{
    final LoanFragmentThree_ fragment;

    CombinedDetailClickListener(LoanFragmentThree_ fragment){
        this.fragment = fragment;
    }

    public final void onClick(View view){
        fragment.openDetail();
    }
}
