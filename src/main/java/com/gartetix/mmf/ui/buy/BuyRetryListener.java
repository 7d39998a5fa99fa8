/*
 * Retry button of the error pane: shows the loading pane again and repeats loadHouses with the
 * same page and filters.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

/**
 * 重试按钮监听器
 */
final class BuyRetryListener implements View.OnClickListener{
    final BuyFragment fragment;

    BuyRetryListener(BuyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.stateView.setViewState(ViewState.LOADING);
        this.fragment.loadHouses();
    }
}
