/*
 * Broadcast receiver that calls closeActivity() on the BaseFragmentActivity passed to its
 * constructor, which finishes it, whatever intent arrives; BaseFragmentActivity registers one for
 * its exit action.
 */
package com.gartetix.mmf.baseui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FragmentActivityExitReceiver extends BroadcastReceiver {

    final BaseFragmentActivity activity;

    FragmentActivityExitReceiver(BaseFragmentActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.closeActivity();
    }
}
