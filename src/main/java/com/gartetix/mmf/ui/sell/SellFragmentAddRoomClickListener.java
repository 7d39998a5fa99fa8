/*
 * Click handler that forwards every click to SellFragment_.addRoom(), whichever view was tapped.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class SellFragmentAddRoomClickListener implements View.OnClickListener {

    final SellFragment_ fragment;

    SellFragmentAddRoomClickListener(SellFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addRoom();
    }
}
