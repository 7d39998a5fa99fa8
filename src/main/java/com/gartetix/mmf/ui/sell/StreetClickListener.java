/*
 * Confirms the street dialog: it shows the picked street, stores its name and looks up its numeric
 * id among the streets built by the region handler.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.util.LogUtil;

final class StreetClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  StreetClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // A value of -1 means no real pick, so the first street is used; streetNames must have been
    // built by a region confirm.
    if (this.activity.streetIndex == -1) this.activity.streetIndex = 0;
    if (this.activity.streetIndex >= 0) {
      String street = this.activity.streetNames[this.activity.streetIndex];
      this.activity.streetText.setText(street);
      this.activity.areaIdString = street;
      // If no street matches the name, areaId keeps its earlier value, and a non-numeric id makes
      // parseInt throw.
      for (Area area : this.activity.streets) {
        if (area.getName().equals(this.activity.streetNames[this.activity.streetIndex])) {
          this.activity.areaId = Integer.parseInt(area.getId());
          break;
        }
      }
      LogUtil.log("llll", "areaString" + this.activity.areaIdString + "--areaid" + this.activity.areaId);
    }
  }
}
