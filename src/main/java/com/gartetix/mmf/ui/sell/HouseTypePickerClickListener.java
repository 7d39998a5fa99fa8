/*
 * Forwards a view click to the activity's showHouseTypePicker method; the activity reference is
 * its only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class HouseTypePickerClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  HouseTypePickerClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showHouseTypePicker();
  }
}
