/*
 * Confirms the room dialog by writing the three room counts into the room type text view in a
 * single line of text.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class RoomCountClickListener implements DialogInterface.OnClickListener {
  RoomCountClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  final SellOneActivity activity;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // Zero counts mean nothing was picked and become 1, so counts 2, 0 and 1 are shown as 2, 1 and
    // 1.
    if (this.activity.bedroomCount == 0) this.activity.bedroomCount = 1;
    if (this.activity.livingRoomCount == 0) this.activity.livingRoomCount = 1;
    if (this.activity.bathroomCount == 0) this.activity.bathroomCount = 1;
    this.activity.roomTypeText.setText(String.valueOf(this.activity.bedroomCount) + "室" + String.valueOf(this.activity.livingRoomCount) + "厅" + String.valueOf(this.activity.bathroomCount) + "卫");
    LogUtil.log("llll", "tingNum" + this.activity.livingRoomCount + "weiNum" + this.activity.bathroomCount + "shiNum" + this.activity.bedroomCount);
  }
}
