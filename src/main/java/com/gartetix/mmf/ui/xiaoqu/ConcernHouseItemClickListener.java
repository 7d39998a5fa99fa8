/*
 * Opens the detail screen for a tapped row of the followed houses list. The adapter position is
 * mapped to the houses list, the house is serialized to JSON with Gson, and HouseDetailActivity_
 * is started with that JSON and the house id as extras.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.google.gson.Gson;

final class ConcernHouseItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ConcernCommunityHouse houseList;

  ConcernHouseItemClickListener(ConcernCommunityHouse houseList)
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
    // For example, position 1 is houses[0]; with 10 houses, position 11 is rejected by the check
    // above.
    SimpleHouse house = this.houseList.houses.get(position - 1);
    Intent intent = new Intent();
    // Both extras are set: the whole house as a JSON string under "json" and its id on its own
    // under "id".
    intent.putExtra("json", new Gson().toJson(house));
    intent.putExtra("id", house.getId());
    // The target class is resolved with houseList.context, while the start goes through houseList
    // itself.
    intent.setClass(this.houseList.context, HouseDetailActivity_.class);
    this.houseList.startActivity(intent);
  }
}
