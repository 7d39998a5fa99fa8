package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Sends the calculate button click to calculate().
 */
final class CombinedCalculateClickListener implements android.view.View.OnClickListener{
    final LoanFragmentThree_ fragment;

    CombinedCalculateClickListener(LoanFragmentThree_ fragment){
        this.fragment = fragment;
    }

    public final void onClick(View view){
        fragment.calculate();
    }
}
