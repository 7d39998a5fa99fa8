package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.b.a_2;

/**
 * Carries the PageInfo of SimpleHouse type for Gson parsing.
 */
final class SearchHouseTypeToken extends
    a_2<PageInfo<SimpleHouse>> {

  final SearchHouseCallback parent;


  SearchHouseTypeToken(final SearchHouseCallback searchHouseCallback) {
    this.parent = searchHouseCallback;
  }
}
