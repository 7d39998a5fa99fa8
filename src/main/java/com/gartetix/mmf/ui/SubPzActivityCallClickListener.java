/*
 * Keeps the SubPzActivity_ handed to its constructor and responds the same way to every click on
 * its view, whatever view fired.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to onCallClick.
 */
final class SubPzActivityCallClickListener implements View.OnClickListener {

  final SubPzActivity_ activity;


  SubPzActivityCallClickListener(final SubPzActivity_ subPzActivity_) {
    this.activity = subPzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.onCallClick();
  }

}
