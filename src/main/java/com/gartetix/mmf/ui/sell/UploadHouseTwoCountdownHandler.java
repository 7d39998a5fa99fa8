/*
 * Runs one tick of the verification-code countdown on the thread of its looper. Each message
 * lowers countdownSeconds by one and shows the remaining seconds on sendCodeButton. At zero it
 * restores the button text, clears codeSending and cancels countdownTask.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Handler;
import android.os.Message;

final class UploadHouseTwoCountdownHandler extends Handler {

	final UploadHouseTwoActivity activity;

	UploadHouseTwoCountdownHandler(UploadHouseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.countdownSeconds--;
		activity.sendCodeButton.setText(activity.countdownSeconds + "秒后可点击");

		// Starting from 60, the sixtieth message brings the count to zero, after which the timer
		// task stops.
		if (activity.countdownSeconds == 0) {
			activity.sendCodeButton.setText("发送短信验证码");
			activity.codeSending = false;
			activity.countdownTask.cancel();
		}
	}
}
