/*
 * Dismisses the street dialog and, when a street was picked, shows its name from streetNames in
 * streetView. A streetIndex of -1 leaves the label as it was.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * 街道选择确定按钮点击事件监听
 *
 */
final class StreetConfirmListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  StreetConfirmListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    if (activity.streetIndex >= 0) {
      activity.streetView.setText(activity.streetNames[activity.streetIndex]);
    }
  }
}
