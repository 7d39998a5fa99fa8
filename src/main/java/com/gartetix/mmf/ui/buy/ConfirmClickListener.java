package com.gartetix.mmf.ui.buy;

import android.view.View;

final class ConfirmClickListener
  implements View.OnClickListener
{
  /**
   * Holds the activity whose handler runs on click.
   */
  final ChooseActivity_ activity;

   ConfirmClickListener(ChooseActivity_ paramChooseActivity_)
  {
    this.activity = paramChooseActivity_;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Runs onConfirm when clicked.
    this.activity.onConfirm();
  }
}
