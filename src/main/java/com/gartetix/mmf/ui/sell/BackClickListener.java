/*
 * Forwards a view click to the activity's onBackClicked handler and holds no state except that
 * activity reference.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  BackClickListener(com.gartetix.mmf.ui.sell.SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackClicked();
  }

  final SellOneActivity_ activity;
}
