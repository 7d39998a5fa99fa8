/*
 * Click listener tied to one PzActivity_ that calls its openSubPzIndex3 on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivitySigningClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivitySigningClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openSubPzIndex3();
  }

}
