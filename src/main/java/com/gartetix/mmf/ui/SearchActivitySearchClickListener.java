package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to onCancelClick despite the class name.
 */
final class SearchActivitySearchClickListener implements View.OnClickListener {

  final SearchActivity_ activity;


  SearchActivitySearchClickListener(final SearchActivity_ searchActivity_) {
    this.activity = searchActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.onCancelClick();
  }

}
