/*
 * Click listener that forwards every click to onDeleteClicked on the AdminHouse_ it was built
 * with, ignoring the view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class AdminHouseDeleteListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseDeleteListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onDeleteClicked();
    }
}
