/*
 * Sends a tap on the custom screen's back button to onBackClick of the CustomActivity_ given at
 * construction.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 定制界面返回按钮事件监听器
 *
 */
final class CustomBackClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  CustomBackClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackClick();
  }
}
