/*
 * Records the orientation the picker now shows, as an index into the activity's direction names,
 * until the dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.OptionSelectListener;

final class FacingSelectListener extends OptionSelectListener {
  final SellOneActivity activity;

  FacingSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSelected(final int index, final String selectedValue) {
    // The picker index is shifted by two, so index 2 maps to entry 0, and index 1 gives -1, which
    // the confirm handler treats as 0.
    this.activity.directionIndex = index - 2;
    LogUtil.log("llll", "onSelected" + this.activity.directionIndex + "--" + selectedValue);
  }
}
