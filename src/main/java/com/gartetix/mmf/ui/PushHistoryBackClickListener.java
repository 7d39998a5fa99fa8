/*
 * The activity reference is fixed at construction, so one instance serves only that screen, and
 * the clicked view is ignored.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Back button; delegates to the activity's goBack.
 */
final class PushHistoryBackClickListener implements View.OnClickListener {

  final PushHistory_ activity;


  PushHistoryBackClickListener(final PushHistory_ pushHistory_) {
    this.activity = pushHistory_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
