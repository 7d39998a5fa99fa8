/*
 * Forwards each tap on the confirm control to the activity's onConfirm, adding no logic of its
 * own.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final ChooseActivity_ activity;

   ConfirmClickListener(ChooseActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onConfirm();
  }
}
