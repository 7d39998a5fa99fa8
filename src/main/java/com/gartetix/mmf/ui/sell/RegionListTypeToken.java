/*
 * Captures the generic type ArrayList of Region so Gson can read the region JSON array into a
 * typed list for the sell-one activity.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Region;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class RegionListTypeToken extends TypeToken<ArrayList<Region>> {
  final SellOneActivity activity;

  RegionListTypeToken(SellOneActivity activity) {
    super();
    this.activity = activity;
  }
}
