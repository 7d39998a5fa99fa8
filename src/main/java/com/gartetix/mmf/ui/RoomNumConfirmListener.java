/*
 * On confirming the layout dialog, raises any zero among shiNum, tingNum and weiNum to 1 and
 * writes them into layoutView as a 室厅卫 label; e.g. 2, 0, 1 becomes 2室1厅1卫. The values come from
 * RoomNumWheelListener, HallNumWheelListener and BathNumWheelListener.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

/**
 * 户型选择确定按钮点击事件监听
 *
 */
final class RoomNumConfirmListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  RoomNumConfirmListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    //数据修正，选择0变成1
    if (activity.shiNum == 0) {
      activity.shiNum = 1;
    }

    if (activity.tingNum == 0) {
      activity.tingNum = 1;
    }

    if (activity.weiNum == 0) {
      activity.weiNum = 1;
    }

    activity.layoutView.setText(String.valueOf(activity.shiNum) + "室" + String.valueOf(activity.tingNum) + "厅" +
        String.valueOf(activity.weiNum) + "卫");
    LogUtil.log("llll", "tingNum" + activity.tingNum + "weiNum" + activity.weiNum + "shiNum" + activity.shiNum);
  }
}
