package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * Despite its name, this opens the search through openSearch.
 */
final class CommunityBackClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunityBackClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Calls openSearch, not goBack.
    this.activity.openSearch();
  }
}
