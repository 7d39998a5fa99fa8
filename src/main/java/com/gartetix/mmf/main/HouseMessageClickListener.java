package com.gartetix.mmf.main;

import android.view.View;

final class HouseMessageClickListener
  implements View.OnClickListener
{
  final HouseFragment_ fragment;

  HouseMessageClickListener(HouseFragment_ fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.onMessageClick();
  }
}
