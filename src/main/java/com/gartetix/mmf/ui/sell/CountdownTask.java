/*
 * Runs on the Timer's thread once per tick and posts an empty message with what 1 to the
 * activity's handler, which changes the UI.
 */
package com.gartetix.mmf.ui.sell;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
  final SignatureRequestCallback callback;

  CountdownTask(SignatureRequestCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void run() {
    this.callback.activity.handler.sendEmptyMessage(1);
  }
}
