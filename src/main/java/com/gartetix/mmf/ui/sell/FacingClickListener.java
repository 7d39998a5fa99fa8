/*
 * Confirms the orientation dialog by writing the chosen direction name into the orientation text
 * view.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class FacingClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  FacingClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A value of -1 means nothing was picked yet (picker index 1 minus 2), so the first direction
    // is used.
    if (this.activity.directionIndex == -1) {
      this.activity.directionIndex = 0;
    }
    String direction = this.activity.directionNames[this.activity.directionIndex];
    this.activity.orientationText.setText(direction);
    LogUtil.log("llll", "chaoxiang--" + direction);
  }
}
