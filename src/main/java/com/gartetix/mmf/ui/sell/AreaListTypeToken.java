/*
 * Captures the generic type ArrayList of Area so Gson can read a JSON array into a typed list, and
 * keeps the sell-one activity that created it.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Area;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class AreaListTypeToken extends TypeToken<ArrayList<Area>> {
  final SellOneActivity activity;

  AreaListTypeToken(SellOneActivity activity) {
    super();
    this.activity = activity;
  }
}
