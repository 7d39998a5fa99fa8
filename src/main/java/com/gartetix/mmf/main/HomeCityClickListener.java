package com.gartetix.mmf.main;

import android.view.View;

final class HomeCityClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeCityClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onSearchClick();
  }
}
