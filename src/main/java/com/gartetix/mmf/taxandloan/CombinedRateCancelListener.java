package com.gartetix.mmf.taxandloan;

import android.content.DialogInterface;

/**
 * Resets the rate selection; the stored commercialRate and providentRate values are left as they
 * were.
 */
final class CombinedRateCancelListener implements android.content.DialogInterface.OnClickListener {
    final LoanFragmentThree fragment;

    CombinedRateCancelListener(LoanFragmentThree fragment){
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which){
        // -1 marks no choice, so code indexing rateOptions by it must check first.
        fragment.selectedRateIndex = -1;
        fragment.rateText.setText("请选择...");
        fragment.commercialRateValueText.setText("0");
        fragment.providentRateValueText.setText("0");
    }
}
