/*
 * Stores the tapped street's position in CustomActivity.streetIndex, which StreetConfirmListener
 * later uses to index streetNames.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * 街道选择状态监听
 *
 */
final class StreetIndexSelectListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  StreetIndexSelectListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.streetIndex = which;
  }
}
