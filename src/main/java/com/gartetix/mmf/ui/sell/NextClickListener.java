package com.gartetix.mmf.ui.sell;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  /**
   * Forwards the next-step click to the activity.
   */
  NextClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onNextClicked();
  }
}
