/*
 * Dialog button handler whose click only dismisses the dialog, leaving the Community screen and
 * its data as they were.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final Community community;

  DismissDialogListener(Community community)
  {
    this.community = community;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
