package com.gartetix.mmf.main;

import android.view.View;

final class HouseChooseClickListener
  implements View.OnClickListener
{
  final HouseFragment_ fragment;

  HouseChooseClickListener(HouseFragment_ fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.onChooseClick();
  }
}
