/*
 * Forwards a view click to the activity's showFloorPicker method; the activity reference is its
 * only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class FloorPickerClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  FloorPickerClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    this.activity.showFloorPicker();
  }
}
