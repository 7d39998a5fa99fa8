/*
 * Click listener bound to one PushHistory_ instance that starts its readAllPushed action on any
 * click of its view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PushHistoryReadAllClickListener implements View.OnClickListener {

  final PushHistory_ activity;


  PushHistoryReadAllClickListener(final PushHistory_ pushHistory_) {
    this.activity = pushHistory_;
  }


  @Override
  public final void onClick(final View v) {
    activity.readAllPushed();
  }

}
