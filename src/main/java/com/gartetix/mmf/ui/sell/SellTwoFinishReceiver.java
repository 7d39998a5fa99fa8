/*
 * Finishes the held second-step activity on every broadcast it receives, whatever the intent
 * carries.
 */
package com.gartetix.mmf.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SellTwoFinishReceiver extends BroadcastReceiver {

	final SellTwoActivity activity;

	SellTwoFinishReceiver(SellTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
