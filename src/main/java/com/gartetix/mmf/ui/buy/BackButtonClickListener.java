package com.gartetix.mmf.ui.buy;

import android.view.View;

final class BackButtonClickListener
  implements View.OnClickListener
{
  /**
   * Holds the activity whose handler runs on click.
   */
  final ChooseActivity_ activity;

   BackButtonClickListener(ChooseActivity_ paramChooseActivity_)
  {
    this.activity = paramChooseActivity_;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Runs onBackButtonClicked when clicked.
    this.activity.onBackButtonClicked();
  }
}
