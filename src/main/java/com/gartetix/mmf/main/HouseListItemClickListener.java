package com.gartetix.mmf.main;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class HouseListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HouseFragment fragment;

  HouseListItemClickListener(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // 列表带有头部视图，位置需减一；头部与底部加载行不对应房源
    if (position < 1 || position > this.fragment.houses.size())
      return;
    HouseNavigator.openHouseDetail(position - 1, this.fragment.houses, this.fragment.getActivity(), this.fragment.getActivity());
  }
}
