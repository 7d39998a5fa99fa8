/*
 * Runs one countdown tick on the handler's thread: it decrements countdown and shows the seconds
 * left. At zero it restores the label, clears counting and cancels the timer task.
 */
package com.gartetix.mmf.ui.login;

import android.os.Handler;
import android.os.Message;

final class RegisterCountdownHandler extends Handler {

	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity act) {
		this.activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {

		activity.countdown--;
		activity.sendCodeButton.setText(activity.countdown + "秒后可点击");

		if (activity.countdown == 0) {
			activity.sendCodeButton.setText("发送短信验证码");
			activity.counting = false;
			activity.timerTask.cancel();

		}
	}
}
