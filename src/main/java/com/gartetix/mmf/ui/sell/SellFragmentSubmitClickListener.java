/*
 * Click handler that forwards every click to SellFragment_.submitHouse(), whichever view was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentSubmitClickListener implements View.OnClickListener {

    final SellFragment_ fragment;

    SellFragmentSubmitClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitHouse();
    }
}
