/*
 * Finishes the sell-one activity when a broadcast it is registered for arrives; it ignores the
 * intent's contents, so any matching broadcast closes the screen.
 */
package com.gartetix.mmf.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CloseSellOneReceiver extends BroadcastReceiver {
  final SellOneActivity activity;

  CloseSellOneReceiver(SellOneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    this.activity.finish();
  }
}
