/*
 * Retry handler for the followed houses screen: it puts the state view into LOADING and requests
 * the houses again.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class ConcernRetryLoadClickListener
  implements View.OnClickListener
{
  final ConcernCommunityHouse houseList;

  ConcernRetryLoadClickListener(ConcernCommunityHouse houseList)
  {
    this.houseList = houseList;
  }

  @Override
  public final void onClick(View view)
  {
    // The loading state is set before the request, so the error view is replaced at once rather
    // than after the response.
    this.houseList.stateView.setViewState(ViewState.LOADING);
    this.houseList.loadHouses();
  }
}
