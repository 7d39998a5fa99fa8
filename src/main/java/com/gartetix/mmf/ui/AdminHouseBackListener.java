/*
 * Click listener that keeps the AdminHouse_ it was built with and sends every click to its
 * onBackClicked, ignoring which view fired.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Routes this view click to onBackClicked.
 */
final class AdminHouseBackListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseBackListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackClicked();
    }
}
