package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openResetPassword, which checks the login flag itself.
 */
final class ResetPasswordClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  ResetPasswordClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openResetPassword();
  }
}
