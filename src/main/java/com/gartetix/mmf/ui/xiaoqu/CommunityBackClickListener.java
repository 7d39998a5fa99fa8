/*
 * Click handler that forwards each tap to Community_.goBack; it holds the activity and no state of
 * its own.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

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
    this.activity.goBack();
  }
}
