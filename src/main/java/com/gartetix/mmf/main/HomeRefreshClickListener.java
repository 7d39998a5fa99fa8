package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to the home fragment's onRefreshClick; the view is ignored.
 */
final class HomeRefreshClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeRefreshClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onRefreshClick();
  }
}
