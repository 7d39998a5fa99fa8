/*
 * Records the region the picker now shows, as an index into regionNames, until the region dialog
 * is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.OptionSelectListener;

final class RegionSelectListener extends OptionSelectListener {
  final SellOneActivity activity;

  RegionSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSelected(final int index,
                               final String selectedValue) {
    // Picker index 2 maps to region 0, and index 1 gives -1, which the confirm handler replaces
    // with 0.
    this.activity.regionIndex = index - 2;
    LogUtil.log("llll", "onSelected" + index + "--" + selectedValue);
  }
}
