/*
 * Opens HouseDetailActivity_ for a tapped row of the community's house list. The row position is
 * mapped to CommunityHouseList.houses. The chosen house is passed both as its id and as a full
 * Gson JSON copy under the "json" extra.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

final class HouseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CommunityHouseList houseList;

  HouseItemClickListener(CommunityHouseList houseList)
  {
    this.houseList = houseList;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // position is shifted by one for the list header; the header and load-more footer rows hold
    // no house
    if (position < 1 || position > this.houseList.houses.size())
      return;
    // For example, with three houses, positions 1 to 3 map to indexes 0 to 2, and position 4, the
    // footer, has already been rejected.
    SimpleHouse house = this.houseList.houses.get(position - 1);
    String id = house.getId();
    Intent intent = new Intent();
    intent.putExtra("json", new Gson().toJson(house));
    LogUtil.debug("llll", "click  housedetail"+new Gson().toJson(house));
    intent.putExtra("id", id);
    intent.setClass(this.houseList.context, HouseDetailActivity_.class);
    this.houseList.startActivity(intent);
  }
}
