/*
 * Turns a wheel position into CustomActivity.floor, the lower floor bound that
 * FloorRangeConfirmListener reads.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.view.OptionSelectListener;
import com.gartetix.mmf.view.WheelView;

/**
 * 开始楼层滑轮选择监听器
 *
 */
final class StartFloorWheelListener extends OptionSelectListener {
  final CustomActivity activity;
  private final WheelView wheel;

  StartFloorWheelListener(CustomActivity activity, WheelView wheel) {
    this.activity = activity;
    this.wheel = wheel;
  }

  @Override
  public final void onSelected(int selectedIndex, String item) {
    //空白项
    if (item == null || item.equals("")) {
      // A blank item gives the index minus two and moves the wheel back two rows; e.g. a blank at
      // index 5 gives 3.
      activity.floor = selectedIndex - 2;
      wheel.setSelection(selectedIndex - 2);
    }
    //有效项
    else {
      // A real item gives the index minus one; e.g. index 4 gives 3.
      activity.floor = selectedIndex - 1;
    }
  }
}
