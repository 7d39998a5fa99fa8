package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Routes a calculate button click to the fragment.
 */
final class CalculateClickListener2 implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    CalculateClickListener2(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.calculate();
    }
}
