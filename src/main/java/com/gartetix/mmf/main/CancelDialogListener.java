package com.gartetix.mmf.main;

import android.content.DialogInterface;

/**
 * Negative button of the logout dialog; it only dismisses and keeps the session.
 */
final class CancelDialogListener
  implements android.content.DialogInterface.OnClickListener
{
  final PersonFragment fragment;

  CancelDialogListener(PersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
