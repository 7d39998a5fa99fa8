/*
 * Stores bathroomCount from the picker, read when the room dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.view.OptionSelectListener;

final class WeiSelectListener extends OptionSelectListener {
  WeiSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  final SellOneActivity activity;

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // Picker index 1 gives 0, which the confirm handler shows as 1.
    this.activity.bathroomCount = index - 1;
  }
}
