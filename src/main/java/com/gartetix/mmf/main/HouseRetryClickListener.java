package com.gartetix.mmf.main;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class HouseRetryClickListener
  implements View.OnClickListener
{
  final HouseFragment fragment;

  HouseRetryClickListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.stateView.setViewState(ViewState.LOADING);
    this.fragment.loadHouses();
  }
}
