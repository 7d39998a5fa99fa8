/*
 * Forwards a view click to the activity's showRoomPicker method; the activity reference is its
 * only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class RoomPickerClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  RoomPickerClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.showRoomPicker();
  }
}
