/*
 * Forwards a view click to the activity's showStreetPicker method; the activity reference is its
 * only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class StreetPickerClickListener implements View.OnClickListener {
  StreetPickerClickListener(com.gartetix.mmf.ui.sell.SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.showStreetPicker();
  }

  final SellOneActivity_ activity;
}
