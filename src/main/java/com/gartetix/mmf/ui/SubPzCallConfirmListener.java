/*
 * Dialog button handler that places a phone call to a fixed number through the activity, ignoring
 * which button was pressed.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SubPzCallConfirmListener implements DialogInterface.OnClickListener {

  final SubPzActivity activity;


  SubPzCallConfirmListener(final SubPzActivity subPzActivity) {
    this.activity = subPzActivity;
  }


  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission.
    final Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
    activity.startActivity(phoneIntent);

  }

}
