/*
 * Forwards each tap on the back button to the activity's onBackButtonClicked, adding no logic of
 * its own.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class BackButtonClickListener
  implements View.OnClickListener
{
  final ChooseActivity_ activity;

   BackButtonClickListener(ChooseActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onBackButtonClicked();
  }
}
