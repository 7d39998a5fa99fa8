package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to logout, which asks for confirmation first.
 */
final class LogoutClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  LogoutClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.logout();
  }
}
