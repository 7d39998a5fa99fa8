package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * 区域选择重置按钮点击事件监听
 *
 */
final class AreaPickResetListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  AreaPickResetListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Only the indexes and labels are cleared; the street lists and regionId keep their values.
    activity.regionIndex = -1;
    activity.regionView.setText("选择区域");
    activity.streetIndex = -1;
    activity.streetView.setText("选择街道");
  }
}
