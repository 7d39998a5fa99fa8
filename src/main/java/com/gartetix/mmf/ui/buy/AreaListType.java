/*
 * Gson type token for ArrayList<Area>, which keeps the element type that a plain class literal
 * would lose; the stored activity is not part of that type.
 */
package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.Area;

import java.util.ArrayList;

final class AreaListType extends com.google.gson.reflect.TypeToken<ArrayList<Area>> {
  final ChooseActivity activity;

   AreaListType(ChooseActivity activity) {
    this.activity = activity;
  }
}
