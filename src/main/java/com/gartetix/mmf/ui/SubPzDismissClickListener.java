/*
 * Dialog button handler that dismisses the dialog it belongs to, whatever button index which
 * carries, and starts nothing else.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

final class SubPzDismissClickListener implements DialogInterface.OnClickListener {

  final SubPzActivity activity;


  SubPzDismissClickListener(final SubPzActivity subPzActivity) {
    this.activity = subPzActivity;
  }


  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
  }

}
