/*
 * Applies the region chosen in the region dialog to CustomActivity: it updates regionView and,
 * when the region differs from the one shown, clears the street choice. It then finds the region's
 * id by matching names in regions. From areas, it rebuilds streetAreas and streetNames with the
 * streets that carry that id, so the street picker lists only streets of the chosen region.
 * regionIndex must already be set by AreaIndexSelectListener.
 */
package com.gartetix.mmf.ui;

import android.content.DialogInterface;

import com.gartetix.mmf.pojo.Area;

import java.util.ArrayList;

/**
 * 区域选择确定按钮点击事件监听
 *
 */
final class RegionPickConfirmListener implements DialogInterface.OnClickListener {
  final CustomActivity activity;
  private String regionId;

  RegionPickConfirmListener(CustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    if (activity.regionIndex >= 0) {
      // Comparing with the current label detects a real change, so confirming the same region
      // again keeps the chosen street.
      if (!activity.regionView.getText().toString().equals(activity.regionNames[activity.regionIndex])) {
        if (activity.streetAreas != null) {
          activity.streetAreas.clear();
        } else {
          activity.streetAreas = new ArrayList<Area>();
        }

        activity.streetNames = null;
        activity.streetView.setText("选择街道");
        activity.streetIndex = -1;
      }

      activity.regionView.setText(activity.regionNames[activity.regionIndex]);
    }

    //未选择区域
    if (activity.regionIndex < 0) {
      // No region is selected, so the street lists and labels stay as they were.
      return;
    }

    //区域名，匹配名称获取ID
    String regionName = activity.regionNames[activity.regionIndex];

    // If no region name matches, regionId keeps its earlier id, and the streets below are
    // filtered by that id.
    for (int i = 0; i < activity.regions.size(); i++) {
      //区域列表
      if (regionName.equals(activity.regions.get(i).getName())) {
        regionId = activity.regions.get(i).getId();
        break;
      }
    }

    //筛选街道列表
    if (activity.areas != null) {
      if (activity.streetAreas != null) {
        activity.streetAreas.clear();
      } else {
        activity.streetAreas = new ArrayList<Area>();
      }

      for (int i = 0; i < activity.areas.size(); i++) {
        if (activity.areas.get(i).getRegion_id().equals(regionId)) {
          activity.streetAreas.add(activity.areas.get(i));
        }
      }

      // Rebuilt so its indexes line up with streetAreas; StreetConfirmListener reads names from it
      // by streetIndex.
      activity.streetNames = new String[activity.streetAreas.size()];

      for (int i = 0; i < activity.streetAreas.size(); i++) {
        activity.streetNames[i] = activity.streetAreas.get(i).getName();
      }
    }
  }
}
