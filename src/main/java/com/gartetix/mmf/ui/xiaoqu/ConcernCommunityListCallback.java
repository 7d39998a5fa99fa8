/*
 * Receives the list of communities the user follows and loads it into Community's concern list.
 * The body goes through ResponseParser, and an empty result is treated as nothing to show.
 * Otherwise the JSON array replaces concernCommunities and a fresh CommunityAdapter is bound to
 * concernList.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;

import com.gartetix.mmf.adapter.CommunityAdapter;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class ConcernCommunityListCallback extends RequestCallBack<String>
{
  final Community community;

  ConcernCommunityListCallback(Community community)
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
    LogUtil.debug("llll", "CONCERN_COMMUNITY_LIST--onFailure" + msg);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String response = ResponseParser.parseResponse(responseInfo.result, this.community.context);
    // A literal empty array "[]" shows the header layout and any other text hides it. This runs
    // before the empty check, so an empty string also hides it.
    if ("[]".equals(response))
      this.community.headerLayout.setVisibility(View.VISIBLE);
    else
      this.community.headerLayout.setVisibility(View.GONE);
    LogUtil.debug("llll", "CONCERN_COMMUNITY_LIST--onSuccess" + response);
    if (!"".equals(response))
    {
      // Clearing first keeps a reload from adding duplicate entries.
      this.community.concernCommunities.clear();
      Type type = new ConcernCommunityListToken(this).getType();
      Gson gson = new Gson();
      ArrayList list = gson.fromJson(response, type);
      this.community.concernCommunities.addAll(list);
      this.community.concernList.setAdapter(new CommunityAdapter(this.community.concernCommunities, this.community.context));
    }
  }
}
