/*
 * Receives recommended communities for the Community screen and shows them in suggestList. The
 * body passes through ResponseParser, and an empty result leaves the current suggestions
 * untouched. Otherwise the decoded JSON array replaces suggestCommunities and a new
 * CommunityAdapter is bound. Network failures are only logged.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.adapter.CommunityAdapter;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class SuggestCommunityCallback extends RequestCallBack<String>
{
  final Community community;

  SuggestCommunityCallback(Community community)
  {
    this.community = community;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.debug("llll", "SUGGEST_COMMUNITY_LIST--onFailure" + msg);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String response = ResponseParser.parseResponse(responseInfo.result, this.community.context);
    LogUtil.debug("llll", "SUGGEST_COMMUNITY_LIST--onSuccess" + response);
    if (!"".equals(response))
    {
      // Clearing before addAll keeps a repeated load from stacking entries; for example, two loads
      // of 5 leave 5 rows, not 10.
      this.community.suggestCommunities.clear();
      Type type = new SuggestCommunityListToken(this).getType();
      Gson gson = new Gson();
      ArrayList list = gson.fromJson(response, type);
      this.community.suggestCommunities.addAll(list);
      this.community.suggestList.setAdapter(new CommunityAdapter(this.community.suggestCommunities, this.community.context));
    }
  }
}
