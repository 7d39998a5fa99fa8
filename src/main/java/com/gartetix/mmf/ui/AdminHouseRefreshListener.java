package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Routes this view click to onChooseCommunityClicked, despite the listener name.
 */
final class AdminHouseRefreshListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseRefreshListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onChooseCommunityClicked();
    }
}
