/*
 * Click listener bound to one SubPzActivity_ that calls its goBack on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class SubPzActivityCloseClickListener implements View.OnClickListener {

  final SubPzActivity_ activity;


  SubPzActivityCloseClickListener(final SubPzActivity_ subPzActivity_) {
    this.activity = subPzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
