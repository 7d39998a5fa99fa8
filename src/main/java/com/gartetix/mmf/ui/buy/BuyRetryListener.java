package com.gartetix.mmf.ui.buy;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

/**
 * 重试按钮监听器
 */
final class BuyRetryListener implements View.OnClickListener{
    /**
     * Despite its name, this field holds the fragment.
     */
    final BuyFragment activity;

    BuyRetryListener(BuyFragment fragment)
    {
        this.activity = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The retry keeps the current page value, so it resends the request that failed.
        this.activity.stateView.setViewState(ViewState.LOADING);
        this.activity.loadHouses();
    }
}
