/*
 * Gson type token for PageInfo<SimpleHouse>, which CollectRequestCallback uses to parse a page of
 * collected houses.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

/**
 * 用于解析分页房源数据
 *
 */
final class SimpleHousePageType extends TypeToken<PageInfo<SimpleHouse>> {
  final CollectRequestCallback callback;

  SimpleHousePageType(CollectRequestCallback callback) {
    this.callback = callback;
  }
}
