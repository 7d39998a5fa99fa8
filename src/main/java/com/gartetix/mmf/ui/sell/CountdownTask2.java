package com.gartetix.mmf.ui.sell;

import java.util.TimerTask;

/**
 * Timer thread task; it only posts message 1 to the handler, which does the UI work.
 */
final class CountdownTask2 extends TimerTask {

	final SignatureRequestCallback2 callback;

	CountdownTask2(SignatureRequestCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.handler.sendEmptyMessage(1);
	}
}
