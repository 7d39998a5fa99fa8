/*
 * Gson type token for PageInfo<SimpleHouse>, letting HouseListCallback decode a page without
 * losing its generic item type.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

final class HousePageToken extends TypeToken<PageInfo<SimpleHouse>>
{
  final HouseListCallback callback;

  HousePageToken(HouseListCallback callback)
  {
    this.callback = callback;
  }
}
