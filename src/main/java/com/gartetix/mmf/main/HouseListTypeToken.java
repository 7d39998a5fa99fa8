package com.gartetix.mmf.main;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<SimpleHouse> readable at runtime, so Gson builds SimpleHouse
 * elements.
 */
final class HouseListTypeToken
  extends TypeToken<ArrayList<SimpleHouse>>
{
  final RecommendHouseCallback callback;

  HouseListTypeToken(RecommendHouseCallback callback)
  {
    this.callback = callback;
  }
}
