package com.gartetix.mmf.main;

import android.view.View;

final class HomeFragmentMoreClickListener
  implements View.OnClickListener
{
  final HouseFragment_ fragment;

  HomeFragmentMoreClickListener(HouseFragment_ fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.onChooseClick();
  }
}
