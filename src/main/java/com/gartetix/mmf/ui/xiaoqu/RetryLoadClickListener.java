/*
 * Retry handler for CommunityHouseList: it switches to the loading state first and then calls
 * loadHouses, so the spinner is visible while the request runs.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class RetryLoadClickListener
  implements View.OnClickListener
{
  final CommunityHouseList houseList;

  RetryLoadClickListener(CommunityHouseList houseList)
  {
    this.houseList = houseList;
  }

  @Override
  public final void onClick(View view)
  {
    this.houseList.stateView.setViewState(ViewState.LOADING);
    this.houseList.loadHouses();
  }
}
