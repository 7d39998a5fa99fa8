package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * The cancel button returns through goBack.
 */
final class SearchButtonClickListener
  implements View.OnClickListener
{
  final SearchCommunityA_ activity;

  SearchButtonClickListener(SearchCommunityA_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.goBack();
  }
}
