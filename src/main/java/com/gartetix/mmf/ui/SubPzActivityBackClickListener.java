package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to onCallClick despite the class name.
 */
final class SubPzActivityBackClickListener implements View.OnClickListener {

  final SubPzActivity_ activity;


  SubPzActivityBackClickListener(final SubPzActivity_ subPzActivity_) {
    this.activity = subPzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.onCallClick();
  }

}
