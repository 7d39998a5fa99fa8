/*
 * Leaves the splash screen on any message, whatever it contains. It picks the next screen from the
 * config preferences, starts it and finishes the splash.
 */
package com.gartetix.mmf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gartetix.mmf.ui.FirstActivity_;
import com.gartetix.mmf.util.PrefsHelper;

final class SplashHandler extends Handler
{

    final Splash splash;

    SplashHandler(Splash splash)
    {
        super();
        this.splash = splash;
    }

    public final void handleMessage(Message message)
    {
    	Intent intent = new Intent();
		// Targets the generated MainActivity_ subclass; the intro comes first until it has been seen.
		PrefsHelper configHelper = new PrefsHelper("config", splash.context);
		if (configHelper.getBoolean("isdes")) {
			intent.setClass(splash.context, MainActivity_.class);
		} else {
			intent.setClass(splash.context, FirstActivity_.class);
		}
		splash.startActivity(intent);
		// Finishing the splash removes it from the back stack, so Back from the next screen does
		// not return to it.
		splash.finish();
    }
}
