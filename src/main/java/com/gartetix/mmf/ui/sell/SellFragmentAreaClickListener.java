/*
 * Click handler that forwards every click to SellFragment_.showAreaDialog(), whichever view was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentAreaClickListener implements View.OnClickListener {

    final SellFragment_ fragment;

    SellFragmentAreaClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAreaDialog();
    }
}
