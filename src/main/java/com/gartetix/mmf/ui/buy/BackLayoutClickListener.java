/*
 * Forwards each tap on the back layout to the activity's onBackLayoutClicked, adding no logic of
 * its own.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class BackLayoutClickListener
  implements View.OnClickListener
{
  final ChooseActivity_ activity;

   BackLayoutClickListener(ChooseActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onBackLayoutClicked();
  }
}
