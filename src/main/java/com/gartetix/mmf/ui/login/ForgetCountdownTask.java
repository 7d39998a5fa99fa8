/*
 * Timer task that, on each tick, posts an empty message with what 1 to the activity's handler,
 * reaching the activity through the callback that scheduled it.
 */
package com.gartetix.mmf.ui.login;

import java.util.TimerTask;

final class ForgetCountdownTask extends TimerTask{
	final ForgetSendCodeCallback callback;
	
	ForgetCountdownTask(ForgetSendCodeCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.handler.sendEmptyMessage(1);
	}
}
