/*
 * Click listener tied to one PzActivity_ that calls its goBack on any click, ignoring the clicked
 * view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class PzActivityBackClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityBackClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
