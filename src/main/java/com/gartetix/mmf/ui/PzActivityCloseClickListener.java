package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards this click to the activity's openCustom.
 */
final class PzActivityCloseClickListener implements View.OnClickListener {

  final PzActivity_ activity;


  PzActivityCloseClickListener(final PzActivity_ pzActivity_) {
    this.activity = pzActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.openCustom();
  }

}
