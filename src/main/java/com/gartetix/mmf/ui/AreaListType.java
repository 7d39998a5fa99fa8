/*
 * Gson type token that captures ArrayList<Area>, so a JSON array can be parsed into a typed list
 * of areas.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.Area;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 街道列表数据
 *
 */
final class AreaListType extends TypeToken<ArrayList<Area>> {
  final CustomActivity activity;

  AreaListType(CustomActivity activity) {
    this.activity = activity;
  }
}
