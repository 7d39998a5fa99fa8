/*
 * Finishes the sell-three activity when a broadcast it is registered for arrives; it never reads
 * the context or intent, so every matching broadcast closes it.
 */
package com.gartetix.mmf.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CloseSellThreeReceiver extends BroadcastReceiver {
  CloseSellThreeReceiver(final SellThreeActivity activity) {
    super();
    this.activity = activity;
  }

  final SellThreeActivity activity;

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    this.activity.finish();
  }
}
