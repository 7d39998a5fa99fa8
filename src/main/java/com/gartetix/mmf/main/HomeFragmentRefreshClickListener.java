package com.gartetix.mmf.main;

import android.view.View;

final class HomeFragmentRefreshClickListener
  implements View.OnClickListener
{
  final HouseFragment_ fragment;

  HomeFragmentRefreshClickListener(HouseFragment_ fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.onMessageClick();
  }
}
