package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * This button opens the search page through openSearchPage.
 */
final class CommunitySecondaryClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunitySecondaryClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.openSearchPage();
  }
}
