package com.gartetix.mmf.main;

import android.view.View;

/**
 * Forwards a tap to openCollectList, which checks the login flag itself.
 */
final class CollectListClickListener
  implements View.OnClickListener
{
  final PersonFragment_ fragment;

  CollectListClickListener(PersonFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.fragment.openCollectList();
  }
}
