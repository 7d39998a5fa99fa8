/*
 * Runs when the floor dialog is confirmed: it raises a zero floor or maxfloor to 1, writes the
 * range into floorView, and shows a toast when the start floor is above the end floor.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

/**
 * 楼层选择确定按钮点击事件监听
 *
 */
final class FloorRangeConfirmListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  FloorRangeConfirmListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    //数据修正，选择0变成1
    if (activity.floor == 0) {
      activity.floor = 1;
    }

    if (activity.maxfloor == 0) {
      activity.maxfloor = 1;
    }

    // The label is written in both branches, so an inverted range such as 5 to 3 is still shown
    // alongside the toast.
    if (activity.floor <= activity.maxfloor) {
      activity.floorView.setText(String.valueOf(activity.floor) + "层至" + String.valueOf(activity.maxfloor) + "层");
    } else {
      activity.showToast("楼层数据不正确");
      activity.floorView.setText(String.valueOf(activity.floor) + "层至" + String.valueOf(activity.maxfloor) + "层");
    }

    LogUtil.log("llll", "floorNum" + activity.floor + "totalFloorNum" + activity.maxfloor);
  }
}
