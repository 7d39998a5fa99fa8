package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to goBack despite the class name.
 */
final class SearchActivityClearClickListener implements View.OnClickListener {

  final SearchActivity_ activity;


  SearchActivityClearClickListener(final SearchActivity_ searchActivity_) {
    this.activity = searchActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
