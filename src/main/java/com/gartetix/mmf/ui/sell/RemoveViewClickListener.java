/*
 * Removes the view given at construction from fragment.roomContainer, not the clicked view v, so
 * the control that is tapped and the view that disappears can be different views.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class RemoveViewClickListener implements View.OnClickListener {

    final SellFragment fragment;

    private final View view;

    RemoveViewClickListener(SellFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        fragment.roomContainer.removeView(view);
    }
}
