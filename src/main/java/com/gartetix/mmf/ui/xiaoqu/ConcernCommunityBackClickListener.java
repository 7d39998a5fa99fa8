/*
 * Click listener bound to one ConcernCommunityHouse_ activity; every click on its view calls that
 * activity's goBack.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

/**
 * The title bar's back button returns through goBack.
 */
final class ConcernCommunityBackClickListener
  implements View.OnClickListener
{
  /**
   * Set once in the constructor; the view holding this listener keeps the activity reachable.
   */
  final ConcernCommunityHouse_ activity;

  ConcernCommunityBackClickListener(ConcernCommunityHouse_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.goBack();
  }
}
