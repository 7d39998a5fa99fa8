/*
 * Calls showLayoutPicker on the stored CustomActivity_ whenever the layout field it listens to is
 * tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 点击户型UI，出现选择框
 *
 */
final class LayoutPickClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  LayoutPickClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showLayoutPicker();
  }
}
