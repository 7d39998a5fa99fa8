package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openHousePhone, which checks the login flag itself.
 */
final class HousePhoneClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  HousePhoneClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openHousePhone();
  }
}
