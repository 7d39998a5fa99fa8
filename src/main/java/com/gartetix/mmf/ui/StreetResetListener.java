/*
 * Clears the street choice: streetIndex goes back to -1, meaning none, and streetView gets its
 * placeholder text again. The region and the street lists stay as they were.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * 街道选择重置按钮点击事件监听
 *
 */
final class StreetResetListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  StreetResetListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.streetIndex = -1;
    activity.streetView.setText("选择街道");
  }
}
