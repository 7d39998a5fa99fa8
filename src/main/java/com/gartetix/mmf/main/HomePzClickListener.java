package com.gartetix.mmf.main;

import android.view.View;

final class HomePzClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomePzClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onPzClick();
  }
}
