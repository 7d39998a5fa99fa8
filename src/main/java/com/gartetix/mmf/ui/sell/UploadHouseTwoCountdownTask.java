/*
 * TimerTask that posts message 1 to the activity's handler on each run, reaching the activity
 * through the callback that created it.
 */
package com.gartetix.mmf.ui.sell;

import java.util.TimerTask;

final class UploadHouseTwoCountdownTask extends TimerTask {

	final UploadHouseTwoSignatureRequestCallback callback;

	UploadHouseTwoCountdownTask(UploadHouseTwoSignatureRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.handler.sendEmptyMessage(1);
	}
}
