/*
 * Forwards a view click to the activity's showRegionPicker method; the activity reference is its
 * only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class RegionPickerClickListener implements View.OnClickListener {
  RegionPickerClickListener(com.gartetix.mmf.ui.sell.SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.showRegionPicker();
  }

  final SellOneActivity_ activity;
}
