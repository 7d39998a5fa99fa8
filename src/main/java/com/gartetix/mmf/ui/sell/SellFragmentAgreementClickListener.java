/*
 * Click handler that forwards every click to SellFragment_.openAgreement(), whichever view was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentAgreementClickListener implements View.OnClickListener {

    final SellFragment_ fragment;

    SellFragmentAgreementClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAgreement();
    }
}
