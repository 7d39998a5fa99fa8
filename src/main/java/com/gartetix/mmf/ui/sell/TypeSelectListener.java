/*
 * Records the house type the picker now shows, as an index into houseTypes, until the dialog is
 * confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.OptionSelectListener;

final class TypeSelectListener extends OptionSelectListener {
  final SellOneActivity activity;

  TypeSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // Shifting by two maps picker index 2 to entry 0; index 1 becomes -1, which the confirm
    // handler turns into 0.
    this.activity.houseTypeIndex = index - 2;
    LogUtil.log("llll", "onSelected" + this.activity.houseTypeIndex + "--" + selectedValue);
  }
}
