/*
 * Click listener that forwards every click on its view to the FoundActivity_ it was built with,
 * through onBackClick.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class FoundBackClickListener
  implements View.OnClickListener
{
  final FoundActivity_ activity;

   FoundBackClickListener(FoundActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onBackClick();
  }
}
