/*
 * Calls showFloorPicker on the stored CustomActivity_ whenever the floor field it is attached to
 * is tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 点击楼层按钮点击事件监听
 *
 */
final class FloorPickClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  FloorPickClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showFloorPicker();
  }
}
