/*
 * Retry action for SearchActivity: it switches the state view to LOADING, then repeats
 * searchHouses with the stored keyword and leaves the page counter unchanged.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class SearchRetryClickListener implements View.OnClickListener {

  final SearchActivity activity;


  SearchRetryClickListener(final SearchActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onClick(final View v) {
    activity.stateView.setViewState(ViewState.LOADING);
    activity.searchHouses(activity.keyword);
  }

}
