/*
 * Forwards each click to onSubmitClicked on the AdminHouse_ given at construction, whichever view
 * fired it.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class AdminHouseSaveListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseSaveListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onSubmitClicked();
    }
}
