package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to the home fragment's onMenuClick; the view is ignored.
 */
final class HomeMenuClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeMenuClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onMenuClick();
  }
}
