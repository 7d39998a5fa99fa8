package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * Despite its name, this only goes back through goBack.
 */
final class RefreshClickListener
  implements View.OnClickListener
{
  final CommunityHouseList_ houseListActivity;

  RefreshClickListener(CommunityHouseList_ houseListActivity)
  {
    this.houseListActivity = houseListActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.houseListActivity.goBack();
  }
}
