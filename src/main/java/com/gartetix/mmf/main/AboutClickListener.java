package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openAbout; the tapped view is ignored.
 */
final class AboutClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  AboutClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openAbout();
  }
}
