/*
 * Gson type token for PageInfo<SimpleHouse>, which the keyword search callback uses to parse one
 * page of results.
 */
package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;

final class PageInfoType extends com.google.gson.reflect.TypeToken<PageInfo<SimpleHouse>> {
  final KeywordSearchCallback owner;

   PageInfoType(KeywordSearchCallback owner) {
    this.owner = owner;
  }
}
