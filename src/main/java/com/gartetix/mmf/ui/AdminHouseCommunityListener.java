/*
 * Keeps the AdminHouse_ given at construction and, on every click, calls its
 * onChooseCommunityClicked. The clicked view itself is never consulted.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Routes this view click to onChooseCommunityClicked.
 */
final class AdminHouseCommunityListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseCommunityListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onChooseCommunityClicked();
    }
}
