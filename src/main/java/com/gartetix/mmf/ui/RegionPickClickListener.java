/*
 * Calls showRegionPicker on the stored CustomActivity_ whenever the region field it is attached to
 * is tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 选择区域按钮事件监听器
 *
 */
final class RegionPickClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  RegionPickClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showRegionPicker();
  }
}
