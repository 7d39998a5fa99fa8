/*
 * Splash screen that, once its views are bound, asks SplashHandler to handle message 9998 after
 * 1500 ms.
 */
package com.gartetix.mmf;

import android.os.Handler;

import com.gartetix.mmf.baseui.BaseTitleActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class Splash extends BaseTitleActivity {

	private Handler handler = new SplashHandler(this);
	
	@AfterViews
	final void scheduleNavigation() {
		handler.sendEmptyMessageDelayed(9998, 1500);
	}
}
