/*
 * Gson type token for ArrayList<Region>, which lets a JSON array be parsed into a typed list of
 * regions.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.Region;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 区域列表数据
 *
 */
final class RegionListType extends TypeToken<ArrayList<Region>> {
  final CustomActivity activity;

  RegionListType(CustomActivity activity) {
    this.activity = activity;
  }
}
