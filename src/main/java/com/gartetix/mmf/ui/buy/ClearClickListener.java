package com.gartetix.mmf.ui.buy;

import android.view.View;

final class ClearClickListener
  implements View.OnClickListener
{
  /**
   * Holds the activity whose handler runs on click.
   */
  final ChooseActivity_ activity;

   ClearClickListener(ChooseActivity_ paramChooseActivity_)
  {
    this.activity = paramChooseActivity_;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Runs onBackLayoutClicked when clicked.
    this.activity.onBackLayoutClicked();
  }
}
