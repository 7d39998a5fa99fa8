/*
 * Confirms the property-right dialog by writing the chosen entry from the activity's property
 * types into the property type text view.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.util.LogUtil;

final class PropertyRightClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  PropertyRightClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    // A value of -1 means the picker reached no real entry (index 1 minus 2), so the first
    // property type is used.
    if (this.activity.propertyTypeIndex == -1) {
      this.activity.propertyTypeIndex = 0;
    }
    String propertyType = this.activity.propertyTypes[this.activity.propertyTypeIndex];
    this.activity.propertyTypeText.setText(propertyType);
    LogUtil.log("llll", "chanquan--" + propertyType);
  }
}
