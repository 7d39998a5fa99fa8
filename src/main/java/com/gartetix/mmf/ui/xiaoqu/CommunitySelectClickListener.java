/*
 * Click handler bound to Community_ whose tap calls openSearchPage; no other work happens here.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

final class CommunitySelectClickListener
  implements View.OnClickListener
{
  final Community_ activity;

  CommunitySelectClickListener(Community_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.openSearchPage();
  }
}
