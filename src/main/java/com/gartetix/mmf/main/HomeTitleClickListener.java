package com.gartetix.mmf.main;

import android.view.View;

final class HomeTitleClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeTitleClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onTitleClick();
  }
}
