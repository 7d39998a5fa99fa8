/*
 * Counts the reset screen's send-code wait down by one per message and shows the seconds left on
 * the button. When countdown hits zero it restores the label, clears counting and cancels
 * timerTask.
 */
package com.gartetix.mmf.ui.login;

import android.os.Handler;
import android.os.Message;

final class ResetCountdownHandler extends Handler {
	final ResetActivity activity;

	ResetCountdownHandler(ResetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		ResetActivity activity = this.activity;

		activity.countdown--;
		activity.sendCodeButton.setText(String.valueOf(activity.countdown)+ "秒后可点击");

		// countdown finished: allow sending again
		if (activity.countdown == 0) {
			activity.sendCodeButton.setText("发送短信验证码");
			activity.counting = false;
			activity.timerTask.cancel();
		}
	}
}
