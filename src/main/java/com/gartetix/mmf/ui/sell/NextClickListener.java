/*
 * Routes a next-button click to whichever of two screens created the listener; each constructor
 * sets one field and leaves the other null.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
  final SellOneActivity_ activity;
  final UploadHouseTwoActivity_ uploadActivity;

  NextClickListener(SellOneActivity_ activity) {
    this.activity = activity;
    this.uploadActivity = null;
  }

  NextClickListener(UploadHouseTwoActivity_ uploadActivity) {
    this.activity = null;
    this.uploadActivity = uploadActivity;
  }

  @Override
  public final void onClick(View view) {
    // A non-null sell-one activity wins; otherwise the upload activity set by the second
    // constructor handles the click.
    if (this.activity != null) {
      this.activity.onNextClicked();
    } else {
      this.uploadActivity.onNextClick();
    }
  }
}
