/*
 * Captures the type SearchCommunity for Gson so the sell-one activity can read one stored
 * community back from JSON.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

final class CommunityTypeToken extends TypeToken<SearchCommunity> {
  final SellOneActivity activity;

  CommunityTypeToken(SellOneActivity activity) {
    super();
    this.activity = activity;
  }
}
