/*
 * Sends a back-button tap to onBackClick of the CoreActivity_ passed in at construction.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 返回按钮点击监听
 *
 */
final class CoreBackClickListener implements View.OnClickListener {
  final CoreActivity_ activity;

  CoreBackClickListener(CoreActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackClick();
  }
}
