/*
 * Click handler that forwards every click to SellFragment_.pickImages(), whichever view was
 * tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentPickImagesClickListener implements View.OnClickListener {

    final SellFragment_ fragment;
    
    SellFragmentPickImagesClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pickImages();
    }
}
