/*
 * On retry the state view goes back to loading, and then the search runs again with the activity's
 * current keyword; its callback sets the final state.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class RetryClickListener
  implements View.OnClickListener
{
  final FoundActivity activity;

   RetryClickListener(FoundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.stateView.setViewState(ViewState.LOADING);
    this.activity.searchHouses(this.activity.keyword);
  }
}
