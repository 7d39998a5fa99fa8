/*
 * Stores the total floor count from the picker, read when the floor dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.view.OptionSelectListener;

final class TotalFloorSelectListener extends OptionSelectListener {
  TotalFloorSelectListener(final SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  final SellOneActivity activity;

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // Picker index 1 gives 0, which the confirm handler replaces with 1.
    this.activity.totalFloors = index - 1;
  }
}
