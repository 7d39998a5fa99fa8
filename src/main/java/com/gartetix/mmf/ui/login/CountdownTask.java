package com.gartetix.mmf.ui.login;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

	final SignatureCallback callback;

	CountdownTask(SignatureCallback cb) {
		this.callback = cb;
	}

	@Override
	public final void run() {

		callback.activity.handler.sendEmptyMessage(1);
	}
}
