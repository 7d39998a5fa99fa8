/*
 * Confirms the house type dialog by writing the chosen entry from the activity's house types into
 * the house type text view.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class TypeClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  TypeClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A value of -1 means the picker reached no real entry (index 1 minus 2), so the first house
    // type is used.
    if (this.activity.houseTypeIndex == -1) {
      this.activity.houseTypeIndex = 0;
    }
    String houseType = this.activity.houseTypes[this.activity.houseTypeIndex];
    this.activity.houseTypeText.setText(houseType);
    LogUtil.log("llll", "leixing--" + houseType);
  }
}
