package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Opens the rate dialog when the rate field is clicked.
 */
final class CombinedRateClickListener implements android.view.View.OnClickListener{

	final LoanFragmentThree_ fragment;

    CombinedRateClickListener(LoanFragmentThree_ fragment){
        this.fragment = fragment;
    }

    public final void onClick(View view){
        fragment.showRateDialog();
    }
    
}
