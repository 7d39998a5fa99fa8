package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Routes this view click to onBackClicked, despite the listener name.
 */
final class AdminHouseAddListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseAddListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackClicked();
    }
}
