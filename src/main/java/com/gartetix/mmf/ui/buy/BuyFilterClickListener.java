package com.gartetix.mmf.ui.buy;

import android.view.View;

/**
 * Forwards filter button clicks to onFilterClick on the fragment.
 */
final class BuyFilterClickListener implements View.OnClickListener {
    final BuyFragmentWithViews fragment;

    BuyFilterClickListener(BuyFragmentWithViews paramBuyFragmentWithViews) {
        this.fragment = paramBuyFragmentWithViews;
    }

    @Override
    public final void onClick(View paramView) {
        fragment.onFilterClick();
    }
}
