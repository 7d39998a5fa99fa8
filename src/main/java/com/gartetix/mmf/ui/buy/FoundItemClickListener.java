package com.gartetix.mmf.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class FoundItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FoundActivity activity;

   FoundItemClickListener(FoundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Subtracts one from the position to skip the header row, so a tap at position 1 opens
    // houses[0]. The header and load-more footer rows hold no house.
    if ((position < 1) || (position > this.activity.houses.size()))
      return;
    HouseNavigator.openHouseDetail(position - 1, this.activity.houses, this.activity.context, this.activity);
  }
}
