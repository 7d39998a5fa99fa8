/*
 * Confirms the floor dialog by writing "floor of total" into the floor text view, using the values
 * the two floor pickers stored.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class FloorCountClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  FloorCountClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Zero means nothing was picked, so both values fall back to 1; with floorIndex 0 and
    // totalFloors 5 the text shows floor 1 of 5.
    if (this.activity.floorIndex == 0) this.activity.floorIndex = 1;
    if (this.activity.totalFloors == 0) this.activity.totalFloors = 1;
    this.activity.floorText.setText(String.valueOf(this.activity.floorIndex) + "层，共" + String.valueOf(this.activity.totalFloors) + "层");
    LogUtil.log("llll", "floorNum" + this.activity.floorIndex + "totalFloorNum" + this.activity.totalFloors);
  }
}
