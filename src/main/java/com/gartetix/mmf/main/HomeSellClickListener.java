package com.gartetix.mmf.main;

import android.view.View;

final class HomeSellClickListener
  implements View.OnClickListener
{
  final HomeFragment_ fragment;

  HomeSellClickListener(HomeFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.onSellClick();
  }
}
