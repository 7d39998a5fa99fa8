package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * Opens the search through openSearch.
 */
final class CommunitySearchClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunitySearchClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view is ignored; any view given this listener opens the search.
    this.activity.openSearch();
  }
}
