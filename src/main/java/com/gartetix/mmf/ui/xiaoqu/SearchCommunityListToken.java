/*
 * Gson type token for ArrayList<SearchCommunity>, used by SearchKeywordCallback to turn the search
 * reply into typed results.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchCommunityListToken extends TypeToken<ArrayList<SearchCommunity>>
{
  final SearchKeywordCallback callback;

  SearchCommunityListToken(SearchKeywordCallback callback)
  {
    this.callback = callback;
  }
}
