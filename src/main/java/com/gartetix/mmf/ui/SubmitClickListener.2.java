package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * Dialog button that starts the house submission on the activity.
 */
final class SubmitClickListener implements DialogInterface.OnClickListener {
    final AdminHouse house;

    SubmitClickListener(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.house.submitHouse();
    }
}
