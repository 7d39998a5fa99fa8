/*
 * Click listener tied to one PzActivity_ that calls its openSubPzIndex2 on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivityLoanRequestClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityLoanRequestClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openSubPzIndex2();
  }

}
