/*
 * Calls backButton on the detail list activity when the back view is tapped.
 */
package com.gartetix.mmf.taxandloan;

import android.view.View;

final class DetailListBackClickListener implements View.OnClickListener {
    final DetailListActivity_ activity;

    DetailListBackClickListener(DetailListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.backButton();
    }
}
