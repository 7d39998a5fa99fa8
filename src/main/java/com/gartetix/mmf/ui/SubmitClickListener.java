/*
 * Has two roles, chosen by constructor: built with a CustomActivity_, a view tap calls submit;
 * built with an AdminHouse, a dialog button calls AdminHouse.requestDeleteHouse for that house.
 * The unused field is null, so each instance belongs only in its own role.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * 提交按钮点击事件监听器
 *
 */
final class SubmitClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
  final CustomActivity_ activity;
  final AdminHouse house;

  SubmitClickListener(CustomActivity_ activity) {
    this.activity = activity;
    this.house = null;
  }

  SubmitClickListener(AdminHouse house) {
    this.activity = null;
    this.house = house;
  }

  @Override
  public final void onClick(View v) {
    activity.submit();
  }

  // Dialog button that deletes the house shown on the activity.
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AdminHouse.requestDeleteHouse(this.house);
  }
}
