/*
 * Calls onBackClick on the activity, which finishes it, when the back layout is clicked.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class NoFoundBackListener implements View.OnClickListener {
    final NoFoundActivity_ activity;

    NoFoundBackListener(NoFoundActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackClick();
    }
}
