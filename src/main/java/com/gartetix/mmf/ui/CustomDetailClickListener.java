/*
 * Calls openCustomActivity on the stored CustomActivity_ whenever the custom-detail button it is
 * attached to is tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 定制详情按钮点击事件监听
 *
 */
final class CustomDetailClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  CustomDetailClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.openCustomActivity();
  }
}
