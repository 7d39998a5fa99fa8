package com.gartetix.mmf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Any message ends the splash screen.
 */
final class SplashHandler extends Handler
{

    final Splash splash;

    SplashHandler(Splash splash1)
    {
        super();
        splash = splash1;
    }

    public final void handleMessage(Message message)
    {
    	Intent intent = new Intent();
		// Targets the generated MainActivity_ subclass.
		intent.setClass(splash.context, MainActivity_.class);
		splash.startActivity(intent);
		// Finishing removes the splash from the back stack.
		splash.finish();
    }
}
