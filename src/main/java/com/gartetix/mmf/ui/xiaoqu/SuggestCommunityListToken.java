/*
 * Gson type token for ArrayList<SimpleCommunity>, used by SuggestCommunityCallback to decode
 * recommended communities with their element type.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.SimpleCommunity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SuggestCommunityListToken extends TypeToken<ArrayList<SimpleCommunity>>
{
  final SuggestCommunityCallback callback;

  SuggestCommunityListToken(SuggestCommunityCallback callback)
  {
    this.callback = callback;
  }
}
