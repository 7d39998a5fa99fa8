/*
 * Timer task that, on each tick, posts an empty message with what 1 to the login fragment's
 * handler, reached through the scheduling callback.
 */
package com.gartetix.mmf.ui.login;

import java.util.TimerTask;

final class SendCodeCountdownTask extends TimerTask{
	final SendCodeCallback callback;
	
	SendCodeCountdownTask(SendCodeCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.handler.sendEmptyMessage(1);
	}
}
