package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Despite the name, it opens the rate dialog.
 */
final class CalculateClickListener implements android.view.View.OnClickListener{

	final LoanFragment_ fragment;

    CalculateClickListener(LoanFragment_ lcf_){
        fragment = lcf_;
    }

    public final void onClick(View view){
        fragment.showRateDialog();
    }
    
}
