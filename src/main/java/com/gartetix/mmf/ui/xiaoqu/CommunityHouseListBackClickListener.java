/*
 * Click handler bound to CommunityHouseList_; the only thing it keeps is the activity reference
 * passed in at construction.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * The title bar's back button returns through goBack.
 */
final class CommunityHouseListBackClickListener
  implements View.OnClickListener
{
  final CommunityHouseList_ houseListActivity;

  CommunityHouseListBackClickListener(CommunityHouseList_ houseListActivity)
  {
    this.houseListActivity = houseListActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.houseListActivity.goBack();
  }
}
