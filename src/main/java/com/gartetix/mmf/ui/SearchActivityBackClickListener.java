/*
 * Keeps the SearchActivity_ given at construction and acts on it for every click, without looking
 * at which view was clicked.
 */
package com.gartetix.mmf.ui;

import android.view.View;

/**
 * Forwards to goBack.
 */
final class SearchActivityBackClickListener implements View.OnClickListener {

  final SearchActivity_ activity;


  SearchActivityBackClickListener(final SearchActivity_ searchActivity_) {
    this.activity = searchActivity_;
  }


  @Override
  public final void onClick(final View v) {
    activity.goBack();
  }

}
