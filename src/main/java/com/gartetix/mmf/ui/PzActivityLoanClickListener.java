/*
 * Click listener tied to one PzActivity_ that calls its openLoan on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivityLoanClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityLoanClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openLoan();
  }

}
