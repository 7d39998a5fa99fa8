package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openMyCustom, which checks the login flag itself.
 */
final class MyCustomClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  MyCustomClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openMyCustom();
  }
}
