package com.gartetix.mmf.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class RecommendHouseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final RecommendHouseCallback callback;

  RecommendHouseItemClickListener(RecommendHouseCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    SimpleHouse house = this.callback.fragment.houses.get(position);
    String houseId = house.getId();
    Intent intent = new Intent();
    Gson gson = new Gson();
    intent.putExtra("json", gson.toJson(house));
    LogUtil.log("llll", "click  housedetail" + gson.toJson(house));
    intent.putExtra("id", houseId);
    intent.setClass(this.callback.fragment.getActivity(), HouseDetailActivity_.class);
    this.callback.fragment.startActivity(intent);
  }
}
