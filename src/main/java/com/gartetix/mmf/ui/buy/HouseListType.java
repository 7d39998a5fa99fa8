/*
 * Gson type token for ArrayList<SimpleHouse>; the stored activity reference plays no part in the
 * type it reports.
 */
package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

final class HouseListType extends com.google.gson.reflect.TypeToken<ArrayList<SimpleHouse>>
{
  final NoFoundActivity activity;

  HouseListType(NoFoundActivity activity)
  {
    this.activity = activity;
  }
}
