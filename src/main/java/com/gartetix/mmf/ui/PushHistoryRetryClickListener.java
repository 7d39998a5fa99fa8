package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Retry-view button; it navigates back rather than retrying.
 */
final class PushHistoryRetryClickListener implements View.OnClickListener {

  final PushHistory_ activity;


  PushHistoryRetryClickListener(final PushHistory_ pushHistory_) {
    this.activity = pushHistory_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
