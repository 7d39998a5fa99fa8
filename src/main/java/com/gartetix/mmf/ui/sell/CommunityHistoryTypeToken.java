/*
 * Captures the type SearchCommunity, a single object and not a list, for Gson reads on behalf of
 * the sell-one activity.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

final class CommunityHistoryTypeToken extends TypeToken<SearchCommunity> {
  final SellOneActivity activity;

  CommunityHistoryTypeToken(SellOneActivity activity) {
    super();
    this.activity = activity;
  }
}
