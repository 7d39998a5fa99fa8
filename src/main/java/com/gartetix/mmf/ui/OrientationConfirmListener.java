/*
 * Positive-button handler for the orientation dialog. It dismisses the dialog and writes the
 * chosen forwardNames entry into forwardText.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class OrientationConfirmListener implements DialogInterface.OnClickListener {
    final AdminHouse house;

    OrientationConfirmListener(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 means nothing was picked, so the label is left unchanged.
        if (this.house.forwardIndex != -1) {
            this.house.forwardText.setText(this.house.forwardNames[this.house.forwardIndex]);
        }
    }
}
