/*
 * Stores bedroomCount from the picker, read when the room dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.view.OptionSelectListener;

final class ShiSelectListener extends OptionSelectListener {
  ShiSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  final SellOneActivity activity;

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // Picker index 1 gives 0, which the confirm handler shows as 1.
    this.activity.bedroomCount = index - 1;
  }
}
