package com.gartetix.mmf.ui.buy;

import android.view.View;

final class FoundBackClickListener
  implements View.OnClickListener
{
  /**
   * Holds the activity whose handler runs on click.
   */
  final FoundActivity_ activity;

   FoundBackClickListener(FoundActivity_ paramFoundActivity_)
  {
    this.activity = paramFoundActivity_;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Runs onBackClick when clicked.
    this.activity.onBackClick();
  }
}
