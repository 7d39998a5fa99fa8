package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 提交按钮点击事件监听器
 *
 */
final class SubmitClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  SubmitClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Forwards the click to the activity's submit.
    activity.submit();
  }
}
