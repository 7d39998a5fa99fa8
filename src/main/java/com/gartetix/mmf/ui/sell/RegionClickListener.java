/*
 * Confirms the region dialog: it applies the picked region, resolves its numeric id and rebuilds
 * the street list for that region. The street picker and confirm handler later read streets and
 * streetNames, so both must be rebuilt together here.
 */
package com.gartetix.mmf.ui.sell;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.util.LogUtil;

import java.util.ArrayList;

final class RegionClickListener implements DialogInterface.OnClickListener {
  final SellOneActivity activity;

  RegionClickListener(SellOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // With no region list cached there is no region to apply.
    if (this.activity.regionNames.length == 0) return;
    // Only a real pick (index 0 or more) is compared with the shown text; a change of region wipes
    // the street choice, clearing the list, nulling the names, resetting the label and setting
    // streetIndex to -1.
    if (this.activity.regionIndex >= 0) {
      if (!this.activity.regionText.getText().toString().equals(this.activity.regionNames[this.activity.regionIndex])) {  //翻过选择器后刷洗街道
        if (this.activity.streets != null) {
          this.activity.streets.clear();
        } else {
          this.activity.streets = new ArrayList<Area>();
        }

        activity.streetNames = null;
        this.activity.streetText.setText("选择街道");
        this.activity.streetIndex = -1;
      }
      this.activity.regionText.setText(activity.regionNames[activity.regionIndex]);
    }
    // With no pick, -1, the first region is used.
    if (this.activity.regionIndex == -1) this.activity.regionIndex = 0;
    String region = this.activity.regionNames[this.activity.regionIndex];
    // The id is found by matching names; if none matches, regionId keeps its earlier value, and an
    // id that isn't numeric makes Integer.valueOf throw.
    for (int i = 0; i < this.activity.regions.size(); i++) {
      if (region.equals(this.activity.regions.get(i).getName())) {
        this.activity.regionId = Integer.valueOf(this.activity.regions.get(i).getId());
        break;
      }
    }
    this.activity.regionText.setText(region);
    LogUtil.log("llll", " region onSelected--" + region + "--regionid" + this.activity.regionId);
    // regionIdString holds the region's name, not its id.
    this.activity.regionIdString = region;
    // Streets are only rebuilt when the full area list has been loaded; otherwise the old street
    // data stays.
    if (this.activity.areas != null) {
      if (this.activity.streets != null) {
        this.activity.streets.clear();
      } else {
        this.activity.streets = new ArrayList<Area>();
      }

      // An area belongs to the region when its region_id string equals regionId as text: with
      // regionId 3, areas whose region_id is "3" are kept.
      for (int i = 0; i < this.activity.areas.size(); i++) {//计算街道数组
        if (this.activity.areas.get(i).getRegion_id().equals(String.valueOf(this.activity.regionId))) {
          this.activity.streets.add(this.activity.areas.get(i));
        }
      }
      // streetNames runs parallel to streets, so entry i of each describes the same street.
      this.activity.streetNames = new String[this.activity.streets.size()];

      for (int i = 0; i < this.activity.streets.size(); i++) {
        this.activity.streetNames[i] = this.activity.streets.get(i).getName();
      }
    }
  }
}
