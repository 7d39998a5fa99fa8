/*
 * Forwards a tap on the provident-fund detail button to the fragment's openDetail method.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class ProvidentDetailClickListener implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    ProvidentDetailClickListener(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openDetail();
    }
}
