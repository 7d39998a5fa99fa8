/*
 * Click listener that, on every click, asks the AdminHouse_ it was built with to
 * showDirectionDialog. The clicked view is not consulted.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class AdminHouseDirectionListener implements View.OnClickListener {
    final AdminHouse_ activity;

    AdminHouseDirectionListener(AdminHouse_ adminHouse_) {
        this.activity = adminHouse_;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showDirectionDialog();
    }
}
