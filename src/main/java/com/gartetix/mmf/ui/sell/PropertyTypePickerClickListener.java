/*
 * Forwards a view click to the activity's showPropertyTypePicker method; the activity reference is
 * its only state.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class PropertyTypePickerClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;

  PropertyTypePickerClickListener(final SellOneActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    activity.showPropertyTypePicker();
  }
}
