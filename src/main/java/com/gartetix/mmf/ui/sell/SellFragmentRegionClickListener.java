/*
 * Click handler that forwards every click to SellFragment_.showRegionDialog(), whichever view was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentRegionClickListener implements View.OnClickListener {

    final SellFragment_ fragment;

    SellFragmentRegionClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showRegionDialog();
    }
}
