/*
 * Forwards a view click to the activity's showDirectionPicker method; the activity is the only
 * state it holds.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class DirectionPickerClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  DirectionPickerClickListener(SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.showDirectionPicker();
  }
}
