package com.gartetix.mmf.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.house.HouseNavigator;

final class FoundItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FoundActivity activity;

   FoundItemClickListener(FoundActivity paramFoundActivity)
  {
    this.activity = paramFoundActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Subtracts one from the position to skip the header row, so a tap at position 1 opens
    // houses[0]. The header and load-more footer rows hold no house.
    if ((paramInt < 1) || (paramInt > this.activity.houses.size()))
      return;
    HouseNavigator.openHouseDetail(paramInt - 1, this.activity.houses, this.activity.context, this.activity);
  }
}
