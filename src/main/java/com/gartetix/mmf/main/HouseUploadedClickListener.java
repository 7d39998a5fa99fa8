package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openHouseUploaded, which checks the login flag itself.
 */
final class HouseUploadedClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  HouseUploadedClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openHouseUploaded();
  }
}
