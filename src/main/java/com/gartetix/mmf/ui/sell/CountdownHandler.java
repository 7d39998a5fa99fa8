/*
 * Runs the verification-code countdown on the thread whose looper the handler was created on, so
 * the button is changed safely from timer ticks. Each message removes one second and relabels the
 * button with the seconds left.
 */
package com.gartetix.mmf.ui.sell;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
  CountdownHandler(SellThreeActivity activity) {
    super();
    this.activity = activity;
  }

  final SellThreeActivity activity;

  @Override
  public void handleMessage(final Message msg) {
    this.activity.countdownSeconds--;
    this.activity.verifyButton.setText(String.valueOf(this.activity.countdownSeconds) + "秒后可点击");
    // At zero the button label is reset, verifySending is cleared so another code can be
    // requested, and the timer task is cancelled; starting from 60, this happens on the sixtieth
    // message.
    if (this.activity.countdownSeconds == 0) {
      this.activity.verifyButton.setText("发送短信验证码");
      this.activity.verifySending = false;
      activity.countdownTask.cancel();
    }
  }
}
