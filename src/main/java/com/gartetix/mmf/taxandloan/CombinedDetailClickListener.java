package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the detail screen for the last calculation.
 */
final class CombinedDetailClickListener implements android.view.View.OnClickListener{
    final LoanFragment_ fragment;

    CombinedDetailClickListener(LoanFragment_ fragment){
        this.fragment = fragment;
    }

    public final void onClick(View view){
        fragment.openDetail();
    }
}
