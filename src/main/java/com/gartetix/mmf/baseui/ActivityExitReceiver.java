/*
 * Broadcast receiver that calls closeActivity() on the BaseTitleActivity passed to its constructor
 * whenever any intent reaches it.
 */
package com.gartetix.mmf.baseui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActivityExitReceiver extends BroadcastReceiver {

    final BaseTitleActivity activity;

    ActivityExitReceiver(BaseTitleActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.closeActivity();
    }
}
