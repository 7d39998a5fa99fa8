/*
 * Stores the index of the region tapped in the choice dialog into CustomActivity.regionIndex,
 * which RegionPickConfirmListener reads when the dialog is confirmed.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

/**
 * 区域选择状态监听
 *
 */
final class AreaIndexSelectListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;

  AreaIndexSelectListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.regionIndex = which;
  }
}
