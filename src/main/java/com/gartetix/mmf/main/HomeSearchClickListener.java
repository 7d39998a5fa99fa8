package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to the home fragment's onSearchClick; the view is ignored.
 */
final class HomeSearchClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeSearchClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onSearchClick();
  }
}
