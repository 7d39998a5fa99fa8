/*
 * Dialog button listener that only dismisses its own dialog. The stored AdminHouse and the button
 * index are not consulted.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final AdminHouse house;

    DismissClickListener(AdminHouse house) {
        this.house = house;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
