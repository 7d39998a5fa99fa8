package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openHouseSeen, which checks the login flag itself.
 */
final class HouseSeenClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  HouseSeenClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openHouseSeen();
  }
}
