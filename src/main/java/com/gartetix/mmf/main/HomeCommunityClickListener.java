package com.gartetix.mmf.main;

import android.view.View;

final class HomeCommunityClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeCommunityClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onCommunityClick();
  }
}
