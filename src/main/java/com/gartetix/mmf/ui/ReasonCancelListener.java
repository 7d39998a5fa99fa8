/*
 * Negative-button handler for the take-down reason dialog. Setting downReasonIndex to -1 makes the
 * next dialog open with no reason preselected.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class ReasonCancelListener implements DialogInterface.OnClickListener {
    final DownReasonCallback callback;

    ReasonCancelListener(DownReasonCallback downReasonCallback) {
        this.callback = downReasonCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.house.downReasonIndex = -1;
    }
}
