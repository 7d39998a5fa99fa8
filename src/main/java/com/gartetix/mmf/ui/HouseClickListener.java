package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 房源按钮点击事件监听
 *
 */
final class HouseClickListener implements View.OnClickListener {
  final GhActivity_ activity;

  HouseClickListener(GhActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Forwards the click to the activity's openHouseActivity.
    activity.openHouseActivity();
  }
}
