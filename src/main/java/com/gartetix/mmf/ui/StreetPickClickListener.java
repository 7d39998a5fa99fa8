/*
 * Calls showStreetPicker on the stored CustomActivity_ whenever the street field it listens to is
 * tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 选择街道按钮UI
 *
 */
final class StreetPickClickListener implements View.OnClickListener {
  final CustomActivity_ activity;

  StreetPickClickListener(CustomActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showStreetPicker();
  }
}
