/*
 * Records the property right the picker now shows, as an index into the activity's property types,
 * until the dialog is confirmed.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.OptionSelectListener;

final class PropertyRightSelectListener extends OptionSelectListener {
  final SellOneActivity activity;

  PropertyRightSelectListener(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onSelected(int index, String selectedValue) {
    // Shifting by two maps picker index 2 to entry 0; index 1 becomes -1, which the confirm
    // handler turns into 0.
    this.activity.propertyTypeIndex = index - 2;
    LogUtil.log("llll", "onSelected" + this.activity.propertyTypeIndex + "--" + selectedValue);
  }
}
