/*
 * Opens the provident rate picker through the fragment's showRateDialog when the rate field is
 * tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class ProvidentRateClickListener implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    ProvidentRateClickListener(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showRateDialog();
    }
}
