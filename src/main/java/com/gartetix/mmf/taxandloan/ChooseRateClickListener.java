package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Despite the name, it opens the detail screen.
 */
final class ChooseRateClickListener implements android.view.View.OnClickListener{
    final LoanFragment_ fragment;

    ChooseRateClickListener(LoanFragment_ lcf_){
        fragment = lcf_;
    }

    public final void onClick(View view){
        fragment.openDetail();
    }
}
