package com.gartetix.mmf.main;

import com.gartetix.mmf.view.ItemSelectListener;
import com.gartetix.mmf.view.ViewState;

final class HouseAreaSizeSelectListener
  implements ItemSelectListener
{
  final HouseFragment fragment;

  HouseAreaSizeSelectListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onSelected(String selected)
  {
    String[] valueKey = selected.split("---");
    this.fragment.square = valueKey[0];
    this.fragment.tabView.setTitle(valueKey[1], 3);
    this.fragment.tabView.dismissPopup();
    this.fragment.page = 1;
    this.fragment.houses.clear();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.stateView.setViewState(ViewState.LOADING);
    this.fragment.loadHouses();
  }
}
