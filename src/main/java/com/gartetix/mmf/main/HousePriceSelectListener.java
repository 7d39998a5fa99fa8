package com.gartetix.mmf.main;

import com.gartetix.mmf.view.ItemSelectListener;
import com.gartetix.mmf.view.ViewState;

final class HousePriceSelectListener
  implements ItemSelectListener
{
  final HouseFragment fragment;

  HousePriceSelectListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onSelected(String selected)
  {
    String[] valueKey = selected.split("---");
    this.fragment.price = valueKey[0];
    this.fragment.tabView.setTitle(valueKey[1], 1);
    this.fragment.tabView.dismissPopup();
    this.fragment.page = 1;
    this.fragment.houses.clear();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.stateView.setViewState(ViewState.LOADING);
    this.fragment.loadHouses();
  }
}
