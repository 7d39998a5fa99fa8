/*
 * Holds the SearchActivity_ passed to its constructor and reacts the same way to every click,
 * without reading the clicked view.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to onCancelClick.
 */
final class SearchActivityCancelClickListener implements View.OnClickListener {

  final SearchActivity_ activity;


  SearchActivityCancelClickListener(final SearchActivity_ searchActivity_) {
    this.activity = searchActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.onCancelClick();
  }

}
