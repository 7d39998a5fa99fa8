/*
 * Records the street the picker now shows, as an index into streetNames, until the street dialog
 * is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.OptionSelectListener;

final class StreetSelectListener extends OptionSelectListener {
  final SellOneActivity activity;

  StreetSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSelected(final int index,
                               final String selectedValue) {
    // Picker index 2 maps to street 0; index 1 gives -1, which the confirm handler replaces with
    // 0.
    this.activity.streetIndex = index - 2;
    LogUtil.log("llll", "onSelected" + index + "--" + selectedValue);
  }
}
