/*
 * Click handler for the search page's cancel button; each tap calls goBack on SearchCommunityA_.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

final class SearchCancelClickListener
  implements View.OnClickListener
{
  final SearchCommunityA_ activity;

  SearchCancelClickListener(SearchCommunityA_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.goBack();
  }
}
