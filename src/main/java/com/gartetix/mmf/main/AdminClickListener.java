package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openAdmin; the tapped view is ignored.
 */
final class AdminClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  AdminClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openAdmin();
  }
}
