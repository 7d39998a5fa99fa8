/*
 * Forwards a tap on the provident-fund calculate button to the fragment's calculate method.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class ProvidentCalculateClickListener implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    ProvidentCalculateClickListener(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.calculate();
    }
}
