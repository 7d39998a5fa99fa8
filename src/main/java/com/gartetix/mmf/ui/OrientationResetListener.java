/*
 * Clears the orientation choice: forwardIndex goes back to the -1 no-choice marker and forwardText
 * shows its placeholder label again.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class OrientationResetListener implements DialogInterface.OnClickListener {
    final AdminHouse house;

    OrientationResetListener(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.house.forwardIndex = -1;
        this.house.forwardText.setText("选择朝向");
    }
}
