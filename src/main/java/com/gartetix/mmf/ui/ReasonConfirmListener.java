/*
 * Positive-button handler for the take-down reason dialog. It sends the user id, house id and
 * chosen reason text through AdminHouse.requestDownHouse.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;
import com.lidroid.xutils.http.RequestParams;

final class ReasonConfirmListener implements DialogInterface.OnClickListener {
    final DownReasonCallback callback;

    ReasonConfirmListener(DownReasonCallback downReasonCallback) {
        this.callback = downReasonCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 means no reason was picked, so confirming without a selection only closes the dialog.
        if (this.callback.house.downReasonIndex != -1) {
            RequestParams mParams = new RequestParams();
            mParams.addBodyParameter("uid", this.callback.house.userId);
            mParams.addBodyParameter("id", this.callback.house.houseId);
            // The index comes from ReasonSelectListener and refers to the same downReasons array
            // the dialog displayed.
            mParams.addBodyParameter("reason", this.callback.house.downReasons[this.callback.house.downReasonIndex]);
            AdminHouse.requestDownHouse(this.callback.house, mParams);
        }
    }
}
