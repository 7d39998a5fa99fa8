/*
 * Click handler that forwards every click to SellFragment_.showDirectionDialog(), whichever view
 * was tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentDirectionClickListener implements View.OnClickListener {
    final SellFragment_ fragment;

    SellFragmentDirectionClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDirectionDialog();
    }
}
