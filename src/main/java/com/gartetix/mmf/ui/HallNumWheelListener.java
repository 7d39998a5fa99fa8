/*
 * Turns a wheel position into CustomActivity.tingNum, which RoomNumConfirmListener later reads.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.view.OptionSelectListener;
import com.gartetix.mmf.view.WheelView;

/**
 * 客厅数量滑轮选择监听器
 *
 */
final class HallNumWheelListener extends OptionSelectListener {
  final CustomActivity activity;
  private final WheelView wheel;

  HallNumWheelListener(CustomActivity activity, WheelView wheel) {
    this.activity = activity;
    this.wheel = wheel;
  }

  @Override
  public final void onSelected(int selectedIndex, String item) {
    //空白项
    if (item == null || item.equals("")) {
      // A blank item gives the index minus two and moves the wheel back two rows; e.g. a blank at
      // index 5 gives 3.
      activity.tingNum = selectedIndex - 2;
      wheel.setSelection(selectedIndex - 2);
    }
    //有效项
    else {
      // A real item gives the index minus one; e.g. index 4 gives 3.
      activity.tingNum = selectedIndex - 1;
    }
  }
}
