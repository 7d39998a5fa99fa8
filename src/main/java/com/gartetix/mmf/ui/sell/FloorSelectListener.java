/*
 * Stores the floor the picker now shows on the activity, read when the floor dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.view.OptionSelectListener;

final class FloorSelectListener extends OptionSelectListener {
  FloorSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  final SellOneActivity activity;

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // Picker index 1 gives floor 0, which the confirm handler then shows as 1.
    this.activity.floorIndex = index - 1;
  }
}
