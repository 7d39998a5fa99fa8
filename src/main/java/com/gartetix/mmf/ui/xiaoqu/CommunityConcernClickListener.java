package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * This button refreshes the recommended communities.
 */
final class CommunityConcernClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunityConcernClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.refreshSuggest();
  }
}
