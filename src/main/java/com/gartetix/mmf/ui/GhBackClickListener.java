/*
 * Sends a back-button tap to onBackClick of the GhActivity_ given at construction.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 返回按钮事件监听
 *
 */
final class GhBackClickListener implements View.OnClickListener {
  final GhActivity_ activity;

  GhBackClickListener(GhActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackClick();
  }
}
