package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * Remembers the tapped reason's index in downReasonIndex.
 */
final class ReasonSelectListener implements DialogInterface.OnClickListener {
    final DownReasonCallback callback;

    ReasonSelectListener(DownReasonCallback downReasonCallback) {
        this.callback = downReasonCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Must stay within downReasons bounds for the confirm step.
        this.callback.house.downReasonIndex = which;
    }
}
