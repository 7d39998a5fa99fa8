/*
 * Timer task that, on each tick, posts an empty message with what 1 to the reset activity's
 * handler, reached through the scheduling callback.
 */
package com.gartetix.mmf.ui.login;

import java.util.TimerTask;

final class ResetCountdownTask extends TimerTask{
	final ResetSendCodeCallback callback;
	
	ResetCountdownTask(ResetSendCodeCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.handler.sendEmptyMessage(1);
	}
}
