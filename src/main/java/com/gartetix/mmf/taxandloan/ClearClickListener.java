package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Despite the name, it runs calculate.
 */
final class ClearClickListener implements android.view.View.OnClickListener{
    final LoanFragment_ fragment;

    ClearClickListener(LoanFragment_ lcf_){
        fragment = lcf_;
    }

    public final void onClick(View view){
        fragment.calculate();
    }
}
