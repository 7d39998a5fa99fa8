/*
 * Posts message 1 to the activity's handler on each tick, so the button update runs on the
 * handler's thread.
 */
package com.gartetix.mmf.ui.login;

import java.util.TimerTask;

final class RegisterCountdownTask extends TimerTask {

	final RegisterSendCodeCallback callback;

	RegisterCountdownTask(RegisterSendCodeCallback cb) {
		this.callback = cb;
	}

	@Override
	public final void run() {

		callback.activity.handler.sendEmptyMessage(1);
	}
}
