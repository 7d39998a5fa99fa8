/*
 * Forwards clicks on the filter image to the fragment's onFilterClick, which opens the filter
 * screen seeded with the current conditions.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class BuyFilterClickListener implements View.OnClickListener {
    final BuyFragmentWithViews fragment;

    BuyFilterClickListener(BuyFragmentWithViews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onFilterClick();
    }
}
