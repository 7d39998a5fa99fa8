/*
 * Gson type token that carries the generic type ArrayList<SimpleCommunity>, so
 * ConcernCommunityListCallback can decode the followed-community list.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.SimpleCommunity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ConcernCommunityListToken extends TypeToken<ArrayList<SimpleCommunity>>
{
  final ConcernCommunityListCallback callback;

  ConcernCommunityListToken(ConcernCommunityListCallback callback)
  {
    this.callback = callback;
  }
}
