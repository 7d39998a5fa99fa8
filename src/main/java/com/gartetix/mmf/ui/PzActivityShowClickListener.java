package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards this click to the activity's openLoan.
 */
final class PzActivityShowClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityShowClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openLoan();
  }

}
