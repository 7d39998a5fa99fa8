package com.gartetix.mmf.ui.sell;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
  final Object activity;
  final UploadHouseTwoActivity_ uploadActivity;

  /**
   * Forwards the next-step click to the activity.
   */
  NextClickListener(Object activity) {
    this.activity = null;
    this.uploadActivity = null;
  }

  NextClickListener(UploadHouseTwoActivity_ acti) {
    this.activity = null;
    this.uploadActivity = acti;
  }

  @Override
  public final void onClick(View view) {
    {
      this.uploadActivity.onNextClick();
    }
  }
}
