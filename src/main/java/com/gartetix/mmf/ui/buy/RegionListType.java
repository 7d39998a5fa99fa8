package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.Region;

import java.util.ArrayList;

/**
 * Gson type token for reading a JSON array into ArrayList<Region>.
 */
final class RegionListType extends com.google.gson.reflect.TypeToken<ArrayList<Region>> {
  final ChooseActivity activity;

   RegionListType(ChooseActivity activity) {
    this.activity = activity;
  }
}
