package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * Confirm button; sends the take-down request with the chosen reason.
 */
final class ReasonConfirmListener implements DialogInterface.OnClickListener {
    final DownReasonCallback callback;

    ReasonConfirmListener(DownReasonCallback downReasonCallback) {
        this.callback = downReasonCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 means no reason picked, so no request is sent.
        if (this.callback.house.communityIndex != -1) {
            com.lidroid.xutils.c.f mParams = new com.lidroid.xutils.c.f();
            mParams.a("uid", this.callback.house.userId);
            mParams.a("id", this.callback.house.houseId);
            // Sends the reason text, not its index.
            mParams.a("reason", this.callback.house.pageTitles[this.callback.house.communityIndex]);
            this.callback.house.takeDownHouse(mParams);
        }
    }
}
