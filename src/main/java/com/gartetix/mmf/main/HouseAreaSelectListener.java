package com.gartetix.mmf.main;

import com.gartetix.mmf.view.ItemSelectListener;
import com.gartetix.mmf.view.ViewState;

final class HouseAreaSelectListener
  implements ItemSelectListener
{
  final HouseFragment fragment;

  HouseAreaSelectListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onSelected(String areaId)
  {
    this.fragment.area = areaId;
    this.fragment.tabView.dismissPopup();
    this.fragment.page = 1;
    this.fragment.houses.clear();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.stateView.setViewState(ViewState.LOADING);
    this.fragment.loadHouses();
  }
}
