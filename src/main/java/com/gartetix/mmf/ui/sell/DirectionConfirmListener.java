/*
 * Confirm handler for the direction dialog: it closes the dialog and, only when
 * fragment.selectedDirection is zero or more, shows the matching directionNames entry in
 * directionLabel, so a negative index keeps the old text.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

final class DirectionConfirmListener implements DialogInterface.OnClickListener {

    final SellFragment fragment;
    
    DirectionConfirmListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.selectedDirection >= 0) {
            fragment.directionLabel.setText(fragment.directionNames[fragment.selectedDirection]);

        }
    }
}
