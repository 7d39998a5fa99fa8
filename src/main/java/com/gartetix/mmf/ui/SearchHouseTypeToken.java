/*
 * TypeToken subclass whose type argument records PageInfo<SimpleHouse>, so that Gson can parse
 * search pages despite generic type erasure.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

final class SearchHouseTypeToken extends
    TypeToken<PageInfo<SimpleHouse>> {

  final SearchHouseCallback parent;


  SearchHouseTypeToken(final SearchHouseCallback searchHouseCallback) {
    this.parent = searchHouseCallback;
  }
}
