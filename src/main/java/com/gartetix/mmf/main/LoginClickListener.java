package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openLogin; onActivityResult may later remove this listener.
 */
final class LoginClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  LoginClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openLogin();
  }
}
