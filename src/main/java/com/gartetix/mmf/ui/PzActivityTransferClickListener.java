/*
 * Click listener tied to one PzActivity_ that calls its openSubPzIndex1 on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivityTransferClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityTransferClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openSubPzIndex1();
  }

}
