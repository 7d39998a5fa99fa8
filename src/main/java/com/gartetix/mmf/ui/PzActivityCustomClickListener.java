/*
 * Click listener tied to one PzActivity_ that calls its openCustom on any click, ignoring the
 * clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivityCustomClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityCustomClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openCustom();
  }

}
