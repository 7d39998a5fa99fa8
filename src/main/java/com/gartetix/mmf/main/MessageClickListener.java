package com.gartetix.mmf.main;

import android.view.View;

/**
 * Attached to the avatar image; forwards a tap to openMessages.
 */
final class MessageClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  MessageClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openMessages();
  }
}
