/*
 * Item handler for the orientation dialog's single-choice list. It records the tapped index in
 * forwardIndex, which OrientationConfirmListener applies later.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final AdminHouse house;

    SingleChoiceListener(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.house.forwardIndex = which;
    }
}
