/*
 * Opens the provident year picker through the fragment's showYearDialog when the year field is
 * tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class ProvidentYearClickListener implements View.OnClickListener {
    final LoanCalcFragmentViews fragment;

    ProvidentYearClickListener(LoanCalcFragmentViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showYearDialog();
    }
}
