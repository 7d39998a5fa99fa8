package com.gartetix.mmf.taxandloan;

import android.view.View;

/**
 * Sends a click to the activity's back handler.
 */
final class LoanActivityClickListener implements View.OnClickListener {
    final LoanActivity_ activity;

    LoanActivityClickListener(LoanActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.backButton();
    }
}
