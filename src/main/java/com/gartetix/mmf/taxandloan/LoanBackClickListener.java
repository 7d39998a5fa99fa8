/*
 * Calls backButton on the loan activity when its back view is tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class LoanBackClickListener implements View.OnClickListener {
    final LoanActivity_ activity;

    LoanBackClickListener(LoanActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.backButton();
    }
}
