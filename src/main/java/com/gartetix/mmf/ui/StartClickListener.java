/*
 * Calls startMainActivity on the stored FirstActivity_ whenever the enter button it listens to is
 * tapped.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * 进入app按钮点击监听
 *
 */
final class StartClickListener implements View.OnClickListener {
  final FirstActivity_ activity;

  StartClickListener(FirstActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startMainActivity();
  }
}
